/*
 * Tests the Venuenext plugin. initialize stores settings, and each open action writes them into
 * VenueNextWeb's globals before starting VNWebActivity with a screen extra. run returns execute's
 * boolean and ignores the results.
 */
package com.talrodex.plugins.venuenext

import com.talrodex.vassar.Cordova
import com.talrodex.vassar.MainActivity
import com.venuenext.vnwebsdk.VNWebActivity
import com.venuenext.vnwebsdk.VenueNextWeb as Web
import com.venuenext.vnwebsdk.models.User
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VenuenextTest {
  private lateinit var activity: MainActivity
  private lateinit var plugin: CordovaPlugin

  @Before
  fun setUp() {
    activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    plugin = Cordova.plugin(activity, "Venuenext")
  }

  private fun run(action: String, vararg args: Any) = plugin.execute(action, JSONArray(args), Cordova.Callback())

  @Test
  fun openActionsSetUpTheSdkAndShowTheirScreen() {
    // The org, private key, external id and email end up in the fields checked below. The two
    // empty strings appear in none of them.
    assertTrue(run("initialize", "org", "", "", "pk", "ext", "e@x"))
    val screens = mapOf("openFood" to "fnb", "openMerchandise" to "merchandise",
      "openExperiences" to "experiences", "openOrderHistory" to "orderhistory", "openWallet" to "wallet")
    for ((action, screen) in screens) {
      // Logging out on each pass shows that every open action sets the user again.
      Web.logUserOut()
      assertTrue(run(action, screen + "Theme"))
      val intent = shadowOf(activity).nextStartedActivity
      assertEquals(VNWebActivity::class.java.name, intent.component!!.className)
      assertEquals(screen, intent.getStringExtra("screen"))
      assertEquals(listOf("org", screen + "Theme", "ext", "e@x", "pk"),
        listOf(Web.organizationId, Web.theme, Web.user!!.id, Web.user!!.email, Web.privateKeyString))
    }
    // openTickets is not handled, so execute returns false.
    assertFalse(run("openTickets", "theme"))
  }

  @Test
  fun noExternalIdLogsTheUserOutAndSetsNone() {
    // An open before initialize clears the organization and removes an existing user.
    Web.user = User()
    run("openFood", "theme")
    assertNull(Web.organizationId)
    assertNull(Web.user)
    run("initialize", "org", "", "", "pk", "ext", "e@x")
    run("openFood", "theme")
    // JSONObject.NULL as the external id leaves no user and no private key.
    run("initialize", "org", "", "", "pk", JSONObject.NULL, "e@x")
    run("openFood", "theme")
    assertNull(Web.user)
    assertNull(Web.privateKeyString)
  }
}
