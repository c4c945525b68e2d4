/* Stand-in (stubs/) for React Native, an engine and renderer that is not rebuilt here: hears the answer to a permission request; true when done. */
package com.facebook.react.modules.core;

public interface PermissionListener {
  boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
