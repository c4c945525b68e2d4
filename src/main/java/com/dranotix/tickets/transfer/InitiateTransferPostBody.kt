package com.dranotix.tickets.transfer

/**
 * The JSON body of a transfer request, as Gson writes it; null fields are left out.
 */
data class InitiateTransferPostBody(
    val eventId: String?,
    val orderToken: String?,
    val encodedOrderId: String?,
    val segmentIds: List<String>?,
    val ticketIds: List<String>,
    val isArchtics: Boolean?,
    val note: String?,
    val recipient: TransferRecipient?
) {
    data class TransferRecipient(
        val firstName: String?,
        val lastName: String?,
        val email: String?,
        val phone: String?
    )
}
