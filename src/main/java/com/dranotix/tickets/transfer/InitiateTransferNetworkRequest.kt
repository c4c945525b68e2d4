/*
 * Turns the enabled backends into headers at send time. Each enable call adds or removes HOST,
 * ARCHTICS or MICROFLEX in a set. getHeaders maps each backend in that set to an Access-Token
 * header carrying that backend's stored token.
 */
package com.dranotix.tickets.transfer

import android.content.Context
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.network.TmxNetworkRequest
import com.dranotix.tickets.network.TmxNetworkRequestListener

/**
 * POSTs the transfer body to url. The tokens of the enabled backends are read when the request is
 * sent; under MFA the DVT goes along.
 */
class InitiateTransferNetworkRequest(
    url: String,
    requestBody: String?,
    initiateTransferCallback: TmxNetworkRequestListener?,
    private val context: Context,
    private val isMFA: Boolean,
    private val dvt: String
) : TmxNetworkRequest("POST", url, requestBody, initiateTransferCallback) {

    /**
     * A set, so enabling a backend twice yields one header, and disabling an absent backend does
     * nothing.
     */
    private val enabledBackends = mutableSetOf<TMLoginApi.BackendName>()

    fun enableHostRequest(enable: Boolean) = enableBackend(TMLoginApi.BackendName.HOST, enable)

    fun enableArchticsRequest(enable: Boolean) = enableBackend(TMLoginApi.BackendName.ARCHTICS, enable)

    fun enableMfxRequest(enable: Boolean) = enableBackend(TMLoginApi.BackendName.MICROFLEX, enable)

    private fun enableBackend(backend: TMLoginApi.BackendName, enable: Boolean) {
        if (enable) enabledBackends.add(backend) else enabledBackends.remove(backend)
    }

    override fun getHeaders(): Map<String, String> {
        val tokenManager = TokenManager.getInstance(context)
        // The header name uses the enum name, so HOST gives Access-Token-HOST; mutableSetOf keeps
        // insertion order.
        val headers = enabledBackends.associate { "Access-Token-" + it.name to tokenManager.getAccessToken(it) }
        // Adding the pair makes a new map; without MFA the dvt is not sent.
        return if (isMFA) headers + ("Device-Verification-Token" to dvt) else headers
    }
}
