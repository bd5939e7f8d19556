/*
 * Tests the older LoginActivity against StubServer's legacy login endpoint. It checks that
 * NetworkHelper.accsess_token is set, and the screen closed, only when the login succeeds. login
 * fills the form, taps the button and idles until the given condition holds, returning the
 * activity either way so the assertions report the final state. The last test builds calls through
 * three ApiService objects and reads back their methods, bodies and query values.
 */
package com.example.spinoloco

import android.os.Looper
import com.example.spinoloco.authentification.LoginActivity
import com.example.casino.data.network.CasinoApiService
import com.example.spinoloco.network.ApiService
import com.example.spinoloco.network.NetworkHelper
import com.example.sport.data.network.SportApiService
import java.io.IOException
import java.util.UUID
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The legacy login screen against the stand-in's legacy login endpoint. */
@RunWith(RobolectricTestRunner::class)
class LegacyLoginTest {

    /**
     * A random UUID keeps the registered account new for each test instance.
     */
    private val email = "legacy-${UUID.randomUUID()}@mail.example"

    @Before
    fun setUp() {
        StubServer.start()
        StubServer.register(email, "Secret123")
        // The token is global state kept between tests, and it is cleared so the checks see only
        // this login. The log is cleared so a failure line from an earlier test cannot satisfy the
        // wait.
        NetworkHelper.accsess_token = ""
        ShadowLog.clear()
    }

    /** Types the credentials, taps login and waits (bounded) for the answer to be handled. */
    private fun login(password: String, done: (LoginActivity) -> Boolean): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.emailField.setText(email)
        activity.binding.passwordField.setText(password)
        activity.binding.loginButton.performClick()
        // Up to 200 turns of idling plus a 50 ms sleep, about 10 s of real time, before giving up
        // without failing.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(activity)) return activity
            Thread.sleep(50)
        }
        return activity
    }

    @Test
    fun registeredAccountKeepsTheTokenAndClosesTheScreen() {
        val activity = login("Secret123") { it.isFinishing }
        assertTrue(activity.isFinishing)
        assertNotEquals("", NetworkHelper.accsess_token)
    }

    @Test
    fun refusedLoginKeepsTheScreenOpen() {
        // A refused login shows only as a log line under tag TAG with this message, so the wait
        // watches the log.
        val activity = login("Wrong123") { ShadowLog.getLogsForTag("TAG").any { it.msg == "DataWithErrorResult.Failure" } }
        assertTrue(ShadowLog.getLogsForTag("TAG").any { it.msg == "DataWithErrorResult.Failure" })
        assertFalse(activity.isFinishing)
        assertEquals("", NetworkHelper.accsess_token)
    }

    @Test
    fun theThreeApiServicesSendWhatTheyAreGiven() {
        // The JSON has escaped quotes and a backslash, and the query holds a space, &, = and #.
        // Both must come through unchanged: the body byte for byte, and the query value after
        // encoding and decoding.
        val json = """{"name":"say \"hi\" C:\\x"}"""
        val query = hashMapOf("q" to "a b&c=d#e")
        // Closes any response the calls receive and ignores failures.
        val ignore = object : Callback {
            override fun onFailure(call: Call, e: IOException) {}
            override fun onResponse(call: Call, response: Response) = response.close()
        }
        // Writes the request body into an okio Buffer and reads it back as UTF-8.
        fun Call.body() = Buffer().also { request().body!!.writeTo(it) }.readUtf8()
        val url = "https://api.example/echo"
        for (calls in listOf(
            Triple(ApiService.get(url, json, HashMap(), ignore), ApiService.post(url, json, HashMap(), ignore), ApiService.get(url, query, HashMap(), ignore)),
            Triple(SportApiService.get(url, json, HashMap(), ignore), SportApiService.post(url, json, HashMap(), ignore), SportApiService.get(url, query, HashMap(), ignore)),
            Triple(CasinoApiService.get(url, json, HashMap(), ignore), CasinoApiService.post(url, json, HashMap(), ignore), CasinoApiService.get(url, query, HashMap(), ignore)))) {
            // The get variant given a JSON string still uses GET yet carries the JSON as a body,
            // as post does.
            assertEquals("GET", calls.first.request().method)
            assertEquals(json, calls.first.body())
            assertEquals(json, calls.second.body())
            // queryParameter decodes the value, so an equal result shows the reserved characters
            // were encoded, not split.
            assertEquals("a b&c=d#e", calls.third.request().url.queryParameter("q"))
        }
    }
}
