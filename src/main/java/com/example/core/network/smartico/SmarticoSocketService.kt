/*
 * Keeps one WebSocket session with the Smartico service open and routes each incoming JSON message
 * by its "cid" field. Opening the socket starts session initialization. When the server confirms
 * the session, any user identification asked for earlier is sent, and the user-identified reply
 * then triggers push registration. Popup and SawGame messages reach collectors through two shared
 * flows, and each emission is launched on the application scope. A logged-out reply tears down the
 * client and clears session state, so startConnection must run again before anything else is sent.
 */
package com.example.core.network.smartico

import android.util.Log
import com.example.core.BaseApplication
import com.example.core.network.smartico.models.dto.PushNotification
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tornetor.core_network.smartico.models.SmarticoData
import com.tornetor.core_network.smartico.models.request.IdentifyUserRequest
import com.tornetor.core_network.smartico.models.request.LogoutEvent
import com.tornetor.core_network.smartico.models.request.RegisterPushNotificationRequest
import com.tornetor.core_network.smartico.models.response.InitSessionResponse
import com.tornetor.core_network.smartico.websocket.SmarticoWebSocketClient
import com.tornetor.core_network.smartico.websocket.SmarticoWebSocketListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.json.JSONObject

object SmarticoSocketService : ISmarticoSocketService {

    private const val PING_MESSAGE_ID = 1
    private const val USER_IDENTIFIED_CID = 6
    private const val SESSION_INITIALIZED = 4
    private const val LOGGED_OUT_CID = 12
    private const val SHOW_POP_UP = 110
    private const val JSON_CID_FIELD_NAME = "cid"
    private const val SAW_TEMPLATE_ID = 707
    private const val PUSH_NOTIFICATION_RESPONSE = 2003

    private val applicationScope: CoroutineScope = BaseApplication.applicationScope

    private val gson: Gson = GsonBuilder().serializeNulls().create()
    /**
     * Null until startConnection and again after closeConnection. Every send uses a safe call, so
     * sends made while it is null are dropped without error.
     */
    private var smarticoWSClient: SmarticoWebSocketClient? = null

    private var isSessionInitialized: Boolean = false
    /**
     * Holds only the latest deferred identification, so a second identifyUser call before the
     * session is ready replaces the first. It is not cleared after it runs, so it runs again on
     * every session-initialized message until closeConnection resets it.
     */
    private var identifyUserOnStart: (() -> Unit)? = null

    /**
     * Has no replay or extra buffer, so emit suspends until collectors take the value, and values
     * emitted with no collector are lost.
     */
    private val _dataStream = MutableSharedFlow<SmarticoData>()
    override val dataStream: SharedFlow<SmarticoData> = _dataStream.asSharedFlow()

    private val _pushNotification = MutableSharedFlow<PushNotification>()
    override val pushNotification: SharedFlow<PushNotification> = _pushNotification.asSharedFlow()

    private val onMessageCallback: (jsonMessage: String) -> Unit = { jsonMessage: String ->
        handleJsonMessage(jsonMessage)
    }
    private val onOpenCallback: () -> Unit = {
        startInitFlow()
    }

    /**
     * One listener instance is reused for every connection, so callbacks from any client always
     * route into this object.
     */
    private var smarticoWSListener = SmarticoWebSocketListener(
        onOpenCallback = onOpenCallback,
        onMessageCallback = onMessageCallback
    )

    /**
     * Creates a fresh client on each call and replaces any previous reference.
     */
    override fun startConnection(packageName: String, versionCode: Int) {
        smarticoWSClient = SmarticoWebSocketClient()
        smarticoWSClient!!.startSocketConnection(
            applicationId = packageName,
            versionCode = versionCode,
            smarticoWebSocketListener = smarticoWSListener
        )
    }

    override fun logout() {
        smarticoWSClient?.sendMessage(LogoutEvent())
    }

