/*
 * Drives the registration screen of SpinolocoFullAuthFlow under Robolectric against the local
 * server that StubServer.start() runs, typing into the fragment's binding and reading colours and
 * messages back from it. Before each test, setUp starts the server, which is a no-op if it already
 * listens, builds the activity and takes the registration fragment from the host's child
 * fragments. The tests wait by polling and idling the main looper, because answers from the
 * network are handed back to that looper from other threads. The register button counts as active
 * when its hint text colour is black and as inactive when it is white.
 */
package com.example.spinoloco

import android.graphics.Color
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.example.core.data.UserSharedPreferences
import com.example.core.network.RetrofitAuthService
import com.example.core.repositories.UserRepository
import com.example.spinoloco.main.ui.auth.SpinolocoFullAuthFlow
import com.example.spinoloco.main.ui.auth.SpinolocoRegFragment
import java.time.Duration
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import utils.setWordsClickListener
import com.example.core.R as CoreR

/** Register, from SpinolocoFullAuthFlow, against the stand-in and the Seon stand-in. */
@RunWith(RobolectricTestRunner::class)
class RegisterFlowTest {
    /**
     * The nanoTime suffix gives each test instance an address that no earlier test used, because
     * the server keeps its accounts in memory for as long as its process lives, and a repeated
     * address would be refused as email.already.exists.
     */
    private val email = "reg${System.nanoTime()}@mail.example"
    private lateinit var activity: SpinolocoFullAuthFlow
    private lateinit var fragment: SpinolocoRegFragment

    @Before
    fun setUp() {
        StubServer.start()
        activity = Robolectric.buildActivity(SpinolocoFullAuthFlow::class.java).setup().get()
        // The cast holds only while the flow opens on the registration fragment as the first child
        // of the host fragment; any other first screen makes setUp throw.
        fragment = activity.supportFragmentManager.findFragmentById(R.id.spinoloco_fullAuth_host)!!
            .childFragmentManager.fragments.first() as SpinolocoRegFragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(check: () -> Boolean) {
        // The loop runs up to 300 rounds of idle, check and a 20 ms sleep, so about 6 s of wall
        // time plus idle time, before it fails. The check follows each idle so that results posted
        // back to the main looper are applied before they are tested.
        repeat(300) { idle(); if (check()) return; Thread.sleep(20) }
        error("timed out")
    }

    private fun active() = fragment.binding.regBtn.currentHintTextColor == Color.BLACK

    /** Fails the auth API's calls in flight with an IOException, as a dropped connection would. */
    private fun failAuthCalls() = ((RetrofitAuthService::class.java.getDeclaredField("retrofit\$delegate")
        .apply { isAccessible = true }.get(null) as Lazy<*>).value as Retrofit).callFactory().let { it as OkHttpClient }
        .dispatcher.cancelAll()

    @Test
    fun validInputRegistersOnTheStandInAndLogsIn() {
        assertNotNull(fragment.fp)
        fragment.binding.email.setText(email)
        fragment.binding.password.setText("Secret12")
        // The test clicks only once the button has turned active, because the form may judge its
        // fields asynchronously.
        waitUntil { active() }
        fragment.binding.regBtn.performClick()
        // The activity finishing is the only sign the test uses that registration and login
        // completed.
        waitUntil { activity.isFinishing }
        assertTrue(UserSharedPreferences.isLoggedIn)
        val user = UserRepository.userData!!
        // The server's profile falls back to EUR when no currency is sent, so USD here, like the
        // other three values, shows what the app put in its registration request.
        assertEquals(listOf(email, "USD", "EN", "en"), listOf(user.email, user.currency, user.citizenship, user.language))
        // Registering the same address through the control call proves that the account exists on
        // the server, because the server then answers 409 with email.already.exists.
        assertTrue(StubServer.register(email, "Other123").contains("email.already.exists"))
    }

    @Test
    fun aFailedRegistrationRequestShowsTheLoginError() {
        fragment.binding.email.setText(email)
        fragment.binding.password.setText("Secret12")
        waitUntil { active() }
        fragment.binding.regBtn.performClick()
        // The test cancels the client's calls straight after the click. This works only while the
        // registration call is still queued or running, and the app then sees an IOException.
        failAuthCalls()
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(CoreR.string.global_login_error) }
        // After the failure the flow stays open rather than finishing.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun emailStatesShowTheirMessagesAndKeepTheButtonInactive() {
        val taken = "taken${System.nanoTime()}@mail.example"
        // The address is registered first so that the server's email check reports it as taken.
        StubServer.register(taken, "Secret12")
        val b = fragment.binding
        fun shows(id: Int) = b.emailError.visibility == View.VISIBLE && b.emailError.text.toString() == fragment.getString(id)
        // The field's own watcher hides the message on each edit: the states show once typing pauses and focus leaves.
        fun typeAndLeave(text: String) {
            b.email.requestFocus()
            b.email.setText(text)
            // Advancing the looper clock by 500 ms runs any delayed check that is scheduled after
            // the text changes, before focus moves to the password field.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            b.password.requestFocus()
            idle()
        }
        b.password.setText("Secret12")
        typeAndLeave("abc")
        // Three characters with no @ must show the not-enough message.
        assertTrue(shows(CoreR.string.not_enough_email_spinoloco))
        typeAndLeave("ab#cd@mail.example")
        // A # in the local part must show the incorrect-address message, although the address is
        // otherwise well formed.
        assertTrue(shows(CoreR.string.emailIsIncorrect_forgot_spinoloco))
        // Focus does not move here: the exists warning depends on a server answer, so the test
        // polls with waitUntil instead of idling once.
        b.email.setText(taken)
        waitUntil { shows(CoreR.string.warning_email_exists_spinoloco) }
        assertEquals(Color.WHITE, b.regBtn.currentHintTextColor)
    }

