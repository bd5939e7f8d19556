package com.tornetor.core_network.smartico.websocket

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Hands the socket's open and text-message events to the callbacks of SmarticoSocketService.
 */
class SmarticoWebSocketListener(
    private val onOpenCallback: () -> Unit,
    private val onMessageCallback: (String) -> Unit
) : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        onOpenCallback()
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        onMessageCallback(text)
    }
}
