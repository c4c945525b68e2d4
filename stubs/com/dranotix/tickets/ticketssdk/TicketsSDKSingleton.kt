/*
 * Stand-in (stubs/) for the dranotix tickets SDK client: it keeps the client, its authentication and
 * the module delegate, opens TMLoginActivity to sign in, and shows the events as a plain fragment.
 */
package com.dranotix.tickets.ticketssdk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.material.Colors
import androidx.fragment.app.Fragment
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMLoginActivity
import com.dranotix.tickets.TicketsModuleDelegate

class TicketsColors(val lightColors: Colors, val darkColors: Colors)

class TicketsSDKClient private constructor(val authenticationSDKClient: TMAuthentication, val colors: TicketsColors?) {
    class Builder {
        private var authentication: TMAuthentication? = null
        private var colors: TicketsColors? = null

        fun authenticationSDKClient(authentication: TMAuthentication) = apply { this.authentication = authentication }
        fun colors(colors: TicketsColors) = apply { this.colors = colors }
        fun build(context: Context) = TicketsSDKClient(authentication!!, colors)
    }
}

object TicketsSDKSingleton {
    var ticketsSdkClient: TicketsSDKClient? = null
    val tmAuthentication: TMAuthentication?
        get() = ticketsSdkClient?.authenticationSDKClient
    var moduleDelegate: TicketsModuleDelegate? = null

    fun getLoginIntent(context: Context) = Intent(context, TMLoginActivity::class.java)

    fun getEventsFragment(context: Context): Fragment? = ticketsSdkClient?.let { EventsFragment() }

    fun logout(context: Context, onLogout: () -> Unit) {
        tmAuthentication?.logout()
        onLogout()
    }

    class EventsFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply {
                text = "Events of ${tmAuthentication?.configuration?.clientName}"
            }
    }
}
