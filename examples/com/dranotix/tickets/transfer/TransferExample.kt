/*
 * Runs one transfer end to end under Robolectric. A loopback HttpServer prints each request's
 * token headers and body, and answers every request with the same PENDING transfer. The base-url
 * system property points the SDK at that server for the run. The model gets its selection,
 * recipient, name and note before initiateTransfer, because they make up the body it sends. The
 * answer comes back on the listener, crosses to the test thread through a queue, and goes to the
 * model's response or error handler.
 */
package com.dranotix.tickets.transfer

import android.util.Patterns
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.eventlist.EventSource.HOST
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi.BackendName
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.network.TmxNetworkRequestListener
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Builds the transfer model with its collaborators as the tickets SDK does, selects two tickets, sets a
 * recipient and initiates a transfer against a small tickets service on this machine (README):
 * mvn -q test -Dtest=TransferExample [-Drecipient=email or phone]
 */
@RunWith(RobolectricTestRunner::class)
class TransferExample {
  @Test
  fun transfer() {
    // Port 0 asks the system for any free port, and the loopback address keeps the server local;
    // the real port is read back from server.address.
    val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    server.createContext("/") { ex ->
      println("service got: ${ex.requestMethod} ${ex.requestURI} ${ex.requestHeaders.filterKeys { "token" in it.lowercase() }}")
      // The body is read in full before the response goes out.
      println("  body: ${ex.requestBody.readBytes().decodeToString()}")
      val out = """{"transferId":"T-1","status":"PENDING"}""".toByteArray()
      // The length given must be the byte count of out, which is written right after.
      ex.sendResponseHeaders(200, out.size.toLong())
      ex.responseBody.use { it.write(out) }
    }
    server.start()
    // setProperty returns the previous value, kept in old so the finally block can put it back or
    // clear the property.
    val old = System.setProperty("dranotix.tickets.baseUrl", "http://localhost:${server.address.port}")
    try {
      val app = RuntimeEnvironment.getApplication()
      // The tickets are HOST tickets, so the request's Access-Token-HOST header is read from this
      // stored token.
      TokenManager.getInstance(app).setAccessToken(BackendName.HOST, "host-token")
      val tickets = listOf(
        EventTicket(HOST, "E1", "O1", "otok", "enc1", "t1", "s1", "12", "A", "5"),
        EventTicket(HOST, "E1", "O1", "otok", "enc1", "t2", "s2", "13", "A", "5"))
      val queue = TmxNetworkRequestQueue()
      val model = TmxTransferDialogModel(app, Patterns.EMAIL_ADDRESS, queue, tickets,
        TmxTransferDetailsRepo(app, queue), UserInfoManager.getInstance(app), ConfigManager())
      // initiateTransfer sends selectedTickets, which is set apart from the ticket list the model
      // was built with.
      model.selectedTickets = tickets
      model.setEmailOrPhone(System.getProperty("recipient", "friend@mail.example"))
      model.setContactName("Sam", "Friend")
      model.note = "Enjoy the game"
      // The listener is called off the test thread, so its answer is passed back through this
      // blocking queue.
      val answers = LinkedBlockingQueue<Pair<Int, String?>>()
      // runBlocking waits for initiateTransfer, which returns the body it sent, or null when
      // nothing is selected.
      val sent = runBlocking {
        model.initiateTransfer(object : TmxNetworkRequestListener {
          override fun onResponse(response: String?) { answers.add(200 to response) }
          override fun onError(statusCode: Int, error: String?) { answers.add(statusCode to error) }
        })
      }
      println("model sent: $sent")
      // poll gives null after ten seconds without an answer, and !! then throws.
      val (code, answer) = answers.poll(10, SECONDS)!!
      println("answer: $code $answer")
      // A 200 is parsed into transferInitiateResponseBody; any other code is turned into a
      // TmxTransferError.
      if (code == 200) model.handleTransferResponse(answer)
      else println("error: ${model.handleTransferErrorResponse(code, answer)}")
      println("transfer: ${model.transferInitiateResponseBody}")
    } finally {
      old?.let { System.setProperty("dranotix.tickets.baseUrl", it) } ?: System.clearProperty("dranotix.tickets.baseUrl")
      server.stop(0)
    }
  }
}
