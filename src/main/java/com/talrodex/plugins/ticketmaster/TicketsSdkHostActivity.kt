/*
 * Hosts the ticketing SDK inside a Cordova plugin activity. onCreate reads the launch extras into
 * fields, and setupAuthenticationSDK builds an authentication client in a coroutine.
 * setupTicketsSDKClient then builds a tickets client from it and stores that client in
 * TicketsSDKSingleton. It next shows the events fragment or starts the login screen, and
 * resultLauncher either shows the fragment or closes the activity depending on how login ends. The
 * options menu switches between sign-in and sign-out based on stored tokens. A module delegate
 * adds per-order modules chosen by the modulesEnabled string, and concession clicks are forwarded
 * to the shared Cordova callback, which is cleared on destroy.
 */
package com.talrodex.plugins.ticketmaster

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.talrodex.vassar.R
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion
import com.dranotix.tickets.EventOrders
import com.dranotix.tickets.TicketsModuleDelegate
import com.dranotix.tickets.TicketsModuleDelegate.LatLng
import com.dranotix.tickets.TicketsModuleDelegate.Order
import com.dranotix.tickets.event_tickets.DirectionsModule
import com.dranotix.tickets.event_tickets.InvoiceModule
import com.dranotix.tickets.event_tickets.ModuleBase
import com.dranotix.tickets.event_tickets.MoreTicketActionsModule
import com.dranotix.tickets.event_tickets.NAMWebPageSettings
import com.dranotix.tickets.event_tickets.SeatUpgradesModule
import com.dranotix.tickets.event_tickets.TicketsSDKModule
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.ticketssdk.TicketsColors
import com.dranotix.tickets.ticketssdk.TicketsSDKClient
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.util.Log
import com.dranotix.tickets.util.TMTicketsBrandingColor
import com.dranotix.tickets.venuenext.VenueNextAction
import com.dranotix.tickets.venuenext.VenueNextModule
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.apache.cordova.PluginResult

class TicketsSdkHostActivity : AppCompatActivity(){
    companion object{
        const val TAG = "TicketsSdkHostActivity"
    }

    /**
     * These fields are filled only in onCreate, and the builder and color helpers dereference them
     * with !!, so onCreate must run before any of those helpers.
     */
    private var consumerKey: String? = null
    private var teamName: String? = null
    private var menuItemLabel: String? = null
    private var primaryColor: String? = null
    /**
     * Holds the ARGB int parsed from primaryColor with a '#' prefix; for example "1A2B3C" becomes
     * "#1A2B3C", which is 0xFF1A2B3C because six hex digits get full alpha.
     */
    private var brandingColor: Int? = null
    private var accountManager: Boolean = false

    /**
     * Checked by substring with contains, so the separator does not matter:
     * "invoice,venueDirections" enables both of those modules, and null enables none.
     */
    var modulesEnabled: String? = null

    /**
     * Registered as a field initializer so the launcher exists before the activity starts.
     * RESULT_OK shows the events fragment, RESULT_CANCELED closes the activity, and any other
     * result code is ignored.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            RESULT_OK -> {
                launchTicketsView()
            }            
            RESULT_CANCELED -> {
                finish()
            }
        }
    }    

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tickets_sdk_host)
        
        consumerKey = intent.getStringExtra("arg0")
        teamName = intent.getStringExtra("arg1")
        menuItemLabel = intent.getStringExtra("arg2")
        primaryColor = intent.getStringExtra("arg3")
        // Only the exact lowercase string "true" sets the flag; "TRUE" or a missing extra both
        // give false.
        accountManager = intent.getStringExtra("arg4") == "true"
        brandingColor = android.graphics.Color.parseColor("#$primaryColor")
        modulesEnabled = intent.getStringExtra("arg5")

        setupAuthenticationSDK()

        supportActionBar?.title = menuItemLabel

    }

    private fun setupAuthenticationSDK() {
        // The authentication client is built asynchronously, so setModuleDelegate below runs
        // before the tickets client exists; the delegate is therefore in place before any fragment
        // can request modules.
        lifecycleScope.launch {
            val tmAuthentication = createTMAuthenticationBuilder().build(this@TicketsSdkHostActivity)
            setupTicketsSDKClient(tmAuthentication)
        }

        setModuleDelegate()
    }


    /**
     * Region and environment are fixed to US and Production; only the key and client name come
     * from the intent.
     */
    private fun createTMAuthenticationBuilder() = TMAuthentication.Builder()
        .apiKey(consumerKey!!)
        .clientName(teamName!!)
        .colors(createTMAuthenticationColors())
        .region(TMXDeploymentRegion.US)
        .environment(TMXDeploymentEnvironment.Production)    

