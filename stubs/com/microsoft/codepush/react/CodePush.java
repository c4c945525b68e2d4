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

  private static String appVersion;
  private static ReactInstanceHolder reactInstanceHolder;
  private final String deploymentKey;

  public CodePush(String deploymentKey, Context context, boolean isDebugMode) {
    this.deploymentKey = deploymentKey;
  }

  public static void overrideAppVersion(String appVersionOverride) {
    appVersion = appVersionOverride;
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
