/*
 * Registers the SDK's two native modules with a React instance and keeps the context of the most
 * recent instance that created them, which MobileSDK uses to find SelsatroSDKAndroidUtils.
 */
package com.selsatro.mobileSDK

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

object SelsatroReactPackage : ReactPackage {

    /**
     * Set in createNativeModules; reading it before any instance has created modules throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mReactContext: ReactApplicationContext
        private set

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        mReactContext = reactContext
        val modules: MutableList<NativeModule> = ArrayList()
        modules.add(SelsatroReactBridge(reactContext))
        modules.add(SelsatroSDKAndroidUtils(reactContext))
        return modules
    }

    fun createJSModules(): List<Class<out JavaScriptModule?>> {
        return emptyList()
    }
}
