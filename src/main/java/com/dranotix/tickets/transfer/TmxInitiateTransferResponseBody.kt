package com.dranotix.tickets.transfer

/**
 * The server's answer to a transfer request. recipient, note and transferRecipientType are not in
 * the answer: TmxTransferDialogModel copies them in from the request.
 */
data class TmxInitiateTransferResponseBody(
    val transferId: String? = null,
    val status: String? = null,
    val recipient: InitiateTransferPostBody.TransferRecipient? = null,
    val note: String? = null,
    val transferRecipientType: TransferRecipientType? = null
)
