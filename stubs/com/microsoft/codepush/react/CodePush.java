/* Stand-in (stubs/) for CodePush, an update service that is not rebuilt here: with no update
 * downloaded, the JS bundle is the packaged asset. */
package com.microsoft.codepush.react;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;

public class CodePush implements ReactPackage {
  public interface ReactInstanceHolder {
    ReactInstanceManager getReactInstanceManager();
  }

  private static ReactInstanceHolder reactInstanceHolder;

  public CodePush(String deploymentKey, Context context, boolean isDebugMode) {
  }

  /** Only matters for matching downloaded updates, and the stand-in downloads none. */
  public static void overrideAppVersion(String appVersionOverride) {
  }

  public static String getJSBundleFile() {
    return "assets://index.android.bundle";
  }

  public static void setReactInstanceHolder(ReactInstanceHolder holder) {
    reactInstanceHolder = holder;
  }

  public static ReactInstanceHolder getReactInstanceHolder() {
    return reactInstanceHolder;
  }
}
