package com.dranotix.tickets.transfer

/**
 * The transfer details of an Archtics offer: the answer is a JSON list of items, each a transfer
 * with the tickets it holds.
 */
class TmxTransferDetailsResponseBody {
    data class TmxTransferDetailItem(
        val transferId: String? = null,
        val tickets: List<TmxTransferDetailTicket>? = null
    )

    data class TmxTransferDetailTicket(
        val seatLabel: String? = null,
        val sectionLabel: String? = null,
        val rowLabel: String? = null
    )
}
