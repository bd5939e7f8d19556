/*
 * Drives the registration and login screens under Robolectric. The tests type into real views,
 * click buttons, and then check toasts, navigation destinations, view-model state and the shared
 * user preferences. Each test launches an activity through launch, which stores it in activity so
 * that v, type and click can find views in it. Steps that wait on network replies use idleUntil,
 * which moves the main looper clock forward and sleeps between checks. Purely local UI changes
 * need only idle. StubServer is started before every test, and each account gets a fresh email
 * from System.nanoTime and a random 55-prefixed phone.
 */
package com.example.spinoloco

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import com.example.core.data.UserSharedPreferences
import com.example.core.network.RetrofitAuthService
import com.example.core.repositories.UserRepository
import com.example.spinoloco.uiAuthentification.AuthFlowActivity
import com.example.spinoloco.uiAuthentification.DateDropDownAdapter
import com.example.spinoloco.uiAuthentification.FirstStepFragmentDirections
import com.example.spinoloco.uiAuthentification.LoginOnlyActivity
import com.example.spinoloco.uiAuthentification.RegistrationFirstViewModel
import com.example.spinoloco.uiAuthentification.SecondStepFragment
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import kotlin.random.Random
import okhttp3.OkHttpClient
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
import retrofit2.Retrofit
import utils.BirthdateState
import utils.EmailState
import utils.FirstNameState
import utils.SurnameState

