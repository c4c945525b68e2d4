/*
 * Lazily builds one ReactNativeHost per process and hands the same object back on every later
 * call. The first call initialises SoLoader and creates the host, and the Application passed on
 * later calls is ignored. The host lists the same packages as MobileSDKActivity except the two
 * Firebase ones, loads its bundle from the path CodePush reports, and runs on Hermes with the old
 * architecture.
 */
package com.selsatro.mobileSDK

import android.app.Application
import com.actionsheet.ActionSheetPackage
import com.emeraldsanto.encryptedstorage.RNEncryptedStoragePackage
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.shell.MainReactPackage
import com.facebook.soloader.SoLoader
import com.microsoft.codepush.react.CodePush
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage
import com.reactnativecommunity.webview.RNCWebViewPackage
import com.reactnativewalletmanager.WalletManagerPackage
import com.streem.selectcontact.SelectContactPackage
import com.swmansion.gesturehandler.RNGestureHandlerPackage
import com.swmansion.rnscreens.RNScreensPackage
import com.th3rdwave.safeareacontext.SafeAreaContextPackage
import org.reactnative.maskedview.RNCMaskedViewPackage

object MobileSDKApplication {
    /**
     * Null until the first getReactNativeHost call and never reset here, so the host keeps the
     * Application from that first call.
     */
    private var reactNativeHost: ReactNativeHost? = null

    fun getReactNativeHost(application: Application): ReactNativeHost {
        if (reactNativeHost == null) {
            SoLoader.init(application, false)

            reactNativeHost = object : DefaultReactNativeHost(application) {
                // Called by the host when it builds its instance; each call creates fresh package
                // objects, except SelsatroReactPackage, which is a singleton.
                override fun getPackages(): MutableList<ReactPackage> {
                    val packages: MutableList<ReactPackage> =
                        ArrayList()
                    packages.add(MainReactPackage())
                    packages.add(SelsatroReactPackage)
                    packages.add(AsyncStoragePackage())
                    packages.add(RNCMaskedViewPackage())
                    packages.add(RNEncryptedStoragePackage())
                    packages.add(RNGestureHandlerPackage())
                    packages.add(SafeAreaContextPackage())
                    packages.add(RNScreensPackage())
                    packages.add(RNCWebViewPackage())
                    packages.add(ActionSheetPackage())
                    packages.add(SelectContactPackage())
                    packages.add(WalletManagerPackage())

                    packages.add(CodePush("YOUR_CODEPUSH_DEPLOYMENT_KEY", application, false))

                    return packages
                }

                override fun getJSBundleFile(): String {
                    // Returns the path of a downloaded CodePush update if there is one, otherwise
                    // the path of the bundled asset.
                    return CodePush.getJSBundleFile()
                }

                override fun getUseDeveloperSupport(): Boolean {
                    return false // Important, this will determine at runtime what Javascript bundle it loads
                }

                override fun getJSMainModuleName(): String {
                    return "assets/index.android.bundle"
                }

                // Matches setFabricEnabled(false) in getSelsatroFragment.
                override val isNewArchEnabled: Boolean = false

                // Selects the Hermes engine, matching the HermesExecutorFactory used in
                // MobileSDKActivity.
                override val isHermesEnabled: Boolean = true
            }
        }
        return reactNativeHost as ReactNativeHost
    }
}
