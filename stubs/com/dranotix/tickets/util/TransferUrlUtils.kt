/*
 * Stand-in (stubs/) for the dranotix tickets SDK's transfer addresses. The server is set by the system
 * property dranotix.tickets.baseUrl, by default a service on this machine.
 */
package com.dranotix.tickets.util

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket

object TransferUrlUtils {
    private val baseUrl: String
        get() = System.getProperty("dranotix.tickets.baseUrl", "http://localhost:8080")

    fun getTransferUrl(ticket: EventTicket) = "$baseUrl/${eventPath(ticket)}/transfers"

    fun getTransferUrlForMfa(ticket: EventTicket) = "$baseUrl/mfa/${eventPath(ticket)}/transfers"

    fun getTransferDetailsUrl(offerId: String) = "$baseUrl/archtics/events/$offerId/transfers"

    private fun eventPath(ticket: EventTicket) = "${ticket.source?.name?.lowercase()}/events/${ticket.mEventId}"
}
