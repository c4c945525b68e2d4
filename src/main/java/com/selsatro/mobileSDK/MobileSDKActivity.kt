/*
 * Full-screen activity that builds its own React Native instance and shows the SelsatroSDK
 * component in it, passing the config string set beforehand in the companion field as the launch
 * option configString. onCreate loads native libraries, builds the instance manager with the SDK's
 * packages and the bundle path CodePush reports, mounts the root view, and registers itself with
 * MobileSDK so JS can finish it. The other overrides forward back presses, pause, resume, activity
 * results and permission results to the instance manager or the delegate, and onDestroy tears the
 * instance down.
 */
package com.selsatro.mobileSDK

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.actionsheet.ActionSheetPackage
import com.emeraldsanto.encryptedstorage.RNEncryptedStoragePackage
import com.facebook.hermes.reactexecutor.HermesExecutorFactory
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.common.LifecycleState
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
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
import io.invertase.firebase.app.ReactNativeFirebaseAppPackage
import io.invertase.firebase.messaging.ReactNativeFirebaseMessagingPackage
import org.reactnative.maskedview.RNCMaskedViewPackage

class MobileSDKActivity : AppCompatActivity(), DefaultHardwareBackBtnHandler, PermissionAwareActivity {

    companion object {
        /**
         * Shared by all instances and read once per onCreate, so it must be set before the
         * activity starts; a later set does not reach a screen that is already running.
         */
        var configString: String? = null
    }

    private var mReactRootView: ReactRootView? = null
    private var mReactInstanceManager: ReactInstanceManager? = null
    private var mDelegate: ReactActivityDelegate? = null

    override fun requestPermissions(
        permissions: Array<String>,
        requestCode: Int,
        listener: PermissionListener
    ) {
        // Requires onCreate to have run, since mDelegate is only assigned there.
        mDelegate!!.requestPermissions(permissions, requestCode, listener)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mDelegate!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun setConfigString(configString: String?) {
        Companion.configString = configString
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loads the native libraries the React and Hermes runtime rely on before any React object
        // is built.
        SoLoader.init(this, false)

        val codePushDeploymentKey = "YOUR_CODEPUSH_DEPLOYMENT_KEY"

        CodePush.overrideAppVersion("5.0")

        mReactRootView = ReactRootView(this)
        val codePush =
            CodePush(codePushDeploymentKey, applicationContext, false)
        // Of the two bundle settings, the later setJSBundleFile call is the one the builder keeps,
        // so CodePush.getJSBundleFile decides which bundle loads.
        mReactInstanceManager = ReactInstanceManager.builder()
            .setApplication(application)
            .setBundleAssetName("index.android.bundle")
            .addPackage(MainReactPackage())
            .addPackage(codePush)
            .setJSBundleFile(CodePush.getJSBundleFile())
            .addPackage(SelsatroReactPackage)
            .addPackage(AsyncStoragePackage())
            .addPackage(RNCMaskedViewPackage())
            .addPackage(RNEncryptedStoragePackage())
            .addPackage(RNGestureHandlerPackage())
            .addPackage(SafeAreaContextPackage())
            .addPackage(RNScreensPackage())
            .addPackage(RNCWebViewPackage())
            .addPackage(ActionSheetPackage())
            .addPackage(SelectContactPackage())
            .addPackage(WalletManagerPackage())
            .addPackage(ReactNativeFirebaseAppPackage())
            .addPackage(ReactNativeFirebaseMessagingPackage())
            .setJavaScriptExecutorFactory(HermesExecutorFactory())
            .setUseDeveloperSupport(false)
            .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
            .build()

        // Used only for the permission methods above; its own onCreate is not called here, so it
        // loads nothing itself.
        mDelegate = ReactActivityDelegate(this, null)


        // Read at launch, so JS sees whatever configString held at this moment, null included.
        val bundle = Bundle()
        bundle.putString("configString", configString)

        // "SelsatroSDK" must match the component name registered in JS, which getSelsatroFragment
        // also uses.
        mReactRootView!!.startReactApplication(mReactInstanceManager, "SelsatroSDK", bundle)

        // Gives CodePush access to this activity's instance manager.
        CodePush.setReactInstanceHolder { mReactInstanceManager as ReactInstanceManager }

        setContentView(mReactRootView)

        // Registers this activity so SelsatroSDKAndroidUtils.exitApp can finish it through
        // MobileSDK.dismissReactNativeActivity.
        MobileSDK.setMyActivityWeakReference(this)
    }

    public override fun invokeDefaultOnBackPressed() {
        // Called by React Native when JS leaves a back press unhandled; going to super avoids
        // looping back into the override below.
        super.onBackPressed()
    }

    /**
     * Hands the back press to JS first; it comes back through invokeDefaultOnBackPressed when JS
     * does not consume it.
     */
    override fun onBackPressed() {
        if (mReactInstanceManager != null) {
            mReactInstanceManager!!.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()

        if (mReactInstanceManager != null) {
            // Keeps the React instance's host lifecycle in step with the activity, so JS sees
            // pause and resume.
            mReactInstanceManager!!.onHostPause(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to native modules that started activities; like the permission methods,
        // it assumes onCreate ran.
        mReactInstanceManager!!.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()

        if (mReactInstanceManager != null) {
            mReactInstanceManager!!.onHostResume(this, this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The host is destroyed before the root view is unmounted, and the instance this activity
        // built is destroyed last.
        if (mReactInstanceManager != null) {
            mReactInstanceManager!!.onHostDestroy(this)
        }
        if (mReactRootView != null) {
            mReactRootView!!.unmountReactApplication()
        }
        if (mReactInstanceManager != null) {
            mReactInstanceManager!!.destroy()
        }
    }
}
