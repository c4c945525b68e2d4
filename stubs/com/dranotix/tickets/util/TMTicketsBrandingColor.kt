/* Stand-in (stubs/) for the dranotix tickets SDK's colours and log: it keeps the colours it is given. */
package com.dranotix.tickets.util

import android.content.Context

object TMTicketsBrandingColor {
    var ticketColor: Int? = null
        private set
    var brandingColor: Int? = null
        private set
    var headerColor: Int? = null
        private set

    fun setTicketColor(context: Context, color: Int) { ticketColor = color }
    fun setBrandingColor(context: Context, color: Int) { brandingColor = color }
    fun setHeaderColor(context: Context, color: Int) { headerColor = color }
}

object Log {
    fun d(tag: String, message: String) = android.util.Log.d(tag, message)
}
