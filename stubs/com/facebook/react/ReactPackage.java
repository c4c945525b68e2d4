/* Stand-in (stubs/) for React Native, an engine and renderer that is not rebuilt here: a package contributes native modules and view managers; by default none. */
package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public interface ReactPackage {
  default List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }

  default List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
