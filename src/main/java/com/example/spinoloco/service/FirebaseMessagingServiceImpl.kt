/*
 * Shows each incoming Firebase push message as a local notification, then reports it back to
 * Smartico as an "engagement_impression" event, and stores every refreshed Firebase token.
 * onMessageReceived posts the notification first, so a report that fails or is skipped never stops
 * the notification from appearing. The report runs on an IO coroutine under the shared
 * SupervisorJob. It is built from the same data map that generateNotification copies into the
 * launch intent as extras.
 */
package com.example.spinoloco.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.example.core.data.UserSharedPreferences
import com.example.core.network.smartico.SmarticoAnalyticService
import com.example.core.network.smartico.SmarticoApi
import com.example.core.network.smartico.models.ReceivePushEvent
import com.example.core.network.smartico.models.ReceivePushPayload
import com.example.core.network.smartico.websocket.SmarticoAnalyticsApi
import com.example.spinoloco.R
import com.example.spinoloco.main.ui.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import retrofit2.HttpException

class FirebaseMessagingServiceImpl : FirebaseMessagingService() {

    /**
     * Parent of every report coroutine. Because it is a SupervisorJob, one failed report does not
     * cancel the reports of other messages.
     */
    private val job = SupervisorJob()
    private val smarticoService by lazy { SmarticoAnalyticService() }

    val smarticoApi: SmarticoApi = SmarticoAnalyticsApi().api

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Log.d("FirebaseMessagingImplMessage", "Token: $remoteMessage")

        // A data-only message has no notification block, so the literal "Title" and "Message" are
        // shown instead.
        val title = remoteMessage.notification?.title ?: "Title"
        val body = remoteMessage.notification?.body ?: "Message"
        val data = remoteMessage.data

        generateNotification(title, body, data)
        // Each message gets its own scope, but all of these scopes share the one job.
        val scope = CoroutineScope(job)
        scope.launch(Dispatchers.IO) {
            // The event is sent only when all four keys are present. If any is missing, the
            // coroutine ends quietly. message_id is optional and is passed as null when absent.
            val userExtId = data["user_ext_id"] ?: return@launch
            val engagementUId = data["engagement_uid"] ?: return@launch
            val activityType = data["activityType"] ?: return@launch
            val action = data["action"] ?: return@launch
            val payload = ReceivePushPayload (
                engagementUid = engagementUId,
                messageId = data["message_id"],
                action = action,
                activityType = activityType
            )
            val event = ReceivePushEvent(
                eventType = "engagement_impression",
                userExtId = userExtId,
                payload = payload
            )

            // The replacements run in order on the JSON text, so {"k":"a/b"} becomes
            // %7B%22k%22:%22a%2Fb%22%7D. Colons, commas and spaces are left as they are.
            val eventJson = Gson().toJson(event)

            // Percent-encode braces, quotes and slashes
            val encodedEvent = eventJson
                .replace("{", "%7B")
                .replace("}", "%7D")
                .replace("\"", "%22")
                .replace("/", "%2F")

            Log.d("FirebaseMessagingImplMessageNetworkApi", "event: $encodedEvent")

            // Network failures and HTTP error responses are only logged. The event is not retried.
            try {
                val response = smarticoApi
                    .sendReceivePushEvent(
                        event = encodedEvent
                    )
                Log.d("FirebaseMessagingImplMessageNetworkApi", "response: $response")
            } catch (exception: IOException) {
                Log.d("FirebaseMessagingImplMessageNetworkApi", "response: ${exception.message}")
            } catch (exception: HttpException) {
                Log.d("FirebaseMessagingImplMessageNetworkApi", "response: ${exception.message}")
            }
        }
    }

    /**
     * Firebase calls this whenever the token is issued or rotated. Only the latest token is kept.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("FirebaseMessagingImplMessageToken", "Token: $token")
        UserSharedPreferences.setFirebaseToken(token)
    }

    private fun generateNotification(title: String, message: String, payload: Map<String,String>) {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP makes an existing MainActivity receive the intent through
        // onNewIntent instead of starting a second copy.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        payload.forEach {
            intent.putExtra(it.key, it.value)
        }
        // The fixed request code 0 with FLAG_CANCEL_CURRENT cancels the previous PendingIntent, so
        // only the newest message's extras are delivered. FLAG_IMMUTABLE is required from Android
        // 12.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0 ,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notificationCompat = NotificationCompat.Builder(applicationContext, "notification_channel_id")
            .setSmallIcon(R.drawable.fcm_monochrome_no_tethering)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .addAction(R.drawable.fcm_monochrome_no_tethering, "open", pendingIntent)
            .setContentIntent(pendingIntent)

        val manager: NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O. Creating a channel that already exists does nothing,
        // and its ID must match the one given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("notification_channel_id", "notification_channel_name", NotificationManager.IMPORTANCE_HIGH)
            manager.createNotificationChannel(channel)
        }
        // The fixed ID 0 means each new message replaces the shown notification rather than
        // stacking with it.
        manager.notify(0, notificationCompat.build())
    }

}
