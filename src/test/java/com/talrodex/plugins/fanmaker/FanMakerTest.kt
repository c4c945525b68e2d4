/*
 * Tests the FanMaker Cordova plugin against the FanMakerSDKs registry entry stored under KEY.
 * setUp empties the registry's static map, so each test starts with no SDK instance. run executes
 * an action and polls for its result, because the plugin may answer from another thread.
 * Permission requests are checked through the intent Android starts for them, using the
 * request-permissions extras.
 */
package com.talrodex.plugins.fanmaker

import android.Manifest.permission.BLUETOOTH_SCAN
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.Lifecycle.Event
import com.fanmaker.sdk.FanMakerSDKWebView
import com.fanmaker.sdk.FanMakerSDKs
import com.talrodex.vassar.Cordova
import com.talrodex.vassar.MainActivity
import org.apache.cordova.CordovaPlugin
import org.apache.cordova.PluginResult
import org.json.JSONArray
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

private const val KEY = "FAN_MAKER_DEFAULT_INSTANCE"
/**
 * Prefix of the extras in Android's permission request intent. NAMES and RESULTS are appended to
 * it below.
 */
private const val EXTRA = "android.content.pm.extra.REQUEST_PERMISSIONS_"

@RunWith(RobolectricTestRunner::class)
class FanMakerTest {
  private lateinit var app: ActivityController<MainActivity>
  private lateinit var plugin: CordovaPlugin
  /**
   * Getters, so each use reads the current activity and the current registry entry.
   */
  private val activity get() = shadowOf(app.get())
  private val sdk get() = FanMakerSDKs.getInstance(KEY)!!

  @Before
  fun setUp() {
    // The static map outlives a test. Without clearing it, an instance from an earlier test would
    // answer here.
    FanMakerSDKs::class.java.getDeclaredField("instances").apply { isAccessible = true }
      .let { (it.get(null) as MutableMap<*, *>).clear() }
    app = Robolectric.buildActivity(MainActivity::class.java).setup()
    plugin = Cordova.plugin(app.get(), "FanMaker")
  }

  private fun run(action: String, vararg args: Any): String? {
    val cb = object : Cordova.Callback() {
      // Synchronized, so a result added on a plugin thread is seen by the isEmpty check on the
      // test thread.
      @Synchronized override fun sendPluginResult(result: PluginResult) = super.sendPluginResult(result)
    }
    assertTrue(plugin.execute(action, JSONArray(args), cb))
    // Polls up to 501 times with 10 ms sleeps (about 5 s). If no result came, the [0] lookup below
    // fails.
    for (i in 0..500) if (synchronized(cb) { cb.results.isEmpty() }) Thread.sleep(10)
    assertEquals(PluginResult.Status.OK.ordinal, cb.results[0].status)
    return cb.results[0].strMessage
  }

  /**
   * Location enabled and location tracking must both equal `on`.
   */
  private fun assertLocation(on: Boolean) = assertEquals(listOf(on, on), listOf(sdk.locationEnabled, sdk.locationTracking))

  private fun assertShown(token: String, location: Boolean): Intent {
    run("show", token, location)
    val intent = activity.nextStartedActivity
    assertEquals(FanMakerSDKWebView::class.java.name, intent.component!!.className)
    assertEquals(KEY, intent.getStringExtra("fanMakerKey"))
    return intent
  }

  @Test
  fun initializeCreatesTheSdkAndObservesTheActivity() {
    // The activity is already resumed when initialize runs, so the observer's last event is
    // ON_RESUME. Pausing then records ON_PAUSE.
    run("initialize", "key", "token", true)
    assertEquals(listOf("key", "token"), listOf(sdk.apiKey, sdk.pushNotificationToken))
    assertLocation(true)
    assertEquals(Event.ON_RESUME, sdk.lastLifecycleEvent)
    app.pause()
    assertEquals(Event.ON_PAUSE, sdk.lastLifecycleEvent)
  }

  @Test
  fun showAppliesSettingsAndOpensTheWebViewEvenBeforeInitialize() {
    // show works with no SDK created yet and still opens the web view under KEY.
    assertShown("token", true)
    run("initialize", "key", "token", false)
    assertLocation(false)
    // A later show overwrites the token and the location flags set by initialize.
    assertShown("token2", true)
    assertLocation(true)
    assertEquals("token2", sdk.pushNotificationToken)
    assertShown("token2", false)
    assertLocation(false)
  }

  @Test
  fun getUserIdAnswersTheUserThatSignedInOnTheShownScreenOrEmptyBeforeInitialize() {
    assertEquals("", run("getUserId"))
    run("initialize", "key", "token", false)
    // Builds the web view screen from the intent that show started.
    val screen = Robolectric.buildActivity(FanMakerSDKWebView::class.java, assertShown("token", false)).setup().get()
    val signIn = screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as Button
    assertEquals("Sign in", signIn.text)
    signIn.performClick()
    assertTrue(screen.isFinishing)
    assertNotEquals("", sdk.userID)
    assertEquals(sdk.userID, run("getUserId"))
  }

  @Test
  fun updateBeaconRegionsFetchesAtOnceWhenGranted() {
    // Permission is granted up front. The call before initialize must not fail, and the call after
    // it fetches at once without asking.
    shadowOf(app.get().application).grantPermissions(BLUETOOTH_SCAN)
    run("updateBeaconRegions")
    run("initialize", "key", "token", false)
    run("updateBeaconRegions")
    assertNull(activity.nextStartedActivityForResult)
    assertEquals(1, sdk.beaconRegionFetches)
  }

  @Test
  fun updateBeaconRegionsAsksAndFetchesOnlyWhenGranted() {
    run("initialize", "key", "token", false)
    // Denied, no result data (null) and granted are answered in turn. Only the granted answer
    // fetches, so the count is 0 in each pass and 1 at the end.
    for (answer in listOf(PERMISSION_DENIED, null, PERMISSION_GRANTED)) {
      assertEquals(0, sdk.beaconRegionFetches)
      run("updateBeaconRegions")
      val request = activity.nextStartedActivityForResult.intent
      assertArrayEquals(arrayOf(BLUETOOTH_SCAN), request.getStringArrayExtra(EXTRA + "NAMES"))
      // A null answer delivers RESULT_OK with no data intent at all.
      activity.receiveResult(request, RESULT_OK,
        answer?.let { Intent(request).putExtra(EXTRA + "RESULTS", intArrayOf(it)) })
    }
    assertEquals(1, sdk.beaconRegionFetches)
  }
}
