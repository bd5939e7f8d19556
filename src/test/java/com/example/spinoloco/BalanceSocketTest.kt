/*
 * Tests the balance socket against StubServer, which starts before each test. A logged-in main
 * screen must show every total the server pushes until the socket is stopped. A bad token must
 * give a connection that opens and is then reported closed.
 */
package com.example.spinoloco

import android.os.Looper
import com.example.core.data.UserSharedPreferences
import com.example.core.network.LoginRequest
import com.example.core.network.balanceWebSocket.BalanceWebSocketClient
import com.example.core.network.balanceWebSocket.VmSocketListener
import com.example.core.repositories.AuthenticationRepository
import com.example.spinoloco.main.ui.MainActivity
import com.example.spinoloco.main.ui.WebViewFragment
import java.time.Duration
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The balance socket feeds the top bar. */
@RunWith(RobolectricTestRunner::class)
class BalanceSocketTest {
    @Before
    fun standIn() = StubServer.start()

    private fun waitFor(what: String, done: () -> Boolean) {
        // Runs up to 300 rounds, each advancing 100 ms of looper time and sleeping 20 ms, which is
        // about 30 s of looper time and 6 s of sleep before the test fails. The sleep gives the
        // socket's own threads time to deliver.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    @Test
    fun loggedInMainScreenShowsEachBalanceTheSocketSendsUntilStopped() {
        // nanoTime keeps the address unique, so registering never collides with a user from an
        // earlier test.
        val email = "balance${System.nanoTime()}@mail.example"
        StubServer.register(email, "Secret123")
        val user = runBlocking { AuthenticationRepository().login(LoginRequest(email = email, password = "Secret123")) }.body()!!
        // The token and the logged-in flag are stored before MainActivity is built, so the main
        // screen starts logged in.
        UserSharedPreferences.updateAccessToken(user.accessToken)
        UserSharedPreferences.setLoggedInStatus(true)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
            .childFragmentManager.fragments.last() as WebViewFragment
        val amount = fragment.binding.topBar.amount
        val currency = UserSharedPreferences.currencySymbol
        // A total is the currency symbol, a space and two decimals, so 12.5 is shown as "$currency
        // 12.50".
        waitFor("the first total") { amount.text.toString() == "$currency 0.00" }
        assertEquals(true, fragment.viewModel.isSocketConnected.value)

        StubServer.balance(email, 12.5)
        waitFor("the new total") { amount.text.toString() == "$currency 12.50" }

        fragment.stopWebSocket()
        waitFor("the socket closed") { !fragment.viewModel.isSocketConnected.value }
        // Polls until StubServer reports that the pushed balance reached no socket.
        waitFor("the stand-in to drop it") { StubServer.balance(email, 30.0).contains("\"sent\":0") }
    }

    @Test
    fun invalidTokenIsClosedAndReportedDisconnected() {
        val events = Collections.synchronizedList(mutableListOf<String>())
        val client = BalanceWebSocketClient(object : VmSocketListener {
            override fun setConnection(state: Boolean) { events += "connected=$state" }
            override fun setTotal(value: String) { events += "total=$value" }
        })
        client.startSocketConnection("not-a-token")
        waitFor("the refusal") { events.size == 2 }
        // Expects exactly an open followed by a close, and no total.
        assertEquals(listOf("connected=true", "connected=false"), events)
    }
}
