/*
 * Native module through which JS reaches MobileSDK and native code sends events to JS.
 */
package com.selsatro.mobileSDK

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule

@ReactModule(name = "SelsatroSDKAndroidUtils")
class SelsatroSDKAndroidUtils(reactContext: ReactApplicationContext?) :
  ReactContextBaseJavaModule(reactContext) {

  override fun getName(): String {
    return "SelsatroSDKAndroidUtils"
  }

  @ReactMethod
  fun exitApp() {
    MobileSDK.dismissReactNativeActivity()
  }

  @ReactMethod
  fun storeToken(token: String?) {
    MobileSDK.setToken(token)
  }

  fun emitEvent(eventName: String, eventMessage: String?) {
    println("emitEvent was called $eventName")
    // Sends through the device event emitter, so JS receives it by listening for eventName; the
    // message may be null or empty.
    reactApplicationContext
      .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
      .emit(eventName, eventMessage)
  }

  @ReactMethod
  fun receiveResponseFromJS(userResponse: Boolean) {
    // Delivers the answer once and then clears the callback, so any further replies from JS are
    // dropped.
    MobileSDK.userChoiceCallback?.onChoiceMade(userResponse)
    MobileSDK.userChoiceCallback = null
  }

}
