/*
 * Covers start-up through SplashActivity into MainActivity, the WebViewFragment's first page and
 * top bar, the menu overlay, and messages the page sends. startFromSplash runs the splash, waits
 * for the intent it starts and checks that it targets MainActivity. openMain then builds
 * MainActivity from that intent, so the isLogged extra and the stored tokens decide which top bar
 * shows. Page messages are sent by calling the CommonJsInterface object registered on the shadow
 * WebView, and their effects are read from the binding and view model. waitFor pumps the looper
 * for asynchronous replies.
 */
package com.example.spinoloco

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import com.example.core.data.UserSharedPreferences
import com.example.core.network.LoginRequest
import com.example.core.repositories.AuthenticationRepository
import com.example.core.repositories.UserRepository
import com.example.spinoloco.main.domain.helpers.UrlProvider
import com.example.spinoloco.main.ui.MainActivity
import com.example.spinoloco.main.ui.MainMenuFragment
import com.example.spinoloco.main.ui.WebViewFragmentDirections
import com.example.spinoloco.main.ui.WebViewFragment
import com.example.spinoloco.main.ui.auth.LoginOnlySpinolocoActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.spinoloco.splash.SplashActivity
import com.example.spinoloco.webhelpers.CommonJsInterface
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** App start, main casino screen, menu overlay, page -> app messages. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun standIn() = StubServer.start()

    /**
     * The same bounded poll as in the drawer tests: 300 turns of 100 ms looper time plus a 20 ms
     * sleep, then fail.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** Launches the splash and returns the intent it starts MainActivity with. */
    private fun startFromSplash(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // The started intent is consumed when read, so it is kept in next as soon as it appears.
        waitFor("the next activity") { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        return next!!
    }

    private fun openMain(intent: Intent = Intent(app, MainActivity::class.java)): WebViewFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return shownIn(main) as WebViewFragment
    }

    /**
     * The last child of the container's child manager is the destination currently shown.
     */
    private fun shownIn(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.childFragmentManager.fragments.last()

    private fun openMenu(from: Fragment): MainMenuFragment {
        from.findNavController().navigate(WebViewFragmentDirections.toMainMenu())
        shadowOf(Looper.getMainLooper()).idle()
        return shownIn(from.requireActivity() as MainActivity) as MainMenuFragment
    }

    private fun assertLoggedOutTopBar(fragment: WebViewFragment) {
        assertEquals(View.VISIBLE, fragment.binding.topBar.signIn.visibility)
        assertEquals(View.GONE, fragment.binding.topBar.loggedIn.visibility)
    }

    @Test
    fun storedTokensAreRefreshedAndMainOpensLoggedIn() {
        val email = "start${System.nanoTime()}@mail.example"
        StubServer.register(email, "Secret123", "balance" to 25.5)
        // A real login gives a token pair that the splash can then refresh.
        val user = runBlocking { AuthenticationRepository().login(LoginRequest(email = email, password = "Secret123")) }.body()!!
        UserSharedPreferences.updateAccessToken(user.accessToken)
        UserSharedPreferences.updateRefreshToken(user.refreshToken)

        val intent = startFromSplash()
        assertTrue(intent.getBooleanExtra("isLogged", false))
        assertTrue(UserSharedPreferences.isLoggedIn())
        // A changed refresh token shows the splash refreshed the session rather than reusing the
        // stored pair.
        assertNotEquals(user.refreshToken, UserSharedPreferences.refreshToken)
        assertEquals(email, UserRepository.userData!!.email)
        assertEquals("25.5", UserRepository.userBalancee)

        val fragment = openMain(intent)
        assertEquals(View.VISIBLE, fragment.binding.topBar.loggedIn.visibility)
        assertEquals(View.GONE, fragment.binding.topBar.signIn.visibility)
        // The access token is set as a cookie for the games portal domain, with the Bearer prefix.
        assertTrue(CookieManager.getInstance().getCookie("games-portal.example")
            .contains("AuthorizationToken=Bearer " + UserSharedPreferences.accessToken))
    }

    @Test
    fun refusedOrBlankTokensOpenMainLoggedOut() {
        // A fresh install reads the tokens as "null": the refresh is tried and refused.
        startFromSplash()
        assertFalse(UserSharedPreferences.isLoggedIn())
        // Tokens blanked by a log-out: no refresh, MainActivity opens logged out.
        UserSharedPreferences.updateAccessToken("")
        UserSharedPreferences.updateRefreshToken("")
        val intent = startFromSplash()
        // The default here is true, so false proves the splash set the extra to false explicitly.
        assertFalse(intent.getBooleanExtra("isLogged", true))
        assertLoggedOutTopBar(openMain(intent))
    }

    @Test
    fun aBlankAccessTokenOpensMainOnceWithNoRefresh() {
        // A blank access token with a leftover refresh token must not lead to a refresh.
        UserSharedPreferences.updateAccessToken("")
        UserSharedPreferences.updateRefreshToken("left")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("the next activity") { shadowOf(splash).nextStartedActivity != null }
        // After the first start, ten seconds of looper time pass (100 turns of 100 ms), and no
        // second start may appear in that span.
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) }
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun mainScreenLoadsTheStartPageUnderTheLoaderAndOpensMenuAndLogin() {
        val fragment = openMain()
        val web = shadowOf(fragment.binding.webView)
        // The first page is UrlProvider's start screen, loaded while the loader covers it.
        assertEquals(UrlProvider().startScreen, web.lastLoadedUrl)
        // The interface is registered under the script name the page calls.
        assertTrue(web.getJavascriptInterface(CommonJsInterface.winpotEventListenerScriptName) is CommonJsInterface)
        assertEquals(View.VISIBLE, fragment.binding.loaderView.visibility)
        // orEmpty covers a missing cookie string; logged out, no AuthorizationToken cookie may be
        // set.
        assertFalse(CookieManager.getInstance().getCookie("games-portal.example").orEmpty().contains("AuthorizationToken"))
        assertLoggedOutTopBar(fragment)

        fragment.binding.topBar.menuView.performClick()
        assertEquals(View.VISIBLE, fragment.binding.leftM.root.visibility)
        fragment.binding.topBar.signIn.performClick()
        assertEquals(LoginOnlySpinolocoActivity::class.java.name,
            shadowOf(fragment.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun pageMessagesReachTheirHandlers() {
        val fragment = openMain()
        val b = fragment.binding
        val page = shadowOf(b.webView).getJavascriptInterface("winpotEventListener") as CommonJsInterface

        // Event "1" hides the loader.
        page.onWinpotEvent("1")
        assertEquals(View.GONE, b.loaderView.visibility)
        // The counter update is applied on the main thread, so the looper is idled before the
        // badge is read.
        page.onEventCounterUpdate("3")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("3", b.inboxCount.text.toString())
        assertEquals(View.VISIBLE, b.inboxCount.visibility)
        // The missions deep link hides the top bar, and event "4" shows it again.
        page.onSmartGfDp("dp:gf_missions")
        assertEquals(View.GONE, b.topBar.root.visibility)
        page.onWinpotEvent("4")
        assertEquals(View.VISIBLE, b.topBar.root.visibility)
        // onScroll mirrors its flag into the view model's isScrolledUp.
        page.onScroll(true)
        assertTrue(fragment.viewModel.isScrolledUp)
        page.onScroll(false)
        assertFalse(fragment.viewModel.isScrolledUp)
        // Event "game" makes the fragment evaluate script containing NATIVE_CLOSE_MODAL.
        page.onWinpotEvent("game")
        assertTrue(shadowOf(b.webView).lastEvaluatedJavascript.contains("NATIVE_CLOSE_MODAL"))
        // The popup event loads the gamification wrapper page into the activity's pushWebView and
        // makes that view visible.
        page.onWinpotEvent("OPEN_GAMIFICATION_POPUP")
        val widget = (fragment.requireActivity() as MainActivity).binding.pushWebView
        assertTrue(shadowOf(widget).lastLoadedUrl.startsWith("https://libs.smartico.ai/wrapper-gf.html"))
        assertEquals(View.VISIBLE, widget.visibility)
        // Event "Login" starts LoginOnlySpinolocoActivity.
        page.onWinpotEvent("Login")
        assertEquals(LoginOnlySpinolocoActivity::class.java.name,
            shadowOf(fragment.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun menuRowsOpenTheirPagesAndSignInOpensLogin() {
        val main = openMain().requireActivity() as MainActivity
        // The supportTxt row of the overlay returns to the WebViewFragment and loads UrlProvider's
        // toCasino page.
        openMenu(shownIn(main)).requireView().findViewById<View>(R.id.supportTxt)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = shownIn(main) as WebViewFragment
        assertEquals(UrlProvider().toCasino, shadowOf(page.binding.webView).lastLoadedUrl)

        // Sign-in from the overlay's top bar starts the login activity, returns to the
        // WebViewFragment and clears isMenu.
        openMenu(page).topBarLayoutSpinolocoBinding.signIn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginOnlySpinolocoActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(shownIn(main) is WebViewFragment)
        assertFalse(main.isMenu)
    }
}
