/*
 * Manages one OkHttp WebSocket to an endpoint built from an application id and version, and sends
 * Gson-serialized objects over it. startSocketConnection must run first: it closes any socket in
 * the shared companion field and opens a new one whose callbacks go to the given listener.
 * initSession, sendMessage and sendPong then write to that socket, and stopSocket closes it and
 * clears both references. While the field is null, every send does nothing because of the safe
 * call.
 */
package com.tornetor.core_network.smartico.websocket

import android.util.Log
import com.example.core.BaseApplication
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tornetor.core_network.smartico.models.events.PongEvent
import com.tornetor.core_network.smartico.models.request.InitSessionRequest
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

class SmarticoWebSocketClient() {

    private var webSocketListener: SmarticoWebSocketListener? = null
    private val socketOkHttpClient: OkHttpClient =
        OkHttpClient.Builder()
            .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .build()
    /**
     * serializeNulls writes null properties as explicit JSON nulls instead of leaving them out.
     */
    private val gson: Gson = GsonBuilder().serializeNulls().create()

    fun startSocketConnection(
        applicationId: String,
        versionCode: Int,
        smarticoWebSocketListener: SmarticoWebSocketListener
    ) {
        val webSocketEndpoint = getSocketUrl(applicationId, versionCode)
        webSocketListener = smarticoWebSocketListener
        // Closing with code 1000 before the field is overwritten keeps an earlier connection from
        // staying open after its reference is lost.
        webSocket?.close(NORMAL_CLOSURE_STATUS, null)
        webSocket = socketOkHttpClient.newWebSocket(
            Request.Builder().url(webSocketEndpoint).build(),
            smarticoWebSocketListener
        )
    }

    fun initSession() {
        val initSessionRequest = InitSessionRequest()
        Log.d("smarticoInitSessionRequest", initSessionRequest.toString())
        sendMessage(initSessionRequest)
    }

    fun stopSocket() {
        try {
            webSocket?.close(NORMAL_CLOSURE_STATUS, null)
            webSocket = null
            webSocketListener = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sent at once, without the two-second delay that sendMessage adds.
     */
    fun sendPong() {
        val pongJson = gson.toJson(PongEvent())
        webSocket?.send(pongJson)
    }

    fun sendMessage(data: Any) {
        // Serialization runs on the caller's thread, and only the delayed send runs on the IO
        // dispatcher.
        val jsonObject = gson.toJson(data)
        BaseApplication.applicationScope.launch(Dispatchers.IO) {
            // The socket is read after the delay, so a message queued before stopSocket or a
            // reconnect goes to whichever socket is current then, or nowhere.
            delay(DEFAULT_SEND_MESSAGE_DELAY)
            webSocket?.send(jsonObject)
        }
    }

    private fun getSocketUrl(applicationId: String, clientVersion: Int): String {
        return "wss://api.smartico.ai/websocket/services?master&domain=$applicationId&version=$clientVersion"
    }

    companion object {
        private const val DEFAULT_TIMEOUT = 30L
        private const val DEFAULT_SEND_MESSAGE_DELAY = 2_000L
        const val NORMAL_CLOSURE_STATUS = 1000
        /**
         * Held in the companion object, so every client instance shares one socket and the latest
         * startSocketConnection closes and replaces it.
         */
        var webSocket: WebSocket? = null
    }
}
