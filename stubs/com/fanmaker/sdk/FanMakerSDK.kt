/*
 * Stand-in (stubs/) for the FanMaker SDK, a fan-rewards service that is not rebuilt here: it keeps
 * the instances by name and what each is given, follows its activity's lifecycle, counts beacon
 * region fetches and opens its screen as a plain activity, where one "Sign in" button gives the
 * instance a new user id.
 */
package com.fanmaker.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.widget.Button
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.UUID

class FanMakerSDK(val context: Context, val apiKey: String) : LifecycleEventObserver {
    var locationEnabled = false
    var locationTracking = false
        private set
    var pushNotificationToken: String? = null
    var userID = ""
        internal set
    var lastLifecycleEvent: Lifecycle.Event? = null
        private set
    var beaconRegionFetches = 0
        internal set

    fun enableLocationTracking() {
        locationTracking = true
    }

    fun disableLocationTracking() {
        locationTracking = false
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        lastLifecycleEvent = event
    }
}

class FanMakerSDKs {
    companion object {
        private val instances = mutableMapOf<String, FanMakerSDK>()

        fun setInstance(context: Context, key: String, apiKey: String) {
            instances[key] = FanMakerSDK(context, apiKey)
        }

        fun getInstance(key: String): FanMakerSDK? = instances[key]
    }
}

class FanMakerSDKBeaconManager(private val fanMakerSDK: FanMakerSDK, application: Application) {
    fun fetchBeaconRegions() {
        fanMakerSDK.beaconRegionFetches++
    }
}

class FanMakerSDKWebView : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Button(this).apply {
            text = "Sign in"
            setOnClickListener { signIn() }
        })
    }

    private fun signIn() {
        intent.getStringExtra("fanMakerKey")?.let { FanMakerSDKs.getInstance(it) }?.userID = UUID.randomUUID().toString()
        finish()
    }
}
