/*
 * Builds one GET per call whose headers carry only the ARCHTICS token, read from TokenManager when
 * the request asks for its headers. The request goes onto the shared queue tagged
 * TRANSFER_DETAILS.
 */
package com.dranotix.tickets.transfer

import android.content.Context
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.network.RequestTag
import com.dranotix.tickets.network.TmxNetworkRequest
import com.dranotix.tickets.network.TmxNetworkRequestListener
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.util.TransferUrlUtils

/**
 * Asks the Archtics backend for an offer's transfer details; the answer, or the error, goes to
 * callback.
 */
class TmxTransferDetailsRepo(
    private val context: Context,
    private val requestQueue: TmxNetworkRequestQueue
) {
    fun getTransferDetailsArchtics(offerId: String, callback: TmxNetworkRequestListener) {
        val request = object : TmxNetworkRequest("GET", TransferUrlUtils.getTransferDetailsUrl(offerId), null, callback) {
            override fun getHeaders() = mapOf(
                "Access-Token-" + TMLoginApi.BackendName.ARCHTICS.name to
                    TokenManager.getInstance(context).getAccessToken(TMLoginApi.BackendName.ARCHTICS)
            )
        }
        // The tag is set before the request is queued, so it is in place whenever the queue
        // handles it.
        request.setTag(RequestTag.TRANSFER_DETAILS)
        requestQueue.addNewRequest(request)
    }
}