/** Mexico register: AuthFlowActivity -> FirstStepFragment -> SecondStepFragment, and LoginFragment, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MexicoRegTest {
    /**
     * Set only by launch, and every view helper reads from it, so a test must launch an activity
     * before it types or clicks.
     */
    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        // Runs before each test, ahead of any activity launch or StubServer.register call.
        StubServer.start()
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist as soon as
     * this returns.
     */
    private fun <T : FragmentActivity> launch(type: Class<T>) = Robolectric.buildActivity(type).setup().get().also { activity = it }

    /**
     * Polls up to 200 rounds. Each round advances the looper clock by 100 ms, checks done, then
     * sleeps 50 ms of real time so background work can finish. That gives 20 s of looper time and
     * 10 s of real sleep before error names what timed out.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
        error("timed out waiting for $what")
    }

    /**
     * Runs only tasks already due on the main looper without moving its clock; enough for
     * synchronous UI updates, not for replies from background threads.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * The non-null assertion makes a missing id throw at once instead of passing null into an
     * assertion.
     */
    private fun <T : View> v(id: Int): T = activity.findViewById<T>(id)!!
    /**
     * setText calls the field's text watchers synchronously, so the validation they start begins
     * without any click.
     */
    private fun type(id: Int, text: String) = v<EditText>(id).setText(text)
    /**
     * Idles after the click so the navigation or toast it causes is visible to the next assertion.
     */
    private fun click(id: Int) = v<View>(id).performClick().also { idle() }
    private fun navHost() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /**
     * Null while the controller has no current destination.
     */
    private fun destination() = navHost().navController.currentDestination?.id
    /**
     * Always ten digits starting with 55: nextInt excludes its upper bound, so the tail runs from
     * 10000000 to 99999998.
     */
    private fun mexicanPhone() = "55" + Random.nextInt(10000000, 99999999)
    /**
     * nanoTime makes each address differ between tests and runs, so registration never meets an
     * email already taken.
     */
    private fun uniqueEmail() = "juan${System.nanoTime()}@mail.com"

    /** Fails the auth API's calls in flight with an IOException, as a dropped connection would. */
    private fun failAuthCalls() = ((RetrofitAuthService::class.java.getDeclaredField("retrofit\$delegate")
        .apply { isAccessible = true }.get(null) as Lazy<*>).value as Retrofit).callFactory().let { it as OkHttpClient }
        .dispatcher.cancelAll()

    /**
     * Asserts that a click on the next button shows the fill-all-fields toast and leaves
     * navigation on the first step.
     */
    private fun refusedNext() {
        click(R.id.regBtn)
        assertEquals("Make sure to fill all the fields", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.firstStepFragment, destination())
    }

    /**
     * Fills step one with valid values and waits for the next button to become fully opaque once
     * the email and phone checks finish. It then completes step two and treats the finishing
     * activity as the sign that registration and login both succeeded.
     */
    @Test
    fun twoStepsRegisterAndLogIn() {
        launch(AuthFlowActivity::class.java)
        val email = uniqueEmail()
        val phone = mexicanPhone()
        type(R.id.email, email)
        type(R.id.number, phone)
        type(R.id.password, "Abcdef12")
        idleUntil("email and phone checked") { v<View>(R.id.regBtn).alpha == 1f }
        click(R.id.regBtn)
        assertEquals(R.id.secondStepFragment, destination())
        type(R.id.userName, "Juan")
        type(R.id.userLastName, "Perez")
        // Lets the name validation settle before the click reads the form state.
        idle()
        click(R.id.regBtn)
        // Finishing the activity is the only signal awaited; the stored login state is checked
        // after it.
        idleUntil("register and login") { activity.isFinishing }
        assertTrue(UserSharedPreferences.isLoggedIn)
        val user = UserRepository.userData!!
        assertEquals(email, user.email)
        // The stored phone carries the +52 prefix ahead of the ten typed digits.
        assertEquals("+52$phone", user.phone)
        // The date fields are never touched, so the birth date must be the form's preset: today
        // minus 18 years minus one day, sent as midnight with a Z suffix.
        val preset = Calendar.getInstance().apply { add(Calendar.YEAR, -18); add(Calendar.DAY_OF_YEAR, -1) }
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(preset.time) + "T00:00:00.000Z", user.birthDate)
    }

    /**
     * Walks through refused inputs one rule at a time, making each field valid in turn, so that
     * every refusal comes from the one field still wrong.
     */
    @Test
    fun nextRefusesAnInvalidEmailANonMexicanPhoneOrABadPassword() {
        launch(AuthFlowActivity::class.java)
        type(R.id.email, "bad@@mail")
        // Ten digits without the 55 prefix that mexicanPhone uses; the test expects the phone
        // error for it.
        type(R.id.number, "4412345678")
        // The phone error appears only after asynchronous work, so it is awaited; by then the
        // email error is already visible.
        idleUntil("phone rule") { v<View>(R.id.phoneError).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, v<View>(R.id.emailError).visibility)
        assertEquals("Email is not valid. Please, check your input", v<TextView>(R.id.emailError).text.toString())
        refusedNext()
        type(R.id.number, mexicanPhone())
        idleUntil("phone accepted") { v<View>(R.id.phoneError).visibility == View.GONE }
        // The phone is now accepted, but the malformed email still blocks next.
        refusedNext()
        // No uppercase letter and no digit; once the email turns valid, this password alone keeps
        // next refused.
        type(R.id.password, "abcdefgh")
        type(R.id.email, uniqueEmail())
        // Asked from the fragment's own ViewModelStore, ViewModelProvider returns the instance
        // already stored there, if any, so fieldsState is what the screen observes.
        val vm = ViewModelProvider(navHost().childFragmentManager.primaryNavigationFragment!!)[RegistrationFirstViewModel::class.java]
        idleUntil("email accepted") { vm.fieldsState.value.emailState == EmailState.VALID }
        refusedNext()
        type(R.id.password, "Abcdef12")
        // The button turns fully opaque once email, phone and password all pass.
        idleUntil("password accepted") { v<View>(R.id.regBtn).alpha == 1f }
        // Nine digits, which the test expects the length rule to reject even with the 55 prefix.
        type(R.id.number, "551234567")
        idleUntil("ten digits") { v<View>(R.id.phoneError).visibility == View.VISIBLE }
        refusedNext()
        // Setting CHECKING directly on the view model shows the checking message without any
        // network call.
        vm.onEmailValidationState(EmailState.CHECKING)
        idle()
        assertEquals("Email is being checked", v<TextView>(R.id.emailError).text.toString())
    }

    /**
     * Skips step one by navigating with generated arguments. It then cancels the auth client's
     * calls right after the click so the registration request ends with an IOException.
     */
    @Test
    fun aFailedRegistrationRequestHidesTheLoaderAndSaysSo() {
        launch(AuthFlowActivity::class.java)
        navHost().navController.navigate(
            FirstStepFragmentDirections.actionFirstStepFragmentToSecondStepFragment(uniqueEmail(), "Abcdef12", mexicanPhone())
        )
        idle()
        type(R.id.userName, "Juan")
        type(R.id.userLastName, "Perez")
        idle()
        // No idle here, so failAuthCalls runs straight after the click.
        v<View>(R.id.regBtn).performClick()
        failAuthCalls()
        idleUntil("failed registration") { ShadowToast.getTextOfLatestToast() == "Error login" }
        // After the failure the loader is hidden and the activity stays open.
        assertEquals(View.GONE, v<View>(R.id.progressLayout).visibility)
        assertFalse(activity.isFinishing)
    }

    /**
     * Checks the second step's field states directly on its view model. It also checks the button
     * alpha they produce and a birth date right at the adult cutoff.
     */
    @Test
    fun nameSurnameStatesAndUnder18BirthDate() {
        launch(AuthFlowActivity::class.java)
        navHost().navController.navigate(
            FirstStepFragmentDirections.actionFirstStepFragmentToSecondStepFragment("a@mail.com", "Abcdef12", mexicanPhone())
        )
        idle()
        // The primary navigation fragment is the second step here, and its public vm is the same
        // object the screen renders from.
        val vm = (navHost().childFragmentManager.primaryNavigationFragment as SecondStepFragment).vm
        // Types text and returns the first-name state read with no idle in between, so these
        // checks expect the view model to update inside the text watcher.
        fun name(text: String): FirstNameState = type(R.id.userName, text).let { vm.registerFieldsStates.value.firstNameState }
        assertEquals(FirstNameState.SPACE_IN_START_OR_END, name(" Juan"))
        assertEquals(FirstNameState.INCORRECT_SYMBOLS, name("Juan1"))
        assertEquals(FirstNameState.NOT_ENOUGH_SYMBOLS, name("J"))
        assertEquals(FirstNameState.VALID, name("Juan"))
        // An empty surname gives NONE and leaves the valid first name untouched.
        type(R.id.userLastName, "")
        assertEquals(SurnameState.NONE, vm.registerFieldsStates.value.surnameState)
        assertEquals(FirstNameState.VALID, vm.registerFieldsStates.value.firstNameState)
        // An accented letter counts as valid in a surname.
        type(R.id.userLastName, "Pérez")
        assertEquals(SurnameState.VALID, vm.registerFieldsStates.value.surnameState)
        idle()
        // Both names are valid and the preset birth date is adult, so next is fully opaque.
        assertEquals(1f, v<View>(R.id.regBtn).alpha)
        // A month picked in the dropdown reaches the view model: January of the latest year offered is adult
        val months = v<AutoCompleteTextView>(R.id.bMonth).adapter as DateDropDownAdapter
        // Builds the adapter's first row and clicks its item layout, as choosing it from the
        // dropdown would; the parent only has to be a real ViewGroup.
        months.getView(0, null, FrameLayout(activity)).findViewById<View>(R.id.item_layout)!!.performClick()
        idle()
        assertEquals("Jan", v<TextView>(R.id.bMonth).text.toString())
        assertEquals(BirthdateState.VALID, vm.registerFieldsStates.value.birthdateState)
        // 18 years ago today is one day short of the cutoff, whatever today is
        vm.onCalendarChanged(Calendar.getInstance().apply { add(Calendar.YEAR, -18) })
        idle()
        assertEquals(BirthdateState.NOT_ADULT, vm.registerFieldsStates.value.birthdateState)
        // While the birth date is NOT_ADULT, the button stays dimmed at 0.45 and a click is
        // refused with the same toast as step one.
        assertEquals(0.45f, v<View>(R.id.regBtn).alpha)
        click(R.id.regBtn)
        assertEquals("Make sure to fill all the fields", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Works on any login screen that uses the email, password and regBtn ids, in either activity.
     */
    private fun logIn(email: String, password: String) {
        type(R.id.email, email)
        type(R.id.password, password)
        click(R.id.regBtn)
    }

    /**
     * Registers the account before launch, so only the password decides the outcome. A wrong
     * password must toast and hide the loader, and the right one must finish the activity.
     */
    @Test
    fun loginOnlyActivityShowsItsToastThenLogsIn() {
        val email = uniqueEmail()
        // The account exists before the screen opens, with the password that the second attempt
        // uses.
        StubServer.register(email, "Abcdef12")
        val host = launch(LoginOnlyActivity::class.java)
        logIn(email, "Wrong123")
        idleUntil("refused login") { ShadowToast.getTextOfLatestToast() == "Error login" }
        // After the refusal the loader is hidden again, so the second attempt starts from a clean
        // screen.
        assertEquals(View.GONE, v<View>(R.id.progressLayout).visibility)
        logIn(email, "Abcdef12")
        idleUntil("login") { host.isFinishing }
        assertTrue(UserSharedPreferences.isLoggedIn)
        assertEquals(email, UserRepository.userData!!.email)
    }

    /**
     * Once the activity is destroyed, a show_loader broadcast must not bring the loader back.
     * sendBroadcastSync delivers to still-registered receivers before it returns, so any receiver
     * left behind would act before the assertion.
     */
    @Test
    fun loginOnlyActivityDropsItsLoaderReceiverWhenDestroyed() {
        val controller = Robolectric.buildActivity(LoginOnlyActivity::class.java).setup()
        controller.pause().stop().destroy()
        LocalBroadcastManager.getInstance(controller.get()).sendBroadcastSync(Intent("show_loader"))
        assertNull(controller.get().findViewById(R.id.progressLayout))
    }

    /**
     * The acceder button switches the registration host to its login fragment, and a successful
     * login there finishes the whole activity.
     */
    @Test
    fun loginFromTheRegistrationHostClosesIt() {
        val email = uniqueEmail()
        StubServer.register(email, "Abcdef12")
        val host = launch(AuthFlowActivity::class.java)
        click(R.id.acceder)
        assertEquals(R.id.loginFragment, destination())
        logIn(email, "Abcdef12")
        idleUntil("login") { host.isFinishing }
        assertTrue(UserSharedPreferences.isLoggedIn)
    }
}
