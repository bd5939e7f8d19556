/*
 * Drives the Brazilian registration under Robolectric against StubServer. Step one checks the CPF
 * on the server, then takes a name and a birth date; step two takes email, phone and password,
 * then registers. The tests cover a full registration that ends logged in, the CPF check, the
 * step-one rules, a taken phone, the email and password hints, and a network failure of both
 * register calls.
 */
package com.example.spinoloco

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.example.core.data.UserSharedPreferences
import com.example.core.network.RetrofitAuthService
import com.example.core.repositories.UserRepository
import com.example.spinoloco.main.ui.auth.BrasilRegActivity
import com.example.spinoloco.uiAuthentification.BrasilRegViewModel
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.random.Random
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit

/** Brazil register: BrasilRegActivity -> BrasiRegFirstFragment -> BrasilRegSecondFragment, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class BrasilRegTest {
    private lateinit var activity: BrasilRegActivity

    @Before
    fun start() {
        StubServer.start()
        activity = Robolectric.buildActivity(BrasilRegActivity::class.java).setup().get()
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        // Runs 200 rounds, each advancing 100 ms of looper time and sleeping 50 ms, which is about
        // 20 s of looper time and 10 s of sleep. After that, error throws IllegalStateException.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
        error("timed out waiting for $what")
    }

    /**
     * The !! fails at once when the id is not in the current view tree, for example a step-two
     * field while step one is shown.
     */
    private fun <T : View> v(id: Int): T = activity.findViewById<T>(id)!!
    private fun type(id: Int, text: String) = v<EditText>(id).setText(text)
    /**
     * The test treats a button as enabled when its hint colour is exactly Color.BLACK.
     */
    private fun active(id: Int) = v<TextView>(id).currentHintTextColor == Color.BLACK
    private fun navHost() =
        activity.supportFragmentManager.findFragmentById(R.id.brasil_reg_navHost) as NavHostFragment
    private fun destination() = navHost().navController.currentDestination?.id

    private fun typeCpf(cpf: String, state: () -> Boolean) {
        type(R.id.cpf, cpf)
        // The CPF is checked asynchronously, so typing is followed by waiting for the expected
        // screen state.
        idleUntil("CPF check", state)
    }

    /** Step 1 with a valid CPF, a name and [bday] (ddMMyyyy); returns whether Próximo opened step 2. */
    private fun stepOne(bday: String): Boolean {
        typeCpf("52998224725") { v<View>(R.id.nameField).visibility == View.VISIBLE }
        type(R.id.nameField, "Ana")
        type(R.id.bdayDateBrasil, bday)
        shadowOf(Looper.getMainLooper()).idle()
        v<View>(R.id.proximoBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Returns a result instead of asserting, so the under-18 test can check that step two was
        // not reached.
        return destination() == R.id.brasilRegSecondFragment
    }

    @Test
    fun twoStepsRegisterWithTheBirthDateAndLogIn() {
        assertTrue(stepOne("15061990"))
        val email = "ana${System.nanoTime()}@mail.com"
        type(R.id.email, email)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // A random eight-digit tail keeps each run's phone unused: "119" plus 12345678 gives
        // 11912345678, which is stored later as +5511912345678.
        val number = "119" + Random.nextInt(10000000, 99999999)
        type(R.id.number, number)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        type(R.id.password, "Abcdef12")
        idleUntil("email, phone and password valid") { active(R.id.regBtn) }
        v<View>(R.id.regBtn).performClick()
        // A successful register and login finishes the activity, so isFinishing marks the end of
        // the flow.
        idleUntil("register and login") { activity.isFinishing }
        assertTrue(UserSharedPreferences.isLoggedIn)
        val user = UserRepository.userData!!
        assertEquals(email, user.email)
        // The ddMMyyyy input 15061990 reaches the server as midnight UTC on 15 June 1990.
        assertEquals("1990-06-15T00:00:00.000Z", user.birthDate)
        assertEquals("Ana", user.firstName)
        assertEquals("+55$number", user.phone)
    }

    @Test
    fun cpfIsCheckedByTheServer() {
        typeCpf("12345678900") { v<View>(R.id.cpfError).visibility == View.VISIBLE }
        // The digits 12345678900 are masked as 123.456.789-00. A refused CPF keeps the field
        // editable and the name hidden; an accepted one locks the field (asserted below).
        assertEquals("123.456.789-00", v<EditText>(R.id.cpf).text.toString())
        assertEquals(View.GONE, v<View>(R.id.nameField).visibility)
        assertTrue(v<View>(R.id.cpf).isEnabled)
        typeCpf("52998224725") { v<View>(R.id.cpfError).visibility == View.GONE }
        assertEquals(View.VISIBLE, v<View>(R.id.bdayDateBrasil).visibility)
        assertFalse(v<View>(R.id.cpf).isEnabled)
    }

    @Test
    fun nextStaysInactiveForAnUnder18BirthDate() {
        val child = LocalDate.now().minusYears(10).format(DateTimeFormatter.ofPattern("ddMMyyyy"))
        assertFalse(stepOne(child))
        assertEquals(View.VISIBLE, v<View>(R.id.bdayError).visibility)
        type(R.id.bdayDateBrasil, "15061990")
        idleUntil("birth date") { v<View>(R.id.bdayError).visibility == View.GONE }
        assertTrue(active(R.id.proximoBtn))
        // A ninth digit typed after a full date is dropped.
        type(R.id.bdayDateBrasil, "15.06.19901")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("15.06.1990", v<EditText>(R.id.bdayDateBrasil).text.toString())
        assertTrue(active(R.id.proximoBtn))
        // fragments[0] is the step-one fragment while step one is shown, so this reads that
        // fragment's BrasilRegViewModel field state.
        val state = ViewModelProvider(navHost().childFragmentManager.fragments[0])[BrasilRegViewModel::class.java]
            .brasilRegFieldsState
        assertTrue(state.value.isAllValid)
        // A one-letter name breaks the name rule, so the button and isAllValid both turn off, and
        // a click stays on step one.
        type(R.id.nameField, "A")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, v<View>(R.id.nameError).visibility)
        assertFalse(active(R.id.proximoBtn))
        assertFalse(state.value.isAllValid)
        v<View>(R.id.proximoBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.brasiRegFirstFragment, destination())
    }

    @Test
    fun phoneRefusedAndRegisterInactive() {
        val taken = "+55119" + Random.nextInt(10000000, 99999999)
        // The taken phone belongs to another fresh user. It is typed below without +55, which the
        // form adds itself.
        StubServer.register("taken${System.nanoTime()}@mail.com", "Abcdef12", "phone" to taken)
        assertTrue(stepOne("15061990"))
        type(R.id.password, "Abcdef12")
        type(R.id.number, taken.removePrefix("+55"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        idleUntil("phone check") { v<View>(R.id.phoneError).visibility == View.VISIBLE }
        assertEquals("Phone exists", v<TextView>(R.id.phoneError).text.toString())
        // While a field shows an error, the register click only shows a toast asking for the
        // fields.
        v<View>(R.id.regBtn).performClick()
        assertEquals("Make sure to fill all the fields properly", ShadowToast.getTextOfLatestToast())
        // A short local number gets the local rule's message from core's strings in place of the
        // server's text.
        type(R.id.number, "5512")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        val incorrect = activity.getString(com.example.core.R.string.phoneNymberIsIncorrect_forgot_spinoloco)
        idleUntil("local phone check") { v<TextView>(R.id.phoneError).text.toString() == incorrect }
    }

    @Test
    fun emailPhoneAndPasswordHintsOnTheSecondStep() {
        assertTrue(stepOne("15061990"))
        // The phone typed right after the email leaves the email's own check running.
        type(R.id.email, "ana@mail")
        // The email just typed, "ana@mail", has a local part but no dot-separated domain.
        // isEmailValidReturnsState gives INVALID_DOMAIN for it, and the test expects the domain
        // message.
        type(R.id.number, "119" + Random.nextInt(10000000, 99999999))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        idleUntil("email check") { v<View>(R.id.emailError).visibility == View.VISIBLE }
        assertEquals("Domain is not valid. Please, check your input", v<TextView>(R.id.emailError).text.toString())
        // The fourth hint shows the lower-case rule that the password check applies.
        type(R.id.password, "abcdef12")
        assertEquals(activity.getColor(R.color.registration_green), v<TextView>(R.id.tvatLeastOneUpper).currentTextColor)
        type(R.id.password, "ABCDEF12")
        assertEquals(Color.RED, v<TextView>(R.id.tvatLeastOneUpper).currentTextColor)
    }

    /** The auth API unreachable while [block] runs: pooled connections dropped, new ones sent to a closed port. */
    private fun offline(block: () -> Unit) {
        // Reads the backing field of RetrofitAuthService's lazy retrofit property by reflection.
        // Reading value builds the instance if needed, and evictAll drops idle connections so the
        // next call has to connect anew.
        val retrofit = RetrofitAuthService::class.java.getDeclaredField("retrofit\$delegate")
            .apply { isAccessible = true }.get(null) as Lazy<*>
        ((retrofit.value as Retrofit).callFactory() as OkHttpClient).connectionPool.evictAll()
        // OkHttp's default proxy selector follows these JVM properties, so new HTTPS connections
        // go to a closed port on localhost.
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", "9")
        try {
            block()
        } finally {
            // These are cleared even when block fails, so later tests are online again.
            System.clearProperty("https.proxyHost")
            System.clearProperty("https.proxyPort")
        }
    }

    @Test
    fun registerReportsANetworkError() {
        // The view model is built directly, with no fragment, and each callback records its
        // result.
        val vm = BrasilRegViewModel()
        var br: Boolean? = null
        var plain: Boolean? = null
        offline {
            // Both calls start before the wait, so they run against the unreachable API at the
            // same time.
            vm.registerBr("Abcdef12", "+5511912345678", "ana@mail.com", "1990-06-15T00:00:00.000Z", "Ana", null) { br = it }
            vm.register("Ana", "Ana", "Abcdef12", "1990-06-15T00:00:00.000Z", "+5511912345678", "ana@mail.com") { plain = it }
            idleUntil("register results") { br != null && plain != null }
        }
        assertEquals(false, br)
        assertEquals(false, plain)
    }
}
