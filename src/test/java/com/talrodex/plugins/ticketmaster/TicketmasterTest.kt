/*
 * Tests the Ticketmaster plugin. It starts TicketsSdkHostActivity with extras arg0 to arg5, or
 * PurchaseSdkActivity for retail. The tests then drive the host screen's login, branding colors,
 * menu and custom modules. reset clears the tickets SDK singleton and the branding colors, because
 * that state survives between tests. One shared callback collects every result of a test, so
 * result indexes count across calls.
 */
package com.talrodex.plugins.ticketmaster

import android.app.Activity
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.compose.ui.graphics.toArgb
import com.dranotix.authenticationsdk.TMLoginActivity
import com.dranotix.retail.PurchaseFragment
import com.dranotix.tickets.TicketsModuleDelegate.*
import com.dranotix.tickets.event_tickets.*
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton as Sdk
import com.dranotix.tickets.util.TMTicketsBrandingColor as Brand
import com.talrodex.vassar.Cordova
import com.talrodex.vassar.MainActivity
import com.talrodex.vassar.R
import org.json.JSONArray
import org.json.JSONException
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TicketmasterTest {
    private lateinit var main: MainActivity
    /**
     * Shared by every action in a test. The first results come from the launch calls.
     */
    private val js = Cordova.Callback()

    @Before fun reset() {
        main = buildActivity(MainActivity::class.java).setup().get()
        Sdk.ticketsSdkClient = null
        Sdk.moduleDelegate = null
        Brand.run { setTicketColor(main, 0); setBrandingColor(main, 0); setHeaderColor(main, 0) }
    }

    private fun tm(action: String, vararg args: String): Intent? {
        Cordova.plugin(main, "Ticketmaster").execute(action, JSONArray(args), js)
        // The intent the plugin started, or null if it started none.
        return shadowOf(main).nextStartedActivity
    }

    /**
     * Six arguments. The fourth, "1A2B3C", is the color. The last one is replaced by arg5 in
     * launchTM.
     */
    private val args = arrayOf("key", "team", "My tickets", "1A2B3C", "false", "")
    private fun launchTM(arg5: String = "") = tm("launchTM", *args.sliceArray(0..4), arg5)!!.also {
        assertEquals(TicketsSdkHostActivity::class.java.name, it.component!!.className)
    }
    private fun host(i: Intent) = buildActivity(TicketsSdkHostActivity::class.java, i).setup()
    private fun events(a: TicketsSdkHostActivity) = a.supportFragmentManager.findFragmentById(R.id.tickets_sdk_view)
    private fun signIn() = buildActivity(TMLoginActivity::class.java).setup().get().signIn()

    /**
     * Expects the host to have started TMLoginActivity. A null code leaves the result undelivered.
     * RESULT_OK signs in first, so the host finds a token when the result arrives.
     */
    private fun login(a: Activity, code: Int? = null) {
        val r = shadowOf(a).nextStartedActivity
        assertEquals(TMLoginActivity::class.java.name, r.component!!.className)
        if (code == RESULT_OK) signIn()
        if (code != null) shadowOf(a).receiveResult(r, code, null)
        shadowOf(getMainLooper()).idle()
    }

    /**
     * Runs the options menu callbacks on a fresh MenuBuilder and idles the main looper, so posted
     * updates apply. Returns [sign in, sign out].
     */
    private fun menu(a: Activity) = MenuBuilder(a).let {
        a.onCreateOptionsMenu(it); a.onPrepareOptionsMenu(it); shadowOf(getMainLooper()).idle()
        listOf(it.findItem(R.id.action_signin), it.findItem(R.id.action_signout))
    }
    private fun shown(a: Activity) = menu(a).map { it.isVisible }

    @Test fun launchTMPassesSixArgsAndKeepsCallbackOpen() {
        val i = launchTM("invoice")
        // arg0 to arg4 are the first five arguments, and arg5 is "invoice".
        assertEquals(args.toList().dropLast(1) + "invoice", (0..5).map { i.getStringExtra("arg$it") })
        // Exactly one result, with status ordinal 0 and keepCallback set, so JS can still be
        // answered later.
        js.results.single().run { assertEquals(0, status); assertTrue(keepCallback) }
        // Five arguments make the plugin throw. It starts nothing and adds no result.
        assertThrows(JSONException::class.java) { tm("launchTM", *args.sliceArray(0..4)) }
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(1, js.results.size)
    }

    @Test fun launchRetailSdkShowsPurchaseScreenOfTheEvent() {
        // Five arguments. The screen text shows the event, key, team and color, but not the fourth
        // argument.
        val i = tm("launchRetailSdk", "ev1", "key", "team", "x", "FF0000")!!
        assertEquals(PurchaseSdkActivity::class.java.name, i.component!!.className)
        assertEquals(1, js.results.single().status)
        val a = buildActivity(PurchaseSdkActivity::class.java, i).setup().get()
        val f = a.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as PurchaseFragment
        assertEquals("Purchase ev1 key team FF0000", (f.view as TextView).text)
    }

    @Test fun loggedOutTicketsScreenLogsInThenShowsEvents() {
        val a = host(launchTM()).get()
        // "1A2B3C" with full alpha gives 0xFF1A2B3C. It is applied to all three branding colors
        // and to the auth and client color sets.
        val c = 0xFF1A2B3C.toInt()
        assertEquals("My tickets", a.supportActionBar!!.title)
        assertEquals(listOf(c, c, c), Brand.run { listOf(ticketColor, brandingColor, headerColor) })
        assertEquals(c, Sdk.tmAuthentication!!.configuration!!.colors!!.lightColors.primary.toArgb())
        assertEquals(c, Sdk.ticketsSdkClient!!.colors!!.darkColors.secondary.toArgb())
        // With no token there are no events until login returns RESULT_OK.
        assertNull(events(a))
        login(a, RESULT_OK)
        assertTrue(events(a) is Sdk.EventsFragment)
        assertFalse(a.isFinishing)
    }

    @Test fun withTokenEventsShowAtOnceAndMenuSignsOutAndIn() {
        // Signing in first leaves a token, so no login screen is started and events show at once.
        signIn()
        val a = host(launchTM()).get()
        assertNull(shadowOf(a).nextStartedActivity)
        assertTrue(events(a) is Sdk.EventsFragment)
        assertEquals(listOf(false, true), shown(a))
        // Sign out (index 1) starts a login that gets no result. Events are removed and the menu
        // flips to show sign in.
        a.onOptionsItemSelected(menu(a)[1])
        login(a)
        assertNull(events(a))
        assertEquals(listOf(true, false), shown(a))
        val client = Sdk.ticketsSdkClient
        // Sign in creates a new SDK client. Cancelling its login finishes the host.
        a.onOptionsItemSelected(menu(a)[0])
        assertNotSame(client, Sdk.ticketsSdkClient)
        login(a, RESULT_CANCELED)
        assertTrue(a.isFinishing)
    }

    @Test fun modulesFollowArg5InCodeOrderAndConcessionsClicksReachCallback() {
        // The coordinates and the single ticket source appear in the directions and seat-upgrade
        // module texts.
        val order = Order("ev1", OrderInfo(LatLng(1.5, 2.5)), listOf(EventTicket(EventSource.ARCHTICS)))
        fun modules() = Sdk.moduleDelegate!!.getCustomModulesLiveData(order)!!.value!!
        fun text(m: Any) = ((m as ModuleBase).view as TextView).text
        // With no arg5 extra at all, no modules are built.
        host(launchTM().apply { removeExtra("arg5") })
        assertEquals(0, modules().size)
        // The modules come back as directions, more actions, seat upgrades, concessions, invoice,
        // not in arg5's order.
        val h = host(launchTM("invoice venueConcessions amSeatUpgrades moreTicketActions venueDirections"))
        val m = modules()
        assertEquals("Directions 1.5,2.5", text(m[0]))
        assertEquals("ev1", (m[1] as MoreTicketActionsModule).eventId)
        assertEquals("Seat upgrades ev1 ARCHTICS", text(m[2]))
        assertTrue(m[4] is InvoiceModule)
        // The concessions row has two children. Their clicks send OK results with keepCallback
        // set, after the two launch results.
        val row = (m[3] as ModuleBase).view as ViewGroup
        (0..1).forEach { row.getChildAt(it).performClick() }
        assertEquals(listOf("1 orderhistory true", "1 wallet true"),
            js.results.drop(2).map { "${it.status} ${it.strMessage} ${it.keepCallback}" })
        // After the host is destroyed, a click adds no result, so the count stays at 4.
        h.pause().stop().destroy()
        row.getChildAt(0).performClick()
        assertEquals(4, js.results.size)
    }
}
