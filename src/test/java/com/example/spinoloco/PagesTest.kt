/*
 * Exercises the main screen's web pages under Robolectric: each tab's WebView, the auth cookie set
 * for a logged-in user, and the JavaScript bridge registered as winpotEventListener. It also
 * covers link interception, answers to HTTP auth challenges, the profile menu with its log out,
 * and the deposit activity. Setup starts StubServer and clears the token and logged-in state, so
 * each test begins logged out. logIn creates an account and signs in through
 * RegistrationSecondViewModel, returning the token the cookie must carry. Pages are reached by
 * clicking tabs and reading the fragment in fragmentContainer, and waitFor polls for results that
 * come from background work.
 */
package com.example.spinoloco

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.core.data.UserSharedPreferences
import com.example.core.network.RetrofitAuthService
import com.example.core.repositories.UserRepository
import com.example.spinoloco.deposit.DepositFlowActivity
import com.example.spinoloco.deposit.DepositFragment
import com.example.spinoloco.main.HomeFragment
import com.example.spinoloco.main.ProfileFragment
import com.example.spinoloco.main.ProfileUrl
import com.example.spinoloco.main.ProfileWebViewFragment
import com.example.spinoloco.main.PromoFragment
import com.example.spinoloco.main.ui.MainActivity
import com.example.spinoloco.main.ui.auth.SpinolocoFullAuthFlow
import com.example.spinoloco.network.RequestHelper
import com.example.spinoloco.uiAuthentification.RegistrationSecondViewModel
import com.example.spinoloco.webhelpers.CommonJsInterface
import com.example.spinoloco.webhelpers.WinpotJSInterface
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Sport, promo, profile and deposit pages, and the profile's log out. */
@RunWith(RobolectricTestRunner::class)
class PagesTest {
    /**
     * Assigned by openMain; tab, shown and started all read it.
     */
    private lateinit var main: MainActivity

    @Before
    fun standIn() {
        StubServer.start()
        // Clearing the token and marking the user logged out means every test starts with no
        // cookie source and a logged-out state.
        UserSharedPreferences.updateAccessToken("")
        UserRepository().updateUserState(false)
    }

    /**
     * Polls up to 300 rounds, each moving the looper clock 100 ms and sleeping 20 ms, which is 30
     * s of looper time and 6 s of real sleep. It fails the test naming what it waited for.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** Registers an account and logs it in through the app's view model; returns its access token. */
    private fun logIn(): String {
        val email = "pages${System.nanoTime()}@mail.example"
        // The extra first and last names are what the profile test later expects to see as "Ana
        // Ruiz".
        StubServer.register(email, "Secret123", "firstName" to "Ana", "lastName" to "Ruiz")
        var ok: Boolean? = null
        // ok stays null until the callback runs, and waitFor polls for that; the second callback
        // argument is ignored.
        RegistrationSecondViewModel().login("Secret123", email) { success, _ -> ok = success }
        waitFor("login") { ok != null }
        assertTrue(ok!!)
        // Returns the token the view model stored; the cookie and server checks compare against
        // this value.
        return UserSharedPreferences.accessToken
    }

    private fun openMain() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * reified T makes the cast a checked one, so a different fragment in the container throws
     * instead of leaking a wrong type.
     */
    private inline fun <reified T : Fragment> tab(id: Int): T {
        main.findViewById<View>(id)!!.performClick()
        return shown()
    }

    private inline fun <reified T : Fragment> shown(): T {
        // Idling lets the pending fragment transaction commit before the container is read.
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as T
    }

    /**
     * The shadow keeps each object passed to addJavascriptInterface under its name, so this
     * returns the bridge the page actually got.
     */
    private fun page(webView: WebView) =
        shadowOf(webView).getJavascriptInterface("winpotEventListener") as WinpotJSInterface

    /**
     * orEmpty turns a missing cookie into "", so the contains checks simply fail instead of
     * throwing.
     */
    private fun authCookie() = CookieManager.getInstance().getCookie("app-host.example").orEmpty()

    /**
     * Consumes the next started-activity intent, so each call sees a later start, and it returns
     * null when none is left.
     */
    private fun started() = shadowOf(main).nextStartedActivity?.component?.className

