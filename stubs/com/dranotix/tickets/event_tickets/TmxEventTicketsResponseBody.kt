/* Stand-in (stubs/) for the dranotix tickets SDK: a ticket as the SDK's event-tickets answer holds it. */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.eventlist.EventSource

class TmxEventTicketsResponseBody {
    class EventTicket(
        var source: EventSource? = null,
        var mEventId: String? = null,
        var mOrderId: String? = null,
        var orderToken: String? = null,
        var mEncodedOrderId: String? = null,
        var mTicketId: String? = null,
        var mSeatTransferId: String? = null,
        var mSeatLabel: String? = null,
        var mSectionLabel: String? = null,
        var mRowLabel: String? = null,
        var mTransferId: String? = null
    )
}
