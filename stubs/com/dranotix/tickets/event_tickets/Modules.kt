/*
 * Stand-in (stubs/) for the dranotix tickets SDK's ticket modules: each module is a plain view, or
 * plain data, that shows what it was given.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.view.View
import android.widget.TextView
import com.dranotix.tickets.eventlist.EventSource

interface TicketsSDKModule

open class ModuleBase(val view: View) : TicketsSDKModule

class MoreTicketActionsModule(val eventId: String) : TicketsSDKModule

class InvoiceModule : TicketsSDKModule

class NAMWebPageSettings(val context: Context, val source: EventSource?)

class DirectionsModule(val mContext: Context, val latitude: Double?, val longitude: Double?) {
    fun build() = ModuleBase(TextView(mContext).apply { text = "Directions $latitude,$longitude" })
}

class SeatUpgradesModule(
    val mContext: Context,
    val settings: NAMWebPageSettings,
    val transactionId: String?,
    val ticketMasterOrderId: String?,
    val ticketMasterEventId: String
) {
    fun build() = ModuleBase(TextView(mContext).apply { text = "Seat upgrades $ticketMasterEventId ${settings.source}" })
}
