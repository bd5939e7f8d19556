/*
 * Builds a receive-push event, serializes it to JSON with Gson and percent-encodes four characters
 * by hand before sending it as the event query parameter.
 */
package com.example.core.network.smartico

import android.util.Log
import com.example.core.network.smartico.models.ReceivePushEvent
import com.example.core.network.smartico.models.ReceivePushPayload
import com.google.gson.Gson

class SmarticoAnalyticService {

    /**
     * Created on first use, then reused for every report.
     */
    private val api by lazy { NetworkServiceProvider.getSmarticoService(SmarticoApi::class.java) }

    suspend fun sendSmarticoPushReport(userExtId: String, engagementUid: String, messageId: String, activityType: String, eventType: String, action: String? = null) {
        val gson = Gson()

        val payload = ReceivePushPayload(
            engagementUid,
            messageId,
            activityType,
            action
        )

        val pushEvent = ReceivePushEvent(
            eventType = eventType,
            userExtId = userExtId,
            payload = payload
        )

        // Only braces, quotes and slashes are replaced, so {"a":1} becomes %7B%22a%22:1%7D, and
        // other characters such as spaces pass through unchanged.
        val data = gson.toJson(pushEvent)
        // The event query parameter is sent already encoded
        val encodedData = data
            .replace("{", "%7B")
            .replace("}", "%7D")
            .replace("\"", "%22")
            .replace("/", "%2F")

        // The NetworkResult is discarded; executeNetworkRequest catches exceptions, so the log
        // line runs whether or not the send succeeded.
        executeNetworkRequest { api.sendReceivePushEvent(event = encodedData) }
        Log.d("firebasenetworkreport", encodedData)
    }
}
