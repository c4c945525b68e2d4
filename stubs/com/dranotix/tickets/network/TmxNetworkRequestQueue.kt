/*
 * Stand-in (stubs/) for the dranotix tickets SDK's network layer: the queue really sends each request
 * over HTTP on its own thread and reports the answer, or the status code and body of an error
 * (0 when nothing answered), to the request's listener on that thread.
 */
package com.dranotix.tickets.network

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

enum class RequestTag { START_TRANSFER, TRANSFER_DETAILS }

interface TmxNetworkRequestListener {
    fun onResponse(response: String?)

    fun onError(statusCode: Int, error: String?)
}

open class TmxNetworkRequest(
    val method: String,
    val url: String,
    val body: String?,
    val listener: TmxNetworkRequestListener?
) {
    private var requestTag: RequestTag? = null

    fun setTag(tag: RequestTag) {
        requestTag = tag
    }

    open fun getHeaders(): Map<String, String> = emptyMap()
}

class TmxNetworkRequestQueue {
    private val executor = Executors.newSingleThreadExecutor()

    fun addNewRequest(request: TmxNetworkRequest) {
        executor.execute { send(request) }
    }

    private fun send(request: TmxNetworkRequest) {
        try {
            val connection = URL(request.url).openConnection() as HttpURLConnection
            connection.requestMethod = request.method
            request.getHeaders().forEach { (name, value) -> connection.setRequestProperty(name, value) }
            request.body?.let { body ->
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            val code = connection.responseCode
            if (code in 200..299) {
                request.listener?.onResponse(connection.inputStream.bufferedReader().use { it.readText() })
            } else {
                request.listener?.onError(code, connection.errorStream?.bufferedReader()?.use { it.readText() })
            }
            connection.disconnect()
        } catch (e: IOException) {
            request.listener?.onError(0, e.toString())
        }
    }
}
