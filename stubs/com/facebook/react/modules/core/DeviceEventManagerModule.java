/* Stand-in (stubs/) for React Native, an engine and renderer that is not rebuilt here: the JS module that receives device events. */
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {
  public interface RCTDeviceEventEmitter extends JavaScriptModule {
    void emit(String eventName, Object data);
  }
}