    /** The page's answers to an HTTP auth challenge from its own host, then from another. */
    private fun authAnswers(web: WebView, ownHost: String): List<String> {
        val answers = mutableListOf<String>()
        val handler = object : HttpAuthHandler() {
            override fun proceed(username: String?, password: String?) { answers += "proceed" }
            override fun cancel() { answers += "cancel" }
        }
        // One handler records both answers in order, so the returned list holds the own-host
        // answer first and the other host's second.
        web.webViewClient.onReceivedHttpAuthRequest(web, handler, ownHost, "site")
        web.webViewClient.onReceivedHttpAuthRequest(web, handler, "other.example", "site")
        return answers
    }

    /**
     * Follows the sport page from a logged-out load through a login popup, a login made while the
     * page is open, and the deposit and more-info events. It ends by checking that the page stops
     * answering login broadcasts once it is gone.
     */
    @Test
    fun sportPageReloadsWithTheLoginCookieAndItsEventsOpenTheirScreens() {
        openMain()
        val sport = tab<HomeFragment>(R.id.sport_tab)
        val web = sport.binding.webView
        assertEquals(RequestHelper.sport, shadowOf(web).lastLoadedUrl)
        // Logged out, so no auth cookie has been set yet.
        assertFalse(authCookie().contains("AuthorizationToken"))

        val events = page(web)
        events.onWinpotEvent("OPEN_LOGIN_POPUP")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SpinolocoFullAuthFlow::class.java.name, started())
        // A login made meanwhile reaches the page ("user-logedin"): it loads again with the cookie.
        val token = logIn()
        // The reload happens after the login broadcast is handled, so the cookie is awaited rather
        // than read at once.
        waitFor("the page reloaded with the cookie") { authCookie().contains("AuthorizationToken=Bearer $token") }

