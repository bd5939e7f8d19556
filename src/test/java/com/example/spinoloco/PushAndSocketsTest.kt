/*
 * Covers push notifications, the Smartico web socket and one error-mapping helper. The push test
 * builds an FCM-style Bundle into a RemoteMessage and passes it to FirebaseMessagingServiceImpl.
 * It checks the posted notification, then finds the impression and, after opening MainActivity
 * with the tap intent, the click in StubServer's recorded Smartico events. The socket test logs a
 * user in through UserSharedPreferences, lets MainActivity start SmarticoService and runs that
 * service by hand. It follows the service's socket messages by cid, then pushes a popup and a game
 * and finally logs out. All waiting goes through poll, which idles the main looper and retries a
 * lookup until it returns a value.
 */
package com.example.spinoloco

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.startup.InitializationProvider
import com.example.core.data.UserSharedPreferences
import com.example.core.network.smartico.NetworkResult
import com.example.core.network.smartico.executeNetworkRequest
import com.example.core.network.smartico.utils.PostMessageGame
import com.example.core.network.smartico.utils.PostMessagePopUp
import com.example.spinoloco.main.ui.MainActivity
import com.example.spinoloco.service.FirebaseMessagingServiceImpl
import com.example.spinoloco.service.SmarticoService
import com.example.spinoloco.ui.SpinolocoViewModel
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tornetor.core_network.smartico.websocket.SmarticoWebSocketClient
import helpers.ErrorType
import java.util.UUID
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

