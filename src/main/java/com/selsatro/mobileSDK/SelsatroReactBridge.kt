package com.selsatro.mobileSDK

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import java.lang.ref.WeakReference

/**
 * Native module made by SelsatroReactPackage. The latest one made is the one that
 * sendEnableBackButton speaks through.
 */
class SelsatroReactBridge(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    init {
        latest = WeakReference(this)
    }

    override fun getName(): String {
        return "SelsatroReactBridge"
    }

    companion object {
        private var latest: WeakReference<SelsatroReactBridge>? = null

        /**
         * Tells JS to show its back button. Without a React instance there is no one to tell.
         */
        @JvmStatic
        fun sendEnableBackButton() {
            latest?.get()?.reactApplicationContext
                ?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                ?.emit("enableBackButton", true)
        }
    }
}
