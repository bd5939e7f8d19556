/*
 * Drives MainActivity's WebViewFragment under Robolectric to check the side drawer. The tests
 * cover the fixed rows and the language list, the rows built from the CMS document and cached in
 * Room, the login gate on the live lobby, and log-out. Each test resets the default locale and
 * starts StubServer, because a language pick changes the JVM-wide default Locale. waitFor pumps
 * the main looper until a condition holds, so that replies from other threads can land; row and
 * cmsRows build on it to wait for RecyclerView holders. Most assertions read what the shadow
 * WebView last loaded or evaluated, or what preferences and Room hold afterwards.
 */
package com.example.spinoloco

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.example.core.data.UserSharedPreferences
import com.example.core.data.db.database.AppDatabase
import com.example.core.network.LoginRequest
import com.example.core.network.RetrofitAuthService
import com.example.core.repositories.AuthenticationRepository
import com.example.example.Modals
import com.example.example.Results
import com.example.spinoloco.main.ui.MainActivity
import com.example.spinoloco.main.ui.WebViewFragment
import com.example.spinoloco.main.ui.WebViewFragmentDirections
import com.example.spinoloco.main.ui.auth.LoginOnlySpinolocoActivity
import com.example.spinoloco.ui.SpinolocoViewModel
import com.google.gson.Gson
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Side drawer, CMS content, and log out from the drawer. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    /**
     * The Robolectric application, used for colours, strings and the Room database instance.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Base address that drawer paths are appended to, so row "casino" is expected to load site +
     * "casino".
     */
    private val site = "https://casino-site.example/en/"

    /**
     * The locale is reset before StubServer starts, so SpinolocoViewModel and the drawer read
     * en-US even if an earlier test in the JVM picked Arabic.
     */
    @Before
    fun standIn() {
        usLocale()
        StubServer.start()
    }

    /**
     * Runs after every test and is also called from standIn, so the default locale is US both on
     * entry and on exit.
     */
    @After
    fun usLocale() = Locale.setDefault(Locale.US)

    /**
     * Polls up to 300 times, each turn advancing the main looper by 100 ms of virtual time and
     * then sleeping 20 ms of real time so background work can post results. At worst this is 30 s
     * of looper time and about 6 s of real sleep before it fails with the given label.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /**
     * setup() runs create, start, resume and visible, so the views and navigation graph exist
     * before any lookup.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup()

    /**
     * Idling first lets pending fragment transactions commit. The fragment in fragmentContainer
     * hosts the destinations in its child manager, and the last of them is the one shown; the cast
     * throws if another screen is on top.
     */
    private fun ActivityController<MainActivity>.fragment(): WebViewFragment {
        shadowOf(Looper.getMainLooper()).idle()
        return get().supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
            .childFragmentManager.fragments.last() as WebViewFragment
    }

    /**
     * The shadow WebView records loadUrl calls rather than loading; lastLoadedUrl is that record,
     * null before any load.
     */
    private fun WebViewFragment.loaded() = shadowOf(binding.webView).lastLoadedUrl

    /**
     * A holder exists for a position only after layout, which can follow an adapter update from a
     * background load, so the lookup is awaited before it is dereferenced.
     */
    private fun RecyclerView.row(position: Int): View {
        waitFor("row $position") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Opens the drawer and waits until the CMS-driven adapter holds exactly three items, the count
     * the later assertions expect.
     */
    private fun WebViewFragment.cmsRows(): RecyclerView {
        binding.topBar.menuView.performClick()
        val rows = binding.leftM.sideMenuRv
        waitFor("the CMS rows") { (rows.adapter?.itemCount ?: 0) == 3 }
        return rows
    }

    @Test
    fun drawerRowLoadsItsPathAndTheLanguageChosenComesBack() {
        val main = start()
        val fragment = main.fragment()
        val menu = fragment.binding.leftM
        // Choosing Casino should load site + "casino", paint the row with activeSideMenuTab and
        // close the drawer, leaving root GONE.
        fragment.binding.topBar.menuView.performClick()
        menu.casino.performClick()
        assertEquals(site + "casino", fragment.loaded())
        assertEquals(app.getColor(R.color.activeSideMenuTab), (menu.casino.background as ColorDrawable).color)
        assertEquals(View.GONE, menu.root.visibility)

        fragment.binding.topBar.menuView.performClick()
        // The language row expands recyclerView2; position 1 is expected to be Arabic.
        menu.language.performClick()
        assertEquals(View.VISIBLE, menu.recyclerView2.visibility)
        menu.recyclerView2.row(1).performClick()
        // Idling applies the pick: it is stored in preferences, becomes the default locale, and
        // the drawer label shows the Arabic string.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ar", UserSharedPreferences.getLanguage())
        assertEquals("ar", Locale.getDefault().language)
        // The fragment is looked up again rather than reused, so the label is read from whatever
        // instance is shown after the change.
        assertEquals(app.getString(com.example.core.R.string.Arabic),
            main.fragment().binding.leftM.languageTxt.text.toString())
    }

    @Test
    fun cmsDocumentBecomesDrawerRowsAndTheRoomCache() {
        val fragment = start().fragment()
        val rows = fragment.cmsRows()
        // Titles are read from each row's holder in adapter order, so the order of the document's
        // rows is part of the check.
        assertEquals(listOf("Casino", "Live casino", "My account"),
            (0..2).map { rows.row(it).requireViewById<TextView>(R.id.titleSideMenuRv).text.toString() })
        // The decor image addresses also come from the CMS document and land in the view model.
        assertEquals("https://cms.backend.example/images/side-bar-decor-mobile.png", fragment.viewModel.sideBarDecor.value)
        assertEquals("https://cms.backend.example/images/header-decor-mobile.png", fragment.viewModel.headerDecor.value)

        // The same document is written to Room. The lists are compared in order, so the checks
        // rely on each DAO returning rows in the document's order.
        val db = AppDatabase.getInstance(app)
        runBlocking {
            assertEquals(listOf("casino", "casino.live", "account"), db.sideMenuDao().getAll().map { it.categoryLink?.uid })
            // Accordion links keep their stored form: two relative paths and one absolute address.
            assertEquals(listOf("/account/balance", "/account/promotions", "https://smartico.example/missions"), db.accordionDao().getAll().map { it.link })
            assertEquals("https://cms.backend.example/images/vip-gold.png", db.vipLevelImageDao().getAll().single().gold?.url)
            assertEquals("header-decor-mobile", db.headerDecorDao().getAll().single().mobile?.id)
        }
    }

    @Test
    fun cmsModelsReadSpanObjectsAndKeepListDefaults() {
        // Spans arrive as objects with start, end and type; the one span here must be read as one
        // element.
        val modal = Gson().fromJson("""{"modal_text":[{"type":"paragraph","text":"Hi","spans":[{"start":0,"end":2,"type":"strong"}]}]}""", Modals::class.java)
        assertEquals(1, modal.modalText.single().spans.size)
        // With no tags key in the JSON, tags must still come back as an empty list rather than
        // null.
        assertEquals(emptyList<String>(), Gson().fromJson("""{"id":"side-menu"}""", Results::class.java).tags)
    }

    @Test
    fun cmsLinkUidBecomesAPathAndTheAccordionOpensItsLinks() {
        val fragment = start().fragment()
        val rows = fragment.cmsRows()
        // The uid casino.live becomes the path casino/live, with the dot turned into a slash,
        // appended to site.
        rows.row(1).requireViewById<View>(R.id.bgSideMenuRv).performClick()
        assertEquals(site + "casino/live", fragment.loaded())

        val account = rows.row(2)
        // The account row expands its nested list of accordion links instead of loading a page.
        account.requireViewById<View>(R.id.bgSideMenuRv).performClick()
        val links = account.requireViewById<RecyclerView>(R.id.nestedRvSideMenu)
        assertEquals(View.VISIBLE, links.visibility)
        // The relative link /account/balance is joined to site without doubling the slash, giving
        // site + "account/balance".
        links.row(0).performClick()
        assertEquals(site + "account/balance", fragment.loaded())
        // A Smartico link without a query string opens the default deep link.
        links.row(2).performClick()
        assertEquals("_smartico.dp('default')", shadowOf(fragment.binding.webView).lastEvaluatedJavascript)
    }

    @Test
    fun menuOverlayMyAccountListOpensItsPages() {
        // The logged-in flag is set before the activity starts, so the overlay is built in its
        // logged-in state.
        UserSharedPreferences.setLoggedInStatus(true)
        val main = start()
        // Navigates to the menu overlay through the same action the top bar uses, then idles so it
        // is shown.
        main.fragment().findNavController().navigate(WebViewFragmentDirections.toMainMenu())
        shadowOf(Looper.getMainLooper()).idle()
        val menu = main.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
            .childFragmentManager.fragments.last().requireView()
        menu.requireViewById<View>(R.id.myAccTxt).performClick()
        val list = menu.requireViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(View.VISIBLE, list.visibility)
        // Row 1 of the My account list maps to account/documents; the overlay closes and the
        // WebViewFragment shown again loads that page.
        list.row(1).performClick()
        assertEquals(site + "account/documents", main.fragment().loaded())
    }

    @Test
    fun deviceLanguageMapsToItsCmsLanguage() {
        // pt-BR maps to the pt-pt document, so the country part does not choose the document.
        Locale.setDefault(Locale("pt", "BR"))
        val pt = SpinolocoViewModel()
        assertEquals("pt-pt", pt.language)
        // sideMenuData holds a pair whose first element is the row list; the wait ends when a
        // Portuguese title arrives.
        waitFor("the pt-pt document") { pt.sideMenuData.value.first.any { it.categoryTitle == "Casino ao vivo" } }
        // The el-gr document has no accordion section; its rows still arrive.
        Locale.setDefault(Locale("el"))
        val el = SpinolocoViewModel()
        assertEquals("el-gr", el.language)
        waitFor("the el-gr document") { el.sideMenuData.value.first.any { it.categoryTitle == "Καζίνο" } }
        // en-US, ar and fr-FR map to en-us, ar-ae and en-us; French has no document of its own and
        // falls back to English.
        for ((locale, lang) in listOf(Locale.US to "en-us", Locale("ar") to "ar-ae",
                Locale.FRANCE to "en-us")) {
            Locale.setDefault(locale)
            assertEquals(lang, SpinolocoViewModel().language)
        }
    }

    @Test
    fun liveLobbyAsksForLoginFirst() {
        val fragment = start().fragment()
        // When logged out, the live-lobby row leaves the page as it was and starts
        // LoginOnlySpinolocoActivity instead.
        val before = fragment.loaded()
        fragment.binding.leftM.evoGames.performClick()
        assertEquals(before, fragment.loaded())
        assertEquals(LoginOnlySpinolocoActivity::class.java.name,
            shadowOf(fragment.requireActivity()).nextStartedActivity.component!!.className)

        // Once the preference says logged in, the same row loads site + "live/lobby" directly.
        UserSharedPreferences.setLoggedInStatus(true)
        fragment.binding.leftM.evoGames.performClick()
        assertEquals(site + "live/lobby", fragment.loaded())
    }

    @Test
    fun drawerLogOutEndsTheTokenAndComesBackLoggedOut() {
        // nanoTime keeps the address unique among the accounts StubServer keeps across tests.
        val email = "logout${System.nanoTime()}@mail.example"
        StubServer.register(email, "Secret123")
        // Logging in through the repository gives a real token pair, which is stored before
        // MainActivity starts so that it opens logged in.
        val user = runBlocking { AuthenticationRepository().login(LoginRequest(email = email, password = "Secret123")) }.body()!!
        UserSharedPreferences.updateAccessToken(user.accessToken)
        UserSharedPreferences.updateRefreshToken(user.refreshToken)
        UserSharedPreferences.setLoggedInStatus(true)

        val main = start()
        val fragment = main.fragment()
        assertEquals(View.VISIBLE, fragment.binding.topBar.loggedIn.visibility)
        fragment.binding.topBar.menuView.performClick()
        fragment.binding.leftM.logOut.performClick()
        assertEquals(View.VISIBLE, fragment.binding.logoutAlert.root.visibility)
        // Confirming in the alert logs out. The wait ends when the controller's current activity
        // is no longer the one the old fragment is attached to.
        fragment.binding.logoutAlert.logoutAction.performClick()
        waitFor("the log-out") { main.get() !== fragment.activity }

        // The old access token must now be refused with 401, so the log-out ended it on the server
        // and not only in local storage.
        assertEquals(401, runBlocking { RetrofitAuthService().api.getUserInfo(mapOf("Authorization" to user.accessToken)) }.code())
        assertEquals("", UserSharedPreferences.accessToken)
        assertEquals("", UserSharedPreferences.refreshToken)
        assertFalse(UserSharedPreferences.isLoggedIn())
        // The fragment shown afterwards must present the logged-out state in both its view model
        // and its top bar.
        val after = main.fragment()
        assertFalse(after.viewModel.isLoggedIn.value)
        assertEquals(View.VISIBLE, after.binding.topBar.signIn.visibility)
        assertEquals(View.GONE, after.binding.topBar.loggedIn.visibility)
    }
}
