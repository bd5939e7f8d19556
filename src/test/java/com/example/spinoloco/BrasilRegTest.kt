package com.example.spinoloco

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.example.core.data.UserSharedPreferences
import com.example.core.repositories.UserRepository
import com.example.spinoloco.main.ui.auth.BrasilRegActivity
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.random.Random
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

/** J10: BrasilRegActivity -> BrasiRegFirstFragment -> BrasilRegSecondFragment, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class BrasilRegTest {
    private lateinit var activity: BrasilRegActivity

    @Before
    fun start() {
        StubServer.start()
        activity = Robolectric.buildActivity(BrasilRegActivity::class.java).setup().get()
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
        error("timed out waiting for $what")
    }

    private fun <T : View> v(id: Int): T = activity.findViewById<T>(id)!!
    private fun type(id: Int, text: String) = v<EditText>(id).setText(text)
    private fun active(id: Int) = v<TextView>(id).currentHintTextColor == Color.BLACK
    private fun destination() =
        (activity.supportFragmentManager.findFragmentById(R.id.brasil_reg_navHost) as NavHostFragment)
            .navController.currentDestination?.id

    private fun typeCpf(cpf: String, state: () -> Boolean) {
        type(R.id.cpf, cpf)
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
        return destination() == R.id.brasilRegSecondFragment
    }

    @Test
    fun twoStepsRegisterWithTheBirthDateAndLogIn() {
        assertTrue(stepOne("15061990"))
        val email = "ana${System.nanoTime()}@mail.com"
        type(R.id.email, email)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        type(R.id.number, "55119" + Random.nextInt(10000000, 99999999))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        type(R.id.password, "Abcdef12")
        idleUntil("email, phone and password valid") { active(R.id.regBtn) }
        v<View>(R.id.regBtn).performClick()
        idleUntil("register and login") { activity.isFinishing }
        assertTrue(UserSharedPreferences.isLoggedIn)
        val user = UserRepository.userData!!
        assertEquals(email, user.email)
        assertEquals("1990-06-15T00:00:00.000Z", user.birthDate)
        assertEquals("Ana", user.firstName)
    }

    @Test
    fun cpfIsCheckedByTheServer() {
        typeCpf("12345678900") { v<View>(R.id.cpfError).visibility == View.VISIBLE }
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
        type(R.id.nameField, "A")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, v<View>(R.id.nameError).visibility)
        assertFalse(active(R.id.proximoBtn))
        v<View>(R.id.proximoBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.brasiRegFirstFragment, destination())
    }

    @Test
    fun phoneRefusedAndRegisterInactive() {
        val taken = "+55119" + Random.nextInt(10000000, 99999999)
        StubServer.register("taken${System.nanoTime()}@mail.com", "Abcdef12", "phone" to taken)
        assertTrue(stepOne("15061990"))
        type(R.id.password, "Abcdef12")
        type(R.id.number, taken.removePrefix("+"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        idleUntil("phone check") { v<View>(R.id.phoneError).visibility == View.VISIBLE }
        assertEquals("Phone exists", v<TextView>(R.id.phoneError).text.toString())
        v<View>(R.id.regBtn).performClick()
        assertEquals("Make sure to fill all the fields properly", ShadowToast.getTextOfLatestToast())
        type(R.id.number, "5512")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        val incorrect = activity.getString(com.example.core.R.string.phoneNymberIsIncorrect_forgot_spinoloco)
        idleUntil("local phone check") { v<TextView>(R.id.phoneError).text.toString() == incorrect }
    }
}
