/* Stand-in (stubs/) for React Native, an engine and renderer that is not rebuilt here: a host that picks Hermes when isHermesEnabled. */
package com.facebook.react.defaults

import android.app.Application
import com.facebook.hermes.reactexecutor.HermesExecutorFactory
import com.facebook.react.ReactNativeHost

abstract class DefaultReactNativeHost protected constructor(application: Application) : ReactNativeHost(application) {
    open val isNewArchEnabled: Boolean
        get() = false

    open val isHermesEnabled: Boolean
        get() = true

    override fun getJavaScriptExecutorFactory(): HermesExecutorFactory? =
        if (isHermesEnabled) HermesExecutorFactory() else null
}
