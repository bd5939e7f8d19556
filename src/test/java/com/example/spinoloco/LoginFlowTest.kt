/*
 * Runs the log-in and forgot-password screens of LoginOnlySpinolocoActivity against StubServer
 * under Robolectric. setUp registers a fresh account with a first name, VIP level and balance,
 * then builds the activity. screen returns the fragment shown in the login nav host, so it is
 * looked up again after each navigation. Tests type into that fragment's binding, tap, and use
 * waitUntil to pump the looper until the reply shows as finishing, a visible error or a toast.
 * Success is checked in UserSharedPreferences and UserRepository, which keep the session outside
 * the activity.
 */
package com.example.spinoloco

import android.graphics.Color
import android.os.Looper
import android.view.View
import com.example.core.data.UserSharedPreferences
import com.example.core.network.LoginRequest
import com.example.core.repositories.AuthenticationRepository
import com.example.core.repositories.UserRepository
import com.example.spinoloco.main.ui.auth.ForgotPassword
import com.example.spinoloco.main.ui.auth.LoginOnlySpinolocoActivity
import com.example.spinoloco.main.ui.auth.SpinolocoLogin
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Log in and forgot password, from LoginOnlySpinolocoActivity, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    /**
     * nanoTime keeps the address unique among accounts that persist across tests.
     */
    private val email = "ana${System.nanoTime()}@mail.example"
    private lateinit var activity: LoginOnlySpinolocoActivity

    @Before
    fun setUp() {
        StubServer.start()
        // The extra pairs set profile fields the login reply is expected to carry back.
        StubServer.register(email, "Secret12", "firstName" to "Ana", "vipLevel" to 3, "balance" to 42.5)
        activity = Robolectric.buildActivity(LoginOnlySpinolocoActivity::class.java).setup().get()
    }

    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.login_only_nav_host_spinoloco)!!
        .childFragmentManager.fragments.last()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(check: () -> Boolean) {
        // Up to 300 turns of idling plus a 20 ms sleep, then the test fails with "timed out".
        repeat(300) { idle(); if (check()) return; Thread.sleep(20) }
        error("timed out")
    }

    /**
     * The loader is looked up by id; null means it has not been added to the layout.
     */
    private fun loader(): View? = activity.findViewById(R.id.progressLayout)

    @Test
    fun logInStoresTheSessionAndFinishes() {
        val b = (screen() as SpinolocoLogin).binding
        b.email.setText(email)
        b.password.setText("Secret12")
        b.logInButton.performClick()
        idle()
        // The loader must already be visible right after the tap, before any reply is handled.
        assertEquals(View.VISIBLE, loader()?.visibility)
        waitUntil { activity.isFinishing }
        assertTrue(UserSharedPreferences.isLoggedIn)
        assertTrue(UserSharedPreferences.accessToken.length > 10 && UserSharedPreferences.refreshToken.length > 10)
        // expDate is stored as a millisecond string and must lie in the future.
        assertTrue(UserSharedPreferences.expDate.toLong() > System.currentTimeMillis())
        assertEquals(3, UserSharedPreferences.getVipStatus())
        // The initial is the first letter of firstName, so "Ana" gives "A".
        assertEquals("A", UserSharedPreferences.initialLetter)
        assertEquals(email, UserRepository.userData?.email)
        // The balance 42.5 is kept as the text "42.5".
        assertEquals("42.5", UserRepository.userBalancee)
        assertTrue(UserRepository.userState.value)
    }

    @Test
    fun logInWithNeitherFirstNameNorNicknameStoresNoInitial() {
        val plain = "plain${System.nanoTime()}@mail.example"
        // A blank nickname and no first name leave nothing to take an initial from, so an empty
        // initial is stored.
        StubServer.register(plain, "Secret12", "nickName" to "")
        val b = (screen() as SpinolocoLogin).binding
        b.email.setText(plain)
        b.password.setText("Secret12")
        b.logInButton.performClick()
        waitUntil { activity.isFinishing }
        assertTrue(UserSharedPreferences.isLoggedIn)
        assertEquals("", UserSharedPreferences.initialLetter)
    }

    @Test
    fun logInByNicknameReachesTheAccount() {
        val nick = "nick${System.nanoTime()}"
        StubServer.register("$nick@mail.example", "Secret12", "nickName" to nick)
        // The nickname login goes through the repository directly and only the HTTP status is
        // checked.
        val reply = runBlocking { AuthenticationRepository().login(LoginRequest(nickname = nick, password = "Secret12")) }
        assertEquals(200, reply.code())
    }

    @Test
    fun wrongPasswordShowsTheErrorAndHidesTheLoader() {
        val b = (screen() as SpinolocoLogin).binding
        b.email.setText(email)
        b.password.setText("Wrong123")
        b.logInButton.performClick()
        // The error must become visible, and the loader must then be hidden again.
        waitUntil { b.emailError.visibility == View.VISIBLE }
        assertEquals(View.GONE, loader()?.visibility)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun logInButtonNeedsFourEmailAndSixPasswordCharacters() {
        val b = (screen() as SpinolocoLogin).binding
        b.email.setText("abcd")
        b.password.setText("abcde")
        // The four-character email passes but the five-character password is one short, so the
        // hint colour stays white and a tap starts nothing, leaving no loader.
        assertEquals(Color.WHITE, b.logInButton.currentHintTextColor)
        b.logInButton.performClick()
        idle()
        assertNull(loader())
        // A sixth character enables the button, which turns its hint colour black.
        b.password.setText("abcdef")
        assertEquals(Color.BLACK, b.logInButton.currentHintTextColor)
    }

    @Test
    fun forgotPasswordSendsTheResetAndCloses() {
        (screen() as SpinolocoLogin).binding.forgot.performClick()
        idle()
        val b = (screen() as ForgotPassword).binding
        b.email.setText(email)
        b.regBtn.performClick()
        // The toast appears first, but the screen is still open at that point.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Check your mail" }
        assertFalse(activity.isFinishing)
        // The screen closes after a delay that one second of looper time covers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun forgotPasswordRejectsAnInvalidOrUnknownEmail() {
        (screen() as SpinolocoLogin).binding.forgot.performClick()
        idle()
        val b = (screen() as ForgotPassword).binding
        b.email.setText("nobody@mail")
        // "nobody@mail" is not accepted, so the button stays white; a well-formed but unregistered
        // address turns it black.
        assertEquals(Color.WHITE, b.regBtn.currentHintTextColor)
        b.email.setText("nobody${System.nanoTime()}@mail.example")
        assertEquals(Color.BLACK, b.regBtn.currentHintTextColor)
        b.regBtn.performClick()
        // An unknown address shows emailError, and no toast is shown.
        waitUntil { b.emailError.visibility == View.VISIBLE }
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
