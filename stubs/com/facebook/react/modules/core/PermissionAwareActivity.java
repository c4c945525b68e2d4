/* Stand-in (stubs/) for React Native, an engine and renderer that is not rebuilt here: an activity that asks permissions for JS. */
package com.facebook.react.modules.core;

public interface PermissionAwareActivity {
  void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
}
