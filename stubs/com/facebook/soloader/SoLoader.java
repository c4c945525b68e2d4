/* Stand-in (stubs/) for SoLoader, part of the React Native stand-in: the served package's init needs
 * the native-library folder that a device gives an app and Robolectric does not, and the stand-in
 * engine has no native code to load, so init has nothing to do. */
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
  public static void init(Context context, boolean nativeExopackage) {
  }
}