    /**
     * The single branding color fills primary, primaryVariant and secondary in both the light and
     * dark palettes.
     */
    private fun createTMAuthenticationColors() =
        TMAuthentication.ColorTheme(
            lightColors(
                primary = Color(brandingColor!!),
                primaryVariant = Color(brandingColor!!),
                secondary = Color(brandingColor!!),
            ),
            darkColors(
                primary = Color(brandingColor!!),
                primaryVariant = Color(brandingColor!!),
                secondary = Color(brandingColor!!),
            ),
        )    

    private suspend fun setupTicketsSDKClient(tmAuthentication: TMAuthentication) {
        // A null configuration returns early without building a tickets client, so nothing is
        // shown. Otherwise the result is a map of the auth sources that returned a token.
        val validAuthTokens = tmAuthentication.configuration?.let {
            validateAuthToken(tmAuthentication)
        } ?: return

        val ticketsSdkClient = TicketsSDKClient.Builder()
            .authenticationSDKClient(tmAuthentication)
            .colors(createTicketsColors(brandingColor!!))
            .build(this)

        // Stored globally because getEventsFragment, getLoginIntent, logout and isLoggedIn all
        // read the client back through the singleton.
        TicketsSDKSingleton.ticketsSdkClient = ticketsSdkClient

        setupTicketsColors()

        // Any source with a non-null token counts as signed in here and shows the events; an empty
        // map sends the user to login, and the result is handled by resultLauncher.
        if (validAuthTokens.isNotEmpty()) {
            launchTicketsView()
        } else {
            val loginIntent = TicketsSDKSingleton.getLoginIntent(this)
            resultLauncher.launch(loginIntent)
        }
    }

    private suspend fun validateAuthToken(
        tmAuthentication: TMAuthentication
    ): MutableMap<AuthSource, String> {
        val validTokens = mutableMapOf<AuthSource, String>()
        // Only null tokens are skipped here, so a blank token is kept. isLoggedIn treats a blank
        // token as signed out, so the two checks can disagree.
        AuthSource.values().forEach { source ->
            tmAuthentication.getToken(source)?.let { validTokens[source] = it }
        }
        return validTokens
    }

    private fun createTicketsColors(color: Int)  =
        TicketsColors(
            lightColors(
                primary = Color(color),
                primaryVariant = Color(color),
                secondary = Color(color),
            ),
            darkColors(
                primary = Color(color),
                primaryVariant = Color(color),
                secondary = Color(color),
            ),
        )      

    private fun setupTicketsColors() {
        TMTicketsBrandingColor.setTicketColor(this, brandingColor!!)
        TMTicketsBrandingColor.setBrandingColor(this, brandingColor!!)
        TMTicketsBrandingColor.setHeaderColor(this, brandingColor!!)
    }    

