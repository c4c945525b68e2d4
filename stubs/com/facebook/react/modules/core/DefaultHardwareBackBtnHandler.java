/* Stand-in (stubs/) for React Native, an engine and renderer that is not rebuilt here: what runs when JS leaves a back press alone. */
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
  void invokeDefaultOnBackPressed();
}
