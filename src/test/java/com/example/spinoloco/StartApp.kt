/*
 * Opens the app as a launcher would under Robolectric. It starts the local server, builds the
 * package's launch activity and keeps following the activities each one starts, until one runs for
 * 50 rounds without starting another. It then sends the JavaScript interface of each shown WebView
 * its event, idles, and prints the final activity, the tree of visible fragments, the WebView URLs
 * and the non-blank visible texts. Last, it draws the decor view into a PNG. NATIVE graphics mode
 * lets draw() render real pixels into the bitmap.
 */
package com.example.spinoloco

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.example.spinoloco.webhelpers.CommonJsInterface
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not a test; surefire's default includes skip it): starts the stand-in,
 * launches the manifest's launcher activity, follows the activities it opens, then prints the screen
 * reached and writes it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity
        // quiet counts the idle rounds for the current activity and also ends the outer loop.
        var quiet = 0
        do {
            println("start: ${intent.component!!.className}")
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup().get()
            quiet = 0
            // Because quiet++ compares the old value, the rounds run for quiet 0–49. A break in
            // round k leaves quiet = k (1–50), so the outer loop builds the new activity. Fifty
            // quiet rounds leave quiet = 51, and the outer loop stops.
            while (quiet++ < 50) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(50)
                // Intents without a component, such as implicit ones, are skipped and the loop
                // keeps waiting, because a class name is needed to build the activity.
                intent = shadowOf(activity).nextStartedActivity?.takeIf { it.component != null } ?: continue
                break
            }
        } while (quiet <= 50)

        val root = activity.window.decorView
        // Robolectric's WebView runs no page: the page's "loaded" message is sent as the page would.
        root.find<WebView>().forEach {
            (shadowOf(it).getJavascriptInterface(CommonJsInterface.winpotEventListenerScriptName) as? CommonJsInterface)
                ?.onWinpotEvent("1")
        }
        // This gives the event sent to each WebView 500 ms of looper time to take effect before
        // the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        println("activity: ${activity.javaClass.name}")
        // Only visible fragments are listed, and the walk descends through each one's child
        // fragments.
        if (activity is FragmentActivity) println("fragments: " + activity.supportFragmentManager.fragments.flatMap { it.shown() }.joinToString())
        root.find<WebView>().forEach { println("web view: ${shadowOf(it).lastLoadedUrl}") }
        println("texts: " + root.find<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }.joinToString(" | "))

        // The bitmap takes the decor view's laid-out size, so the PNG matches the screen that
        // setup() measured.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${png.absolutePath} (${root.width}x${root.height})")
    }

    private fun Fragment.shown(): List<String> =
        if (!isVisible) emptyList() else listOf(javaClass.simpleName) + childFragmentManager.fragments.flatMap { it.shown() }

    /**
     * A view that is not shown removes its whole subtree. A shown ViewGroup lists itself before
     * its descendants, in child order.
     */
    private fun View.shownViews(): List<View> = when {
        !isShown -> emptyList()
        this is ViewGroup -> listOf(this) + (0 until childCount).flatMap { getChildAt(it).shownViews() }
        else -> listOf(this)
    }

    /**
     * find keeps only the shown views of type T, including the receiver itself if it matches.
     */
    private inline fun <reified T : View> View.find(): List<T> = shownViews().filterIsInstance<T>()
}