    private fun launchTicketsView() {
        // When the singleton returns no fragment, the container is left unchanged.
        TicketsSDKSingleton.getEventsFragment(this)?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.tickets_sdk_view, it)
                .commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.tm_menu, menu)
        return true
    }
    
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {

        val signOutMenuItem = menu.findItem(R.id.action_signout)
        val signInMenuItem = menu.findItem(R.id.action_signin)

        // Visibility is set inside a coroutine because isLoggedIn suspends, so this method returns
        // before the items are toggled and the menu updates once the tokens are read.
        lifecycleScope.launch {
            if (isLoggedIn()) {
                signOutMenuItem.isVisible = true
                signInMenuItem.isVisible = false
            } else {
                signOutMenuItem.isVisible = false
                signInMenuItem.isVisible = true
            }
        }

        return super.onPrepareOptionsMenu(menu)
    }

    private suspend fun isLoggedIn(): Boolean {
        // Without an authentication client in the singleton the user counts as signed out;
        // otherwise the first source with a non-blank token returns true.
        val tmAuthentication = TicketsSDKSingleton.tmAuthentication ?: return false

        for (source in AuthSource.values()) {
            val token: String? = tmAuthentication.getToken(source)
            if (!token.isNullOrBlank()) {
                return true
            }
        }
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_signin -> {
                // Sign-in reruns the full setup: it builds a new authentication and tickets
                // client, replaces the singleton's client and installs the delegate again.
                setupAuthenticationSDK()
                true
            }
            R.id.action_signout -> {
                // Rebuilds the menu so onPrepareOptionsMenu checks the tokens again; the logout
                // itself completes asynchronously in the callback below.
                invalidateOptionsMenu()
                logout()
                true
            }
            else -> false
        }
    }

    private fun logout() =
        TicketsSDKSingleton.logout(this) {
            // After logout completes, the login screen is launched and the events fragment is
            // removed, leaving the container empty until login succeeds.
            val loginIntent = TicketsSDKSingleton.getLoginIntent(this)
            resultLauncher.launch(loginIntent)
            supportFragmentManager.findFragmentById(R.id.tickets_sdk_view)?.let {
                supportFragmentManager.beginTransaction()
                                      .remove(it)
                                      .commit()
            }
        }

    private fun setModuleDelegate() {
        TicketsSDKSingleton.moduleDelegate = object : TicketsModuleDelegate {
            // Modules are added in a fixed order: directions, more actions, seat upgrades,
            // concessions, then invoice. The LiveData is created already holding this list and is
            // built anew for each order.
            override fun getCustomModulesLiveData(order: Order): LiveData<List<TicketsSDKModule>>? {
                val modules: MutableList<TicketsSDKModule> = mutableListOf()

                if (modulesEnabled?.contains("venueDirections") == true) {
                    modules.add(getDirectionsModule(order.orderInfo.latLng))
                }

                if (modulesEnabled?.contains("moreTicketActions") == true) {
                    modules.add(MoreTicketActionsModule(order.eventId))
                }

                if (modulesEnabled?.contains("amSeatUpgrades") == true) {
                    modules.add(getSeatUpgradesModule(order))
                }

                if (modulesEnabled?.contains("venueConcessions") == true) {
                    modules.add(getVenueModule())
                }

                if (modulesEnabled?.contains("invoice") == true) {
                    modules.add(InvoiceModule())
                }            

                return MutableLiveData<List<TicketsSDKModule>>(modules)
            }

            // Action button presses are only logged with the event orders; nothing else is done
            // with the title or callback value.
            override fun userDidPressActionButton(buttonTitle: String?, callbackValue: String?, eventOrders: EventOrders?) {
                Log.d("userDidPressAction", "$eventOrders")
            }
        }
    }

    /**
     * A null latLng passes null latitude and longitude to the directions module.
     */
    private fun getDirectionsModule(latLng: LatLng?): ModuleBase =
        DirectionsModule(
            mContext = this,
            latitude = latLng?.latitude,
            longitude = latLng?.longitude
        ).build()

    private fun getSeatUpgradesModule(order: Order): ModuleBase {
        // Reads the source from the order's first ticket, so the order must hold at least one
        // ticket and that ticket must be an EventTicket.
        val source = (order.tickets[0] as EventTicket).source

        val settings = NAMWebPageSettings(this, source)

        return SeatUpgradesModule(
            mContext = this,
            settings = settings,
            transactionId = null,
            ticketMasterOrderId = null,
            ticketMasterEventId = order.eventId
        ).build()
    }    

    private fun getVenueModule(): ModuleBase {
        val venueMap = "venueMap.getInstance()"

        val venueNextModule = VenueNextModule.Builder(venueMap = venueMap)
            .build()

        // Each concession click maps ORDER to "orderhistory" and WALLET to "wallet" before the
        // name is sent to the plugin callback.
        return venueNextModule.createVenueNextView(applicationContext) { venueNextClick ->
            val webViewName = when(venueNextClick.venueNextAction) {
                VenueNextAction.ORDER -> "orderhistory"
                VenueNextAction.WALLET -> "wallet"
            }

            // Forward the selected feature to the Cordova callback, keeping it open for later events
            runBlocking {
                // When no callback is registered, for example after onDestroy cleared it, the
                // click is dropped silently.
                if(Ticketmaster.asyncCallbackContext != null){
                    val result = PluginResult(PluginResult.Status.OK, webViewName)
                    // Keeping the callback open lets the same Cordova callback receive every later
                    // click instead of only the first.
                    result.setKeepCallback(true)
                    Ticketmaster.asyncCallbackContext.sendPluginResult(result)
                }
            }
        }
    }    

    override fun onDestroy() {
        super.onDestroy()

        // Clears the shared callback so clicks arriving after this activity is destroyed are not
        // sent to the JavaScript side.
        Ticketmaster.asyncCallbackContext = null
    }

}