/** Push notifications and the Smartico socket, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PushAndSocketsTest {
    /**
     * The application instance whose system services and shadow record notifications, started
     * services and receivers.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun deliveredPushIsShownAndReportedAndItsTapReportsTheClick() {
        StubServer.start()
        val uid = UUID.randomUUID().toString()
        // As FCM hands it over: notification block under gcm.n.*, the campaign's data beside it.
        val bundle = Bundle().apply {
            // A fresh uid ties this run's message, engagement and events together, so events left
            // by other tests never match.
            putString("from", "123456"); putString("google.message_id", "0:$uid")
            putString("gcm.n.e", "1"); putString("gcm.n.title", "Free spins"); putString("gcm.n.body", "Ready to play")
            putString("user_ext_id", "77"); putString("engagement_uid", uid); putString("message_id", "m-$uid")
            putString("activityType", "30"); putString("action", "dp:deposit")
        }
        // setupService creates the service before the message is handed in, as the platform would.
        Robolectric.setupService(FirebaseMessagingServiceImpl::class.java).onMessageReceived(RemoteMessage(bundle))

        // single() fails unless exactly one notification was posted.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("notification_channel_id", posted.channelId)
        assertEquals(R.drawable.fcm_monochrome_no_tethering, posted.smallIcon.resId)
        assertEquals("Free spins", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Ready to play", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Impressions are recorded asynchronously, so the event is polled by type and engagement
        // uid.
        val impression = awaitEvent(uid, "engagement_impression")
        assertEquals("77", impression["user_ext_id"].asString)
        assertEquals("m-$uid", impression["payload"].asJsonObject["message_id"].asString)

        // The saved intent is what the notification would launch on tap.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // Launching MainActivity with that intent is what reports the click.
        Robolectric.buildActivity(MainActivity::class.java, tap).setup()
        val click = awaitEvent(uid, "engagement_action")
        assertEquals("dp:deposit", click["payload"].asJsonObject["action"].asString)
    }

    @Test
    fun authorisedUserStartsTheSocketWhoseMessagesReachTheMainScreen() {
        StubServer.start()
        // Sets up androidx.startup's InitializationProvider under the authority the library
        // registers, so its initializers run before the test goes on.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val token = "fcm-" + UUID.randomUUID()
        val userId = UUID.randomUUID().toString()
        // The token stored here must come back as the device id in the socket's init message.
        Robolectric.setupService(FirebaseMessagingServiceImpl::class.java).onNewToken(token)
        UserSharedPreferences.setLoggedInStatus(true)
        UserSharedPreferences.setUserInfo(userId)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        val started = poll { shadowOf(app).nextStartedService }
        assertEquals(SmarticoService::class.java.name, started.component!!.className)
        // The service is built from the intent the activity started and driven by hand, so the
        // test must destroy it itself later.
        val service = Robolectric.buildService(SmarticoService::class.java, started).create().startCommand(0, 1)
        // init (device id = the stored token) -> cid 4 -> the queued identify -> cid 6 -> push registration
        awaitMessage { it["cid"].asInt == 3 && it["device_id"].asString == token }
        // The identify message carries the user id stored above.
        awaitMessage { it["cid"].asInt == 5 && it["ext_user_id"].asString == userId }
        awaitMessage { it["cid"].asInt == 1003 && it["token"].asString == token }

        // Counts cid 2 messages before the ping so that only a new one proves a reply.
        val pongs = count(2)
        StubServer.post("smartico/ping", emptyMap())
        // takeIf turns false into null, so poll keeps waiting until the count grows.
        poll { (count(2) > pongs).takeIf { it } }

        val webView = activity.binding.pushWebView
        StubServer.popup("<p>Welcome bonus</p>")
        // The bridge's type shows which content the WebView holds: PostMessagePopUp for a popup,
        // PostMessageGame for a game.
        val popUp = poll { shadowOf(webView).getJavascriptInterface("SmarticoBridge") as? PostMessagePopUp }
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("https://libs.smartico.ai/wrapper-popup.html"))
        // bcid 1 renders the popup content and shows the WebView; bcid 3 hides it.
        popUp.postMessage("""{"bcid":1}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("Welcome bonus"))
        assertEquals(View.VISIBLE, webView.visibility)
        popUp.postMessage("""{"bcid":3}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, webView.visibility)

        // Each resume holds one receiver for Smartico's events.
        main.pause().resume()
        // Pausing and resuming must not stack receivers: exactly one is registered for
        // smartico_event.
        assertEquals(1, shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction("smartico_event") })
        StubServer.sawGame(4321)
        val game = poll { shadowOf(webView).getJavascriptInterface("SmarticoBridge") as? PostMessageGame }
        // The game id and standalone flag sit percent-encoded at the end of the loaded URL.
        assertTrue(shadowOf(webView).lastLoadedUrl.endsWith("id%3D4321%26standalone%3Dtrue"))
        assertEquals(View.VISIBLE, webView.visibility)
        // bcid 2 closes the game view.
        game.postMessage("""{"bcid":2}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, webView.visibility)

        // Log out: the activity stops the service, whose end logs out of Smartico (cid 8 -> 12 closes).
        UserSharedPreferences.setLoggedInStatus(false)
        // Counts logouts before the change so that only a new cid 8 message counts.
        val logouts = count(8)
        ViewModelProvider(activity)[SpinolocoViewModel::class.java].checkUserAuthorization()
        val stopped = poll { shadowOf(app).nextStoppedService }
        assertEquals(SmarticoService::class.java.name, stopped.component!!.className)
        // Destroying the service by hand is what runs its Smartico logout.
        service.destroy()
        // Passes only after a new logout message is recorded and the client's socket has been
        // cleared.
        poll { (count(8) > logouts && SmarticoWebSocketClient.webSocket == null).takeIf { it } }
    }

    /**
     * A 404 whose JSON body has only a message is typed as DOMAIN_NOT_FOUND with status 404, and
     * the body's message is kept.
     */
    @Test
    fun smarticoErrorBodyWithoutStatusCodeIsTypedByTheHttpCode() {
        val failure = runBlocking {
            executeNetworkRequest { Response.error<Unit>(404, """{"message":"gone"}""".toResponseBody()) }
        } as NetworkResult.Failure
        assertEquals(404, failure.data.statusCode)
        assertEquals(ErrorType.DOMAIN_NOT_FOUND, failure.data.type)
        assertEquals("gone", failure.data.message)
    }

    /**
     * Keeps only entries whose event field is a JSON object and returns the first one matching
     * both type and engagement uid, or null so poll retries.
     */
    private fun awaitEvent(uid: String, type: String): JsonObject = poll {
        JsonParser.parseString(StubServer.smarticoEvents()).asJsonArray.map { it.asJsonObject["event"] }
            .filter { it.isJsonObject }.map { it.asJsonObject }
            .find { it["event_type"].asString == type && it["payload"].asJsonObject["engagement_uid"].asString == uid }
    }

    /**
     * Drops messages from other sockets and non-object payloads before the cid checks read them.
     */
    private fun smarticoMessages() = JsonParser.parseString(StubServer.socketMessages()).asJsonArray
        .map { it.asJsonObject }.filter { it["socket"].asString == "smartico" && it["message"].isJsonObject }
        .map { it["message"].asJsonObject }

    private fun count(cid: Int) = smarticoMessages().count { it["cid"].asInt == cid }

    private fun awaitMessage(match: (JsonObject) -> Boolean) = poll { smarticoMessages().find(match) }

    /**
     * Up to 300 rounds of idling the looper without moving its clock, then sleeping 100 ms, which
     * is about 30 s of real time. It returns the first non-null result.
     */
    private fun <T> poll(what: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(100)
        }
        error("timed out")
    }
}
