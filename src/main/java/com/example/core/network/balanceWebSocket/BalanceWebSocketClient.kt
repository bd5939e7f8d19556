/*
 * Keeps one OkHttp WebSocket to the balance endpoint, opened by startSocketConnection and closed
 * by stopSocket. Open, close and failure events become setConnection calls, and each message
 * carrying a total becomes a setTotal call. All of these calls run on OkHttp's threads, not the
 * caller's.
 */
package com.example.core.network.balanceWebSocket

import com.example.spinoloco.models.LoginSocketIO
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The balance socket: logs in with the access token, then hands every total the server sends,
 * and the socket's state, to its VmSocketListener.
 */
class BalanceWebSocketClient(private val vmSocketListener: VmSocketListener) {

    /**
     * A client of its own, with 30-second read and connect timeouts.
     */
    private val socketOkHttpClient: OkHttpClient =
        OkHttpClient.Builder()
            .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .build()
    /**
     * Null before the first start and after stopSocket.
     */
    private var webSocket: WebSocket? = null

    fun startSocketConnection(token: String) {
        webSocket = socketOkHttpClient.newWebSocket(
            Request.Builder().url(SOCKET_URL).build(),
            object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    vmSocketListener.setConnection(true)
                    // Login waits until the socket is open: the token captured at start goes out
                    // as a Gson-serialized LoginSocketIO.
                    webSocket.send(Gson().toJson(LoginSocketIO(token)))
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    // Passes on the string form of the total key, so {"total": 12.5} reaches the
                    // listener as "12.5"; objects without total are ignored.
                    JsonParser.parseString(text).asJsonObject.get("total")?.let { vmSocketListener.setTotal(it.asString) }
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    // Echoes code 1000 back so the close handshake finishes and onClosed follows.
                    webSocket.close(NORMAL_CLOSURE_STATUS, null)
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    vmSocketListener.setConnection(false)
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    // A failed socket never reaches onClosed, so disconnection is reported here as
                    // well.
                    vmSocketListener.setConnection(false)
                }
            }
        )
    }

    fun stopSocket() {
        webSocket?.close(NORMAL_CLOSURE_STATUS, null)
        webSocket = null
    }

    companion object {
        private const val DEFAULT_TIMEOUT = 30L
        const val NORMAL_CLOSURE_STATUS = 1000
        private const val SOCKET_URL = "wss://api.backend.example/balance/socket"
    }
}