        events.onWinpotEvent("OPEN_DEPOSIT_POPUP")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DepositFlowActivity::class.java.name, started())
        events.onWinpotEvent("MORE_INFO")
        // MORE_INFO replaces the sport page with the promo page; shown idles before reading the
        // container.
        assertEquals(RequestHelper.promo, shadowOf(shown<PromoFragment>().binding.webView).lastLoadedUrl)
        // The closed sport page no longer answers logins.
        web.loadUrl("about:blank")
        // sendBroadcastSync delivers to registered receivers before returning, so a leftover
        // receiver would already have reloaded the page.
        LocalBroadcastManager.getInstance(main).sendBroadcastSync(Intent("user-logedin"))
        assertEquals("about:blank", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun sportPageLinkRulesAndHttpAuth() {
        openMain()
        val web = tab<HomeFragment>(R.id.sport_tab).binding.webView
        val client = web.webViewClient
        // Builds the smallest request the client reads. shouldOverrideUrlLoading returns true when
        // the client takes over the URL and false when the WebView loads it itself.
        fun open(url: String) = client.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // Payment, promotion and "tree/all" links are dropped; external ones go to the browser.
        for (dropped in listOf("https://games.example/info/payment-options", "https://games.example/es/promotions/x",
            "https://games.example/sport/tree/all")) {
            assertTrue(open(dropped))
            // Dropped links start no activity at all.
            assertNull(started())
        }
        assertTrue(open("https://www.instagram.com/games"))
        // An external link leaves as an ACTION_VIEW intent carrying the exact URL.
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://www.instagram.com/games", browser.dataString)
        // An ordinary link on the page's own site is left to the WebView.
        assertFalse(open("https://games.example/sport/live"))
        assertNull(started())
        // The upper-case host still gets proceed, so host matching here ignores case.
        assertEquals(listOf("proceed", "cancel"), authAnswers(web, "GAMES.example"))
    }

    /**
     * Logs in before opening the main screen, so the promo page gets the cookie on its first load.
     */
    @Test
    fun promoPageLoadsWithTheCookieAndOpensTheSportPage() {
        val token = logIn()
        openMain()
        val promo = tab<PromoFragment>(R.id.promo_tab)
        assertEquals(RequestHelper.promo, shadowOf(promo.binding.webView).lastLoadedUrl)
        assertTrue(authCookie().contains("AuthorizationToken=Bearer $token"))
        // OPEN_SPORT_PAGE switches the container back to the sport page.
        page(promo.binding.webView).onWinpotEvent("OPEN_SPORT_PAGE")
        assertEquals(RequestHelper.sport, shadowOf(shown<HomeFragment>().binding.webView).lastLoadedUrl)
    }

    @Test
    fun profileOpensItsPagesAndLogsOut() {
        val token = logIn()
        openMain()
        var profile = tab<ProfileFragment>(R.id.profile_tab)
        assertEquals("Ana Ruiz", profile.binding.userName.text.toString())
        // The profile grid has four entries; index 1 opens the wallet page and index 3 logs out.
        assertEquals(4, profile.binding.gridLayout.childCount)
        profile.binding.gridLayout.getChildAt(1).performClick()
        val wallet = shown<ProfileWebViewFragment>()
        assertEquals(ProfileUrl.CARTERA.value, shadowOf(wallet.binding.webView).lastLoadedUrl)
        assertEquals(listOf("proceed", "cancel"), authAnswers(wallet.binding.webView, Uri.parse(ProfileUrl.CARTERA.value).host!!))
        assertTrue(authCookie().contains("AuthorizationToken=Bearer $token"))

        // Back returns from the wallet page to the profile, whose fragment is read again because
        // it may be a new instance.
        main.onBackPressedDispatcher.onBackPressed()
        profile = shown()
        profile.binding.gridLayout.getChildAt(3).performClick()
        // Log out finishes in the background and ends on the sport page, so it is polled.
        waitFor("the sport page after log out") {
            main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is HomeFragment
        }
        assertFalse(UserSharedPreferences.isLoggedIn())
        assertEquals("", UserSharedPreferences.accessToken)
        assertFalse(authCookie().contains("AuthorizationToken"))
        // The old token now gets HTTP 401 from the server, not just a cleared local state.
        assertEquals(401, runBlocking { RetrofitAuthService().api.getUserInfo(mapOf("Authorization" to token)) }.code())
    }

    /**
     * Opens the deposit activity on its own and checks its page, cookie and auth answers. It then
     * recreates the activity to see that only the new WebView reacts to a login, and closes it
     * with the X button.
     */
    @Test
    fun depositPageLoadsWithTheCookieAndXCloses() {
        val token = logIn()
        val controller = Robolectric.buildActivity(DepositFlowActivity::class.java).setup()
        // The deposit nav host must hold exactly one child fragment; single() throws otherwise.
        fun deposit() = controller.get().supportFragmentManager.findFragmentById(R.id.deposit_host_fragment)!!
            .childFragmentManager.fragments.single() as DepositFragment
        val first = deposit().binding.webView
        assertEquals(RequestHelper.deposit, shadowOf(first).lastLoadedUrl)
        assertTrue(authCookie().contains("AuthorizationToken=Bearer $token"))
        assertEquals(listOf("proceed", "cancel"), authAnswers(first, Uri.parse(RequestHelper.deposit).host!!))

        // Recreated, the screen drives its new WebView, and only that one answers a login.
        controller.recreate()
        val again = deposit().binding.webView
        assertEquals(RequestHelper.deposit, shadowOf(again).lastLoadedUrl)
        LocalBroadcastManager.getInstance(controller.get()).sendBroadcastSync(Intent("user-logedin"))
        assertEquals(RequestHelper.deposit, shadowOf(first).lastLoadedUrl)
        // The login broadcast moves only the recreated WebView, to the sport page; the first one
        // keeps the deposit URL.
        assertEquals(RequestHelper.sport, shadowOf(again).lastLoadedUrl)
        deposit().binding.xbutton.performClick()
        // The X button finishes the activity instead of navigating inside it.
        assertTrue(controller.get().isFinishing)
    }

    /**
     * Each bridge class passes its event to the listener set on it: the page bridge reports a
     * deposit and the common bridge reports a withdrawal, both in call order.
     */
    @Test
    fun depositEventsReachADepositListener() {
        val heard = mutableListOf<String>()
        val winpot = WinpotJSInterface()
        winpot.setWinpotEventListener(object : WinpotJSInterface.JSDepositEventListener {
            override fun onDepositSuccess() { heard += "page deposit" }
        })
        winpot.onWinpotEvent("DEPOSIT_SUCCESS")
        val common = CommonJsInterface(RuntimeEnvironment.getApplication())
        common.setWinpotEventListener(object : CommonJsInterface.JSDepositEventListener {
            override fun onWithdrawSuccess() { heard += "main withdraw" }
        })
        common.onWinpotEvent("WITHDRAW_SUCCESS")
        assertEquals(listOf("page deposit", "main withdraw"), heard)
    }
}
