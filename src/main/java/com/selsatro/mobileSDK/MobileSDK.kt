/*
 * Static entry point through which a host app opens the React Native screen, either as
 * MobileSDKActivity or as a fragment, and trades messages with its JavaScript. Outgoing events go
 * through the SelsatroSDKAndroidUtils module found on the context that SelsatroReactPackage
 * captured, so navAwayFromPac and appLaunched need a React instance whose native modules already
 * exist. Replies arrive from JS through SelsatroSDKAndroidUtils, which passes a token to the
 * TokenCallback, an answer to the pending UserChoiceCallback, or a request to finish the activity
 * held by weak reference.
 */
package com.selsatro.mobileSDK

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.facebook.react.ReactFragment
import com.facebook.react.bridge.ReactApplicationContext
import java.lang.ref.WeakReference

object MobileSDK {

    private var listener: TokenCallback? = null
    private var mReactApplicationContext: WeakReference<ReactApplicationContext>? = null
    /**
     * Set by navAwayFromPac and cleared by SelsatroSDKAndroidUtils.receiveResponseFromJS after one
     * answer, so a second call before JS replies replaces the earlier callback.
     */
    internal var userChoiceCallback: UserChoiceCallback? = null
    private var myActivityReference: WeakReference<Activity>? = null

    fun setReactApplicationContext(context: ReactApplicationContext) {
        mReactApplicationContext = WeakReference(context)
    }

    fun setToken(token: String?) {
        listener?.onTokenChange(token)
    }

    @JvmStatic
    fun setTokenListener(listener: TokenCallback) {
        this.listener = listener
    }

    @JvmStatic
    fun startSelsatroActivity(activity: Activity?, configString: String?) {
        if(activity == null){
            Log.e("MobileSDK", "activity can't be null. returning.")
            return
        }

        val mobileSDKActivity = MobileSDKActivity()
        // The value lands in the companion field that MobileSDKActivity.onCreate reads into its
        // launch options; the instance created here is not the one the intent starts.
        mobileSDKActivity.setConfigString(configString)
        activity.startActivity(Intent(activity, MobileSDKActivity::class.java))

        Handler().postDelayed({
            SelsatroReactBridge.sendEnableBackButton()
        }, 5000)
    }

    @JvmStatic
    fun getSelsatroFragment(activity: AppCompatActivity, configString: String): Fragment {
        activity.supportActionBar?.hide()

        val bundle = Bundle()
        bundle.putString("configString", configString)

        return ReactFragment.Builder()
            .setComponentName("SelsatroSDK")
            .setLaunchOptions(bundle)
            .setFabricEnabled(false).build()
    }

    @JvmStatic
    fun navAwayFromPac(callback: UserChoiceCallback) {
        val util: SelsatroSDKAndroidUtils? = SelsatroReactPackage.mReactContext.getNativeModule(SelsatroSDKAndroidUtils::class.java)
        util?.emitEvent("navAwayEvent", "message from canNavAway on Tab Pressed")
        userChoiceCallback = callback
    }

    fun setMyActivityWeakReference(myActivityReference: Activity?) {
        this.myActivityReference = WeakReference<Activity>(myActivityReference)
    }

    fun dismissReactNativeActivity() {
        if (myActivityReference!!.get() != null) {
            Handler(Looper.getMainLooper()).post(Runnable {
                myActivityReference!!.get()!!.finish()
            })
        }
    }

    @JvmStatic
    fun appLaunched() {
        val util: SelsatroSDKAndroidUtils? = SelsatroReactPackage.mReactContext.getNativeModule(SelsatroSDKAndroidUtils::class.java)
        util?.emitEvent("AppLaunchedEvent", "")
    }
}
