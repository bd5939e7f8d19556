/*
 * Checks the forced-update path of MainActivity under Robolectric. StubServer is told which build
 * number to report, and the tests watch whether navigation moves to ForceUpdateFragment and
 * whether accepting enqueues the APK with DownloadManager. Build 3 must open the update screen and
 * build 2 must not, and the setting is reset to 0 after each test. A reflective call to the
 * private isReadyToCheck pins the twelve-hour window around the saved timestamp. idleFor advances
 * the main looper in 100 ms steps until a condition holds or the span ends.
 */
package com.example.spinoloco

import android.app.AlertDialog
import android.app.DownloadManager
import android.net.Uri
import android.os.Looper
import android.view.View
import com.example.core.data.UserSharedPreferences
import com.example.spinoloco.main.ui.MainActivity
import com.example.spinoloco.ui.ForceUpdateFragment
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Force update. */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateTest {
    /**
     * The download address expected both in the fragment's "url" argument and in the enqueued
     * request.
     */
    private val apk = "https://api.service.example/download/app.apk"

    @Before
    fun standIn() = StubServer.start()

    // The stand-in is shared by every test of the JVM: no update for the others.
    @After
    fun noUpdate() {
        StubServer.forceUpdate(0)
    }

    /**
     * Runs ms / 100 turns of 100 ms looper time plus a 20 ms sleep, so 30_000 gives 300 turns. It
     * returns true as soon as done holds and false if the span runs out; the default done never
     * holds, so it just idles.
     */
    private fun idleFor(ms: Long, done: () -> Boolean = { false }): Boolean {
        repeat((ms / 100).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun openMain() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun build3OpensTheUpdateScreenAndYesEnqueuesTheApkDownload() {
        // The update check completes asynchronously, so up to 30 s of looper time is allowed for
        // the move to forceUpdateFragment.
        StubServer.forceUpdate(3)
        val main = openMain()
        assertTrue(idleFor(30_000) { main.navController.currentDestination?.id == R.id.forceUpdateFragment })
        val screen = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
            .childFragmentManager.fragments.last() as ForceUpdateFragment
        assertEquals(apk, screen.requireArguments().getString("url"))

        // The update button raises a confirm dialog, and only its positive button starts the
        // download.
        screen.requireView().findViewById<View>(R.id.button)!!.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The shadow DownloadManager keeps every request; exactly one must exist and it must point
        // at the APK.
        val downloads = shadowOf(main.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        assertEquals(Uri.parse(apk), shadowOf(downloads.getRequest(0)).uri)
    }

    @Test
    fun build2LeavesTheMainScreen() {
        StubServer.forceUpdate(2)
        val main = openMain()
        // The build-3 answer arrives well within this span.
        assertFalse(idleFor(3_000) { main.navController.currentDestination?.id == R.id.forceUpdateFragment })
        // With build 2 reported, navigation stays on webViewFragment.
        assertEquals(R.id.webViewFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun remoteConfigIsCheckedWithinTwelveHoursOfTheStamp() {
        val main = openMain()
        // isReadyToCheck is private, so reflection makes it callable.
        val ready = MainActivity::class.java.getDeclaredMethod("isReadyToCheck").apply { isAccessible = true }
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val hour = 3_600_000L
        // A stamp 11 h old must count as ready and one 13 h old must not, which places the limit
        // between them at twelve hours.
        UserSharedPreferences.saveTimestamp(format.format(Date(System.currentTimeMillis() - 11 * hour)))
        assertTrue(ready.invoke(main) as Boolean)
        UserSharedPreferences.saveTimestamp(format.format(Date(System.currentTimeMillis() - 13 * hour)))
        assertFalse(ready.invoke(main) as Boolean)
    }
}