    /**
     * Sends at once if the session is already initialized; otherwise the request is stored and
     * sent from onSessionInitialized.
     */
    override fun identifyUser(userId: String) {
        if (isSessionInitialized) {
            sendIdentifyUserRequest(userId)
            Log.d("smarticoIdentifyUser1", "1")
        } else {
            // Deferred until the session is initialized
            identifyUserOnStart = {
                sendIdentifyUserRequest(userId)
                Log.d("smarticoIdentifyUser1", "2")
            }
        }
    }

    override fun sendData(data: SmarticoData) {
        smarticoWSClient?.sendMessage(data = data)
    }

    internal fun handleJsonMessage(message: String) {
        // Parsing happens before the try block, so malformed JSON throws to the caller instead of
        // reaching the catch below.
        val jsonObject = JSONObject(message)
        Log.d("smarticoAllResponses", jsonObject.toString())

        try {
            // getInt throws when "cid" is missing or not numeric, and the outer catch swallows
            // that. Cid values without a branch are ignored.
            when (jsonObject.getInt(JSON_CID_FIELD_NAME)) {
                PING_MESSAGE_ID -> sendPong()
                SESSION_INITIALIZED -> onSessionInitialized(jsonObject)
                USER_IDENTIFIED_CID -> sendRegistrationForPushNotifications()
                LOGGED_OUT_CID -> closeConnection()
                SHOW_POP_UP -> {
                    // The result is discarded. The call throws when params or html is absent, so
                    // only popups carrying html reach handlePush.
                    jsonObject.getJSONObject("params").getString("html")
                    handlePush( PushNotification.Active(jsonObject))
                    Log.d("smarticoPopUpTrigger", jsonObject.toString())
                }
                SAW_TEMPLATE_ID -> {
                    try {
                        // Deserializes the whole raw message. Failures are caught here and never
                        // reach the outer handler.
                        val sawGame = gson.fromJson(message, SmarticoData.SawGame::class.java)
                        handleSawGame(sawGame)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                PUSH_NOTIFICATION_RESPONSE -> {
                    Log.d("smarticoPushResponse", jsonObject.toString())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sendPong() {
        smarticoWSClient?.sendPong()
    }

    internal fun startInitFlow() {
        smarticoWSClient?.initSession()
    }

    private fun closeConnection() {
        // Both flags are reset, so a reconnect needs a new SESSION_INITIALIZED and a new
        // identifyUser call.
        isSessionInitialized = false
        identifyUserOnStart = null
        smarticoWSClient?.stopSocket()
        smarticoWSClient = null
    }

    internal fun sendIdentifyUserRequest(userId: String) {
        IdentifyUserRequest(ext_user_id = userId).also {
            Log.d("smarticoIdentifyUser3", it.toString())
            smarticoWSClient?.sendMessage(it)
        }
    }

    private fun sendRegistrationForPushNotifications() {
        smarticoWSClient?.sendMessage(RegisterPushNotificationRequest())
    }

    private fun onSessionInitialized(messageJsonObject: JSONObject) {
        isSessionInitialized = true
        // Runs before the wrapper-page parsing, so a parse failure below cannot block
        // identification.
        identifyUserOnStart?.let { it() }
        try {
            val engagementWrapperPage = gson.fromJson(
                messageJsonObject.toString(),
                InitSessionResponse::class.java
            ).settings.engagementWrapperPage
            Log.d("smarticoEngagementWrapper", engagementWrapperPage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleSawGame(game: SmarticoData.SawGame) {
        emitSmarticoData(data = game)
    }

    private fun emitSmarticoData(data: SmarticoData) {
        // Each emission runs in its own coroutine, so the socket callback never suspends while
        // waiting for collectors.
        applicationScope.launch {
            _dataStream.emit(data)
        }
    }

    private fun handlePush(pushNotification: PushNotification) {
        emitPush(pushNotification)
    }

    private fun emitPush(pushNotification: PushNotification) {
        applicationScope.launch {
            _pushNotification.emit(pushNotification)
        }
    }
}