    @Test
    fun eachPasswordRuleMarksItsHintAndKeepsTheButtonInactive() {
        val b = fragment.binding
        val green = activity.getColor(R.color.registration_green)
        b.email.setText(email)
        // Each password breaks one rule and is paired with the hint it must turn red: "Abcde1" has
        // only 6 characters, "Abcdefgh" has no digit, "ABCDEFG1" has no lowercase letter,
        // "Abcdefgé1" holds é and "Abcd efg1" holds a space.
        mapOf(
            "Abcde1" to b.tvCharacterCount, "Abcdefgh" to b.tvOneNumber, "ABCDEFG1" to b.tvatLeastOneLowercase,
            "Abcdefgé1" to b.tvLatinLetteres, "Abcd efg1" to b.tvUpperCase
        ).forEach { (password, hint) ->
            b.password.setText(password)
            idle()
            // The password is passed as the assertion message, so a failure names the case that
            // broke.
            assertEquals(password, Color.RED, hint.currentTextColor)
            assertEquals(password, Color.WHITE, b.regBtn.currentHintTextColor)
        }
        // "Abcdefg1" passes every rule above (8 characters, a digit, upper and lower case, only
        // Latin letters, no space), so all five hints must turn green.
        b.password.setText("Abcdefg1")
        waitUntil { active() }
        listOf(b.tvCharacterCount, b.tvOneNumber, b.tvatLeastOneLowercase, b.tvLatinLetteres, b.tvUpperCase)
            .forEach { assertEquals(green, it.currentTextColor) }
    }

    @Test
    fun aTermsKeyMissingFromTheTextLeavesItPlain() {
        val view = fragment.binding.termsAndConditions
        // In "Read the terms" the key "terms" starts at index 9, after "Read " (0–4) and "the "
        // (5–8). "privacy" does not occur, so it must add no span.
        view.setWordsClickListener("Read the terms", mapOf("privacy" to {}, "terms" to {}))
        val text = view.text as Spanned
        // Exactly one clickable span is expected, and it starts at 9.
        assertEquals(listOf(9), text.getSpans(0, text.length, ClickableSpan::class.java).map { text.getSpanStart(it) })
    }
}
