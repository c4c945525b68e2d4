/*
 * Keeps the state of a ticket transfer dialog (recipient contact details, selected tickets and
 * note) and turns it into a JSON body that is queued as a transfer request. The caller sets
 * selectedTickets and the contact through setEmailOrPhone and setContactName, then calls
 * initiateTransfer. That call builds the body, records transferringTickets and recipient, and
 * picks the URL and backend flags from the first ticket's source. The response handlers then read
 * the state that initiateTransfer left behind. isArchticsRequest changes only inside
 * initiateTransfer, so any MFA check or token refresh before the first call uses the host backend.
 */
package com.dranotix.tickets.transfer

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.mfa.MFATokenVerifier
import com.dranotix.tickets.network.RequestTag
import com.dranotix.tickets.network.TmxNetworkRequestListener
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.util.TransferUrlUtils
import java.util.Locale
import java.util.regex.Pattern

/**
 * emailPattern decides whether a recipient string counts as an email or a phone number.
 * transferDetailsRepo serves the Archtics transfer details lookup.
 */
class TmxTransferDialogModel(
    private val context: Context,
    private val emailPattern: Pattern,
    private val requestQueue: TmxNetworkRequestQueue,
    val eventTickets: List<TmxEventTicketsResponseBody.EventTicket>?,
    private val transferDetailsRepo: TmxTransferDetailsRepo,
    private val userInfoManager: UserInfoManager,
    private val configManager: ConfigManager
) {

    /**
     * Set only by handleTransferResponse.
     */
    var transferInitiateResponseBody: TmxInitiateTransferResponseBody? = null
        private set
    /**
     * The part of selectedTickets that the last body build matched to the first ticket's order or
     * event. It is cleared by every error response and by clearTransferringTickets, and
     * processTransferDetailsResponse stamps transfer ids onto it.
     */
    var transferringTickets: List<TmxEventTicketsResponseBody.EventTicket>? = null
        private set

    var selectedGroupKey: String? = null

    /**
     * These are copied into recipient when the body is built, so changing them after
     * initiateTransfer does not alter the request already queued.
     */
    var contactEmail: String? = null
        private set
    var contactPhone: String? = null
        private set
    var contactFirstName: String? = null
        private set
    var contactLastName: String? = null
        private set
    var note: String? = null

    /**
     * Only the first ticket's source and ids decide how the whole list is filtered and sent.
     */
    var selectedTickets: List<TmxEventTicketsResponseBody.EventTicket>? = null

    val source: EventSource?
        get() = selectedTickets?.firstOrNull()?.source

    /**
     * Stays null until setEmailOrPhone runs; while null, the body carries no recipient phone.
     */
    private var transferRecipientType: TransferRecipientType? = null
    /**
     * Read on every access. Archtics transfers use the Archtics MFA flag, every other source the
     * host flag.
     */
    private val isMfaEnabled: Boolean
        get() = if (isArchticsRequest) configManager.mMfaArchticsEnabled
        else configManager.mMfaHostEnabled

    /**
     * Recomputed from the first selected ticket on each initiateTransfer; false before that.
     */
    private var isArchticsRequest: Boolean = false

    /**
     * Kept so that handleTransferResponse stores the same recipient that was sent.
     */
    private var recipient: InitiateTransferPostBody.TransferRecipient? = null

    /**
     * Each token getter asks TokenManager on every read. initiateTransfer only checks whether the
     * token is empty.
     */
    private val hostAccessToken: String
        get() = TokenManager.getInstance(context).getAccessToken(TMLoginApi.BackendName.HOST)

    private val archticsAccessToken: String
        get() = TokenManager.getInstance(context).getAccessToken(TMLoginApi.BackendName.ARCHTICS)

    private val mfxToken: String
        get() = TokenManager.getInstance(context).getAccessToken(TMLoginApi.BackendName.MICROFLEX)

    /**
     * A full match of emailPattern makes an email recipient. Any other input becomes an SMS
     * recipient: contactEmail gets DEFAULT_EMAIL and contactPhone keeps only the digits.
     */
    fun setEmailOrPhone(emailOrPhone: String) {
        if (emailPattern.matcher(emailOrPhone).matches()) {
            this.transferRecipientType = TransferRecipientType.RECIPIENT_TYPE_EMAIL
            this.contactEmail = emailOrPhone
        } else {
            transferRecipientType = TransferRecipientType.RECIPIENT_TYPE_SMS
            contactEmail = DEFAULT_EMAIL
            parseNumbersFromPhone(emailOrPhone)
        }
    }

    private fun parseNumbersFromPhone(emailOrPhone: String) {
        try {
            // Removes every non-digit, so "(555) 123-4567" becomes "5551234567". Input with no
            // digits leaves an empty string. The catch falls back to the raw input.
            contactPhone = Regex("[^0-9]").replace(emailOrPhone, "")
        } catch (e: Exception) {
            contactPhone = emailOrPhone
        }

    }

    fun setContactName(
        firstName: String?,
        lastName: String?
    ) {
        // The predicate trims leading and trailing characters at or below the space character,
        // which includes control characters. A null name becomes "".
        contactFirstName = firstName?.trim { it <= ' ' }.orEmpty()
        contactLastName = lastName?.trim { it <= ' ' }.orEmpty()
    }

    /**
     * Empties only the four contact fields. The recipient type and note keep their values.
     */
    fun resetContactDetails() {
        contactFirstName = ""
        contactLastName = ""
        contactEmail = ""
        contactPhone = ""
    }

    /**
     * Runs on every initiateTransfer whether or not MFA is on. A missing member id is passed as an
     * empty string.
     */
    private suspend fun getDVT(): String {
        val memberId = UserInfoManager.getInstance(context).memberId ?: ""
        return MFATokenVerifier().getDVT(memberId)
    }

    fun clearTransferringTickets() {
        transferringTickets = null
    }

    @SuppressLint("SwitchIntDef")
    suspend fun initiateTransfer(tmxNetworkRequestListener: TmxNetworkRequestListener?): String? {

        // The local copy lets the null-or-empty check smart-cast, even though the property is
        // mutable.
        val selectedTickets = selectedTickets
        if (selectedTickets.isNullOrEmpty()) {
            return null
        }
        val firstTicket = selectedTickets.first()
        // Must be set before isMfaEnabled is read below, because the MFA flag and later error
        // handling both depend on it.
        isArchticsRequest = firstTicket.source == EventSource.ARCHTICS
        // Also sets transferringTickets and recipient as side effects.
        val transferBody: String? = createTransferPostBody(selectedTickets)

        val transferUrl: String = if (isMfaEnabled) {
            TransferUrlUtils.getTransferUrlForMfa(firstTicket)
        } else {
            TransferUrlUtils.getTransferUrl(firstTicket)
        }

        val initiateTransferNetworkRequest = InitiateTransferNetworkRequest(
            url = transferUrl,
            requestBody = transferBody,
            initiateTransferCallback = tmxNetworkRequestListener,
            context = context,
            isMFA = isMfaEnabled,
            dvt = getDVT()
        )
        // Each source enables only the backends whose token is non-empty. HOST also turns Archtics
        // off, ARCHTICS leaves the host flag untouched, and MICROFLEX may enable both host and
        // MFX. Other sources set no backend flag.
        when (firstTicket.source) {
            EventSource.HOST -> {
                initiateTransferNetworkRequest.enableHostRequest(hostAccessToken.isNotEmpty())
                initiateTransferNetworkRequest.enableArchticsRequest(false)
            }
            EventSource.ARCHTICS -> {
                initiateTransferNetworkRequest.enableArchticsRequest(archticsAccessToken.isNotEmpty())
            }
            EventSource.MICROFLEX -> {
                initiateTransferNetworkRequest.enableHostRequest(hostAccessToken.isNotEmpty())
                initiateTransferNetworkRequest.enableMfxRequest(mfxToken.isNotEmpty())
            }
            else -> {}
        }
        initiateTransferNetworkRequest.setTag(RequestTag.START_TRANSFER)

        requestQueue.addNewRequest(initiateTransferNetworkRequest)
        // Returns the JSON that was queued, or null when no tickets were selected.
        return transferBody
    }


    @SuppressLint("SwitchIntDef")
    private fun createTransferPostBody(tickets: List<TmxEventTicketsResponseBody.EventTicket>): String? {
        if (tickets.isEmpty()) return null
        val firstSelectedEventTicket = tickets.first()

        // The order token and encoded order id are sent only for HOST tickets.
        val orderToken: String? = (if (firstSelectedEventTicket.source == EventSource.HOST) firstSelectedEventTicket.orderToken else null)
        val orderEncodedId: String? = (if (firstSelectedEventTicket.source == EventSource.HOST) firstSelectedEventTicket.mEncodedOrderId else null)
        // The grouping key is the order id for HOST and SPORTXR and the event id for ARCHTICS and
        // MICROFLEX. It is null for THIRD_PARTY and any other source.
        val orderId = when (firstSelectedEventTicket.source) {
            EventSource.HOST -> firstSelectedEventTicket.mOrderId
            EventSource.ARCHTICS -> firstSelectedEventTicket.mEventId
            EventSource.MICROFLEX -> firstSelectedEventTicket.mEventId
            EventSource.THIRD_PARTY -> null
            EventSource.SPORTXR -> firstSelectedEventTicket.mOrderId
            else -> null
        }
        val segmentIds: List<String>? = when (firstSelectedEventTicket.source) {
            // For HOST, segment ids come from tickets in the same order, skipping tickets with no
            // seat transfer id.
            EventSource.HOST -> tickets.filter { it.mOrderId.equals(orderId, true) }.mapNotNull { it.mSeatTransferId }
            EventSource.ARCHTICS -> null
            EventSource.MICROFLEX -> null
            EventSource.THIRD_PARTY -> null
            EventSource.SPORTXR -> null
            else -> null
        }
        val ticketIds: List<String> = when (firstSelectedEventTicket.source) {
            EventSource.HOST -> tickets.mapNotNull { it.mTicketId }
            // Only ARCHTICS narrows ticket ids to the matching event. Every other source sends the
            // id of each selected ticket that has one.
            EventSource.ARCHTICS -> tickets.filter { it.mEventId.equals(orderId, true) }.mapNotNull { it.mTicketId }
            EventSource.MICROFLEX -> tickets.mapNotNull { it.mTicketId }
            EventSource.THIRD_PARTY -> tickets.mapNotNull { it.mTicketId }
            EventSource.SPORTXR -> tickets.mapNotNull { it.mTicketId }
            else -> tickets.mapNotNull { it.mTicketId }
        }

        // Matching ignores case. Example: tickets from orders A, a and B, with the first in A,
        // leave the first two here. When the key is null, only tickets whose compared id is also
        // null are kept.
        transferringTickets = when (firstSelectedEventTicket.source) {
            EventSource.HOST -> tickets.filter { it.mOrderId.equals(orderId, true) }
            EventSource.ARCHTICS -> tickets.filter { it.mEventId.equals(orderId, true) }
            EventSource.MICROFLEX -> tickets.filter { it.mEventId.equals(orderId, true) }
            EventSource.THIRD_PARTY -> tickets.filter { it.mOrderId.equals(orderId, true) }
            EventSource.SPORTXR -> tickets.filter { it.mOrderId.equals(orderId, true) }
            else -> tickets.filter { it.mOrderId.equals(orderId, true) }
        }

        // contactPhone holds digits only, so the international "+" is added here.
        val recipientPhone = when (transferRecipientType) {
            // add "+" before phone number
            TransferRecipientType.RECIPIENT_TYPE_SMS -> "+" + contactPhone
            TransferRecipientType.RECIPIENT_TYPE_EMAIL -> null
            else -> null
        }
        recipient = InitiateTransferPostBody.TransferRecipient (
            contactFirstName,
            contactLastName,
            contactEmail,
            recipientPhone
        )

        // The sixth argument is true for ARCHTICS tickets and null otherwise.
        val initiateTransferPostBody = InitiateTransferPostBody(
            firstSelectedEventTicket.mEventId,
            orderToken,
            orderEncodedId,
            segmentIds,
            ticketIds,
            if (firstSelectedEventTicket.source == EventSource.ARCHTICS) true else null,
            note,
            recipient
        )
        return GsonBuilder().disableHtmlEscaping().create().toJson(initiateTransferPostBody)
    }

    /**
     * Must follow initiateTransfer. Nothing is requested when there is no transferring ticket or
     * its event id is null.
     */
    fun getTransferDetailsArchtics(tmxNetworkRequestListener: TmxNetworkRequestListener) {
        transferringTickets?.firstOrNull()?.mEventId?.let {
            transferDetailsRepo.getTransferDetailsArchtics(
                offerId = it,
                callback = tmxNetworkRequestListener
            )
        }
    }

    /**
     * Every outcome clears transferringTickets. A 400 whose text contains "Unauthorized" also
     * refreshes the token of the last request's backend, but still returns GENERIC. A 403 maps to
     * INVALID_DVT only when MFA applies to that backend.
     */
    fun handleTransferErrorResponse(statusCode: Int, error: String?): TmxTransferError {
        transferringTickets = null

        return if (statusCode == UNAUTHORIZED_ERROR_CODE ) {
            if (error != null && error.contains("Unauthorized")) {
                TokenManager.getInstance(context).refreshAccessToken(if (isArchticsRequest) TMLoginApi.BackendName.ARCHTICS else TMLoginApi.BackendName.HOST)
                TmxTransferError.GENERIC
            } else {
                TmxTransferError.GENERIC;
            }
        } else if ( statusCode == FORBIDDEN_ERROR_CODE) {
            if (isMfaEnabled) TmxTransferError.INVALID_DVT else TmxTransferError.GENERIC ;
        } else TmxTransferError.GENERIC;
    }

    fun handleTransferResponse(response: String?) {
        // recipient, note and recipient type come from this model, not from the server reply.
        val transferResponseBody = Gson().fromJson(response, TmxInitiateTransferResponseBody::class.java)
        transferInitiateResponseBody = transferResponseBody.copy(
            recipient = recipient,
            note = note,
            transferRecipientType = transferRecipientType
        )
    }

    fun processTransferDetailsResponse(response: String) {
        // Malformed JSON is swallowed, and any transfer ids already set on tickets stay as they
        // were.
        try {
            // The TypeToken keeps the generic element type, so Gson builds detail items rather
            // than maps.
            val type = object : TypeToken<List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>>() {}.type
            val transferDetailsResponseBody: List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>? =
                Gson().fromJson(response, type)

            transferringTickets?.let {
                // Pairs each ticket of every detail item with that item's transferId.
                val extTickets = transferDetailsResponseBody.orEmpty().flatMap { item -> item.tickets.orEmpty().map { it to item.transferId } }

                for ((extTicket, transferId) in extTickets) {
                    val extSeatLabel = extTicket.seatLabel
                    val extSectionLabel = extTicket.sectionLabel
                    val extRowLabel = extTicket.rowLabel

                    for (ticket in it) {
                        // Labels join as seat-section-row and are compared ignoring case, so
                        // "12-a-B" matches "12-A-b". A null label formats as "null". A later
                        // matching item overwrites an earlier transferId.
                        val ticketLabel = String.format(
                            Locale.getDefault(), "%s-%s-%s",
                            ticket.mSeatLabel, ticket.mSectionLabel, ticket.mRowLabel
                        )

                        val extLabel = String.format(
                            Locale.getDefault(), "%s-%s-%s",
                            extSeatLabel, extSectionLabel, extRowLabel
                        )

                        if (ticketLabel.equals(extLabel, ignoreCase = true)) {
                            ticket.mTransferId = transferId
                        }
                    }
                }
            }
        } catch (e: JsonSyntaxException) {
        }
    }

    /**
     * Uses the host member's email. With no stored info the sender email is "", which matches only
     * an empty contactEmail, such as after resetContactDetails.
     */
    fun isRecipientEqualSender(): Boolean {
        val senderEmail: String = userInfoManager.getMemberInfoFromStorage(TMLoginApi.BackendName.HOST)?.email.orEmpty()
        return senderEmail.equals(contactEmail, ignoreCase = true)
    }

    /**
     * The status codes are compared in handleTransferErrorResponse. DEFAULT_EMAIL fills
     * contactEmail for phone recipients.
     */
    companion object {
        private const val FORBIDDEN_ERROR_CODE = 403
        private const val UNAUTHORIZED_ERROR_CODE = 400
        private const val DEFAULT_EMAIL = "noreply@mail.example"
    }

}
