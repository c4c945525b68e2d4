/*
 * Tests TmxTransferDialogModel against a loopback HttpServer. The server records each request's
 * method, path, token headers and body, and answers with whatever status and reply are current.
 * The base-url system property points the SDK at the server for each test and is restored
 * afterwards. A shared listener pushes each answer onto a blocking queue as code and text, so
 * tests wait for asynchronous replies through sent() and answer(). model() builds the model with
 * the same collaborators as the SDK and selects all of its tickets.
 */
package com.dranotix.tickets.transfer

import android.util.Patterns
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.eventlist.EventSource.*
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
import java.util.concurrent.TimeUnit.MILLISECONDS
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TmxTransferDialogModelTest {
  /**
   * Getters, so each access reads the application Robolectric set up for the current test.
   */
  private val app get() = RuntimeEnvironment.getApplication()
  private val tokens get() = TokenManager.getInstance(app)
  private val queue = TmxNetworkRequestQueue()
  /**
   * Port 0 picks any free loopback port; the handler is added and the server started in start.
   */
  private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
  private val received = LinkedBlockingQueue<String>()
  private val bodies = LinkedBlockingQueue<String>()
  private val answers = LinkedBlockingQueue<String>()
  /**
   * Volatile because the server thread reads status and reply while a test may change them between
   * requests.
   */
  @Volatile private var status = 200
  @Volatile private var reply = "{}"
  private var oldBase: String? = null
  /**
   * Each answer goes onto the queue as the code, a space and the text, so tests strip "200 "
   * before handing a response to the model.
   */
  private val listener = object : TmxNetworkRequestListener {
    override fun onResponse(response: String?) { answers.add("200 $response") }
    override fun onError(statusCode: Int, error: String?) { answers.add("$statusCode $error") }
  }

  @Before fun start() {
    server.createContext("/") { ex ->
      val h = ex.requestHeaders.filterKeys { "token" in it.lowercase() }.map { (k, v) -> k.lowercase() + "=" + v[0] }.sorted()
      // Token headers are lowercased, cut to their first value and sorted. A record then reads
      // like POST /host/events/E1/transfers [access-token-host=h1], whatever order the headers
      // came in.
      received.add("${ex.requestMethod} ${ex.requestURI.path} $h")
      bodies.add(ex.requestBody.readBytes().decodeToString())
      val out = reply.toByteArray()
      // status and reply are read per request, so a test can switch to an error between two sends.
      ex.sendResponseHeaders(status, out.size.toLong())
      ex.responseBody.use { it.write(out) }
    }
    server.start()
    // The previous value is kept so stop can restore it.
    oldBase = System.setProperty("dranotix.tickets.baseUrl", "http://localhost:${server.address.port}")
  }

  @After fun stop() {
    // When oldBase is set, let yields setProperty's result, which is the non-null test URL. So
    // clearProperty runs only when there was no earlier value.
    oldBase?.let { System.setProperty("dranotix.tickets.baseUrl", it) } ?: System.clearProperty("dranotix.tickets.baseUrl")
    server.stop(0)
  }

  /**
   * Five-second waits return null on timeout, so a missing request or answer fails an assertion
   * instead of hanging.
   */
  private fun sent() = received.poll(5000, MILLISECONDS)
  private fun answer() = answers.poll(5000, MILLISECONDS)

  /**
   * The two flags go to ConfigManager as the HOST and ARCHTICS MFA flags, and every given ticket
   * is selected.
   */
  private fun model(vararg tickets: EventTicket, mfaHost: Boolean = false, mfaArchtics: Boolean = false) =
    TmxTransferDialogModel(app, Patterns.EMAIL_ADDRESS, queue, tickets.toList(), TmxTransferDetailsRepo(app, queue),
      UserInfoManager.getInstance(app), ConfigManager(mfaHost, mfaArchtics)).apply { selectedTickets = tickets.toList() }

  /**
   * initiateTransfer returns the body it sent, or null when it sends nothing.
   */
  private fun TmxTransferDialogModel.send() = runBlocking { initiateTransfer(listener) }

  /**
   * The tok, enc, t1 and s1 values come back in the body as orderToken, encodedOrderId, ticketIds
   * and segmentIds.
   */
  private fun hostTicket() = EventTicket(HOST, "E1", "O1", "tok", "enc", "t1", "s1")

  @Test fun recipientFromEmailOrPhoneAndName() {
    val m = model()
    m.setEmailOrPhone("ann@mail.example")
    // The first name is trimmed of spaces and tabs, and a null last name becomes an empty string.
    m.setContactName(" Ann\t", null)
    assertEquals(listOf("ann@mail.example", null, "Ann", ""), listOf(m.contactEmail, m.contactPhone, m.contactFirstName, m.contactLastName))
    m.setEmailOrPhone("+1 (555) 010-0199")
    assertEquals(listOf("noreply@mail.example", "15550100199"), listOf(m.contactEmail, m.contactPhone))
    // Reset leaves all four fields as empty strings, not null.
    m.resetContactDetails()
    assertEquals(listOf("", "", "", ""), listOf(m.contactEmail, m.contactPhone, m.contactFirstName, m.contactLastName))
  }

  @Test fun initiateTransferSendsTheBodyWithTheTokenToTheTransferUrl() {
    tokens.setAccessToken(BackendName.HOST, "h1")
    val m = model(hostTicket())
    m.setEmailOrPhone("ann@mail.example")
    m.setContactName("Ann", "Lee")
    m.note = "hi"
    val body = m.send()
    // Null fields are left out: a HOST ticket has no isArchtics, and an email recipient has no
    // phone.
    assertEquals("""{"eventId":"E1","orderToken":"tok","encodedOrderId":"enc","segmentIds":["s1"],"ticketIds":["t1"],"note":"hi",""" +
      """"recipient":{"firstName":"Ann","lastName":"Lee","email":"ann@mail.example"}}""", body)
    // A HOST ticket goes to /host/events/E1/transfers with only the HOST token.
    assertEquals("POST /host/events/E1/transfers [access-token-host=h1]", sent())
    // The server received exactly the body that initiateTransfer returned.
    assertEquals(body, bodies.take())
    assertEquals("200 {}", answer())
  }

  @Test fun answerGetsRecipientNoteAndTypeAndAnErrorDropsTheTickets() {
    val m = model(hostTicket())
    // Entered as a phone, 555-0100 goes into the body as +5550100, next to the noreply email.
    m.setEmailOrPhone("555-0100")
    m.note = "n"
    reply = """{"transferId":"T9","status":"PENDING"}"""
    val body = m.send()!!
    // The server's transferId and status are joined by the recipient, note and SMS type taken from
    // the request.
    m.handleTransferResponse(answer().removePrefix("200 "))
    assertEquals(TmxInitiateTransferResponseBody("T9", "PENDING", InitiateTransferPostBody.TransferRecipient(null, null,
      "noreply@mail.example", "+5550100"), "n", TransferRecipientType.RECIPIENT_TYPE_SMS), m.transferInitiateResponseBody)
    status = 500
    reply = "boom"
    assertTrue(""""phone":"+5550100"""" in body)
    // Sending again with the same state gives the same body, and transferringTickets stays set
    // until the error is handled.
    assertEquals(body, m.send())
    assertNotNull(m.transferringTickets)
    assertEquals("500 boom", answer())
    assertEquals(TmxTransferError.GENERIC, m.handleTransferErrorResponse(500, "boom"))
    // Handling the error drops transferringTickets.
    assertNull(m.transferringTickets)
  }

  @Test fun transferDetailsGiveEachMatchingTicketTheTransferIdOfItsItem() {
    tokens.setAccessToken(BackendName.ARCHTICS, "a1")
    // Four ARCHTICS tickets of event E7, told apart by their seat, section and row labels.
    val tickets = listOf(EventTicket(ARCHTICS, "E7", mTicketId = "t1", mSeatLabel = "1", mSectionLabel = "A", mRowLabel = "5"),
      EventTicket(ARCHTICS, "E7", mTicketId = "t2", mSeatLabel = "2", mSectionLabel = "A", mRowLabel = "5"),
      EventTicket(ARCHTICS, "E7", mTicketId = "t3", mSeatLabel = "3", mSectionLabel = "B", mRowLabel = "6"),
      EventTicket(ARCHTICS, "E7", mTicketId = "t4", mSeatLabel = "4", mSectionLabel = "B", mRowLabel = "6"))
    val m = model(*tickets.toTypedArray())
    // A transfer is sent first, and its answer is taken off the queue, before details are asked
    // for.
    m.send()
    answer()
    reply = """[{"transferId":"X","tickets":[{"seatLabel":"1","sectionLabel":"a","rowLabel":"5"},""" +
      """{"seatLabel":"2","sectionLabel":"A","rowLabel":"5"}]},{"transferId":"Y","tickets":[{"seatLabel":"3","sectionLabel":"B","rowLabel":"6"}]}]"""
    m.getTransferDetailsArchtics(listener)
    // This discards the record of the transfer POST.
    sent()
    // The details GET uses the event id in its path and carries only the ARCHTICS token.
    assertEquals("GET /archtics/events/E7/transfers [access-token-archtics=a1]", sent())
    m.processTransferDetailsResponse(answer().removePrefix("200 "))
    // Tickets are matched to items by seat, section and row. t1 gets X even though the item's
    // section is a rather than A, t2 gets X, t3 gets Y, and t4 matches nothing and stays null. The
    // ids are written onto the ticket objects themselves.
    assertEquals(listOf("X", "X", "Y", null), tickets.map { it.mTransferId })
  }

  @Test fun recipientEqualsSenderIgnoringCase() {
    // The sender's email is the HOST member info stored here.
    UserInfoManager.getInstance(app).storeMemberInfo(BackendName.HOST, UserInfoManager.MemberInfo("Ann@Mail.example"))
    val m = model()
    m.setEmailOrPhone("ann@mail.EXAMPLE")
    assertTrue(m.isRecipientEqualSender())
    m.setEmailOrPhone("bob@mail.example")
    assertFalse(m.isRecipientEqualSender())
  }

  @Test fun bodyPerSource() {
    // Each call selects the given tickets and returns the body paired with transferringTickets.
    fun body(vararg t: EventTicket) = model(*t).run { setEmailOrPhone("a@mail.example"); send() to transferringTickets }
    val host = hostTicket()
    // For HOST tickets, the body takes eventId, orderToken, encodedOrderId and segmentIds from the
    // first ticket, while ticketIds lists both tickets.
    assertEquals("""{"eventId":"E1","orderToken":"tok","encodedOrderId":"enc","segmentIds":["s1"],"ticketIds":["t1","t2"],""" +
      """"recipient":{"email":"a@mail.example"}}""" to listOf(host), body(host, EventTicket(HOST, "E1", "O2", "tok2", "enc2", "t2", "s2")))
    val arch = EventTicket(ARCHTICS, "E2", "O1", "tok", "enc", "t3", "s3")
    // For ARCHTICS, only the ticket of the first ticket's event E2 is sent, with isArchtics true
    // and no order fields; the E3 ticket is left out.
    assertEquals("""{"eventId":"E2","ticketIds":["t3"],"isArchtics":true,"recipient":{"email":"a@mail.example"}}""" to listOf(arch),
      body(arch, EventTicket(ARCHTICS, "E3", "O1", "tok", "enc", "t4", "s4")))
    // MICROFLEX tickets of one event send both ticket ids, with only eventId beside them.
    assertEquals("""{"eventId":"E4","ticketIds":["t5","t6"],"recipient":{"email":"a@mail.example"}}""",
      body(EventTicket(MICROFLEX, "E4", "O1", "tok", "enc", "t5", "s5"), EventTicket(MICROFLEX, "E4", "O2", "tok", "enc", "t6")).first)
  }

  @Test fun mfaUrlAndDvtFollowTheFlagOfTheTicketsSource() {
    // The DVT is expected to start with this member id and a dot.
    UserInfoManager.getInstance(app).memberId = "m1"
    tokens.setAccessToken(BackendName.HOST, "h1")
    tokens.setAccessToken(BackendName.ARCHTICS, "a1")
    // A HOST ticket under mfaHost goes to the /mfa/ path and carries the DVT header.
    model(hostTicket(), mfaHost = true).send()
    assertTrue(sent().matches(Regex("""POST /mfa/host/events/E1/transfers \[access-token-host=h1, device-verification-token=m1\..+]""")))
    // An ARCHTICS ticket ignores mfaHost: it uses the plain path and sends no DVT.
    model(EventTicket(ARCHTICS, "E2"), mfaHost = true).send()
    assertEquals("POST /archtics/events/E2/transfers [access-token-archtics=a1]", sent())
  }

  @Test fun backendsEnabledPerToken() {
    tokens.setAccessToken(BackendName.HOST, "h1")
    tokens.setAccessToken(BackendName.MICROFLEX, "x1")
    // An ARCHTICS ticket sends no token header while no ARCHTICS token is stored, even though HOST
    // and MICROFLEX tokens are.
    model(EventTicket(ARCHTICS, "E2")).send()
    assertEquals("POST /archtics/events/E2/transfers []", sent())
    model(EventTicket(MICROFLEX, "E4")).send()
    // A MICROFLEX ticket sends both the HOST and MICROFLEX tokens.
    assertEquals("POST /microflex/events/E4/transfers [access-token-host=h1, access-token-microflex=x1]", sent())
  }

  @Test fun errorCodes() {
    tokens.setAccessToken(BackendName.HOST, "h1")
    val m = model(hostTicket(), mfaHost = true)
    // Stored after the model is built; tokens are read each time a request is sent.
    tokens.setAccessToken(BackendName.ARCHTICS, "a1")
    fun unauthorizedAfterSending(ticket: EventTicket): List<String> {
      m.selectedTickets = listOf(ticket)
      m.send()
      answer()
      assertEquals(TmxTransferError.GENERIC, m.handleTransferErrorResponse(400, "Unauthorized"))
      return listOf(tokens.getAccessToken(BackendName.HOST), tokens.getAccessToken(BackendName.ARCHTICS))
    }
    // A 400 whose text is not Unauthorized leaves the tokens alone.
    assertEquals(TmxTransferError.GENERIC, m.handleTransferErrorResponse(400, "Bad request"))
    assertEquals("h1", tokens.getAccessToken(BackendName.HOST))
    val (host, archtics) = unauthorizedAfterSending(EventTicket(ARCHTICS, "E2"))
    assertEquals("h1", host)
    // Unauthorized after an ARCHTICS send changes only the ARCHTICS token.
    assertNotEquals("a1", archtics)
    val (hostAfterHost, archticsAfterHost) = unauthorizedAfterSending(hostTicket())
    // After a HOST send, it changes only the HOST token.
    assertNotEquals("h1", hostAfterHost)
    assertEquals(archtics, archticsAfterHost)
    // A 403 after a HOST send with mfaHost gives INVALID_DVT; the same code without MFA gives
    // GENERIC.
    assertEquals(TmxTransferError.INVALID_DVT, m.handleTransferErrorResponse(403, null))
    assertEquals(TmxTransferError.GENERIC, model(hostTicket()).handleTransferErrorResponse(403, null))
  }

  @Test fun emptySelectionAndBadDetailsChangeNothing() {
    val m = model()
    // No tickets and a null selection both send nothing and return null.
    assertNull(m.send())
    m.selectedTickets = null
    assertNull(m.send())
    m.getTransferDetailsArchtics(listener)
    // With nothing sent, asking for details makes no request within 300 ms.
    assertNull(received.poll(300, MILLISECONDS))
    val t = hostTicket()
    // Bodies that are not JSON, or are empty, are ignored and leave mTransferId unset.
    model(t).run { send(); processTransferDetailsResponse("not json"); processTransferDetailsResponse("") }
    assertNull(t.mTransferId)
  }
}
