/*
 * Wraps an OkHttp WebSocket so that the caller's listener sees a gated lifecycle. It gets at most
 * one open, messages only while connected, and at most one closed or failure callback. A private
 * listener checks and updates the shared state field before it forwards each event. Each terminal
 * path cancels the underlying socket. Outbound calls such as send and close go straight to the
 * socket without checking state.
 */
package com.alnetor.ewaapp.games.duelsgame.data

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class WebSocketSession(
    okHttpClient: OkHttpClient,
    request: Request,
    private var webSocketListener: WebSocketListener,
) : WebSocket {

    var state: State = State.PREPARE
        private set

    /**
     * The socket is created, and its connection started, as soon as the session is constructed.
     * The socket passed to the forwarded callbacks is OkHttp's own, not this session.
     */
    private val webSocket: WebSocket = okHttpClient.newWebSocket(request = request, listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // Only the first open is forwarded, and a late open that arrives after cancel is
            // dropped.
            if (state == State.PREPARE) {
                state = State.CONNECTED
                webSocketListener.onOpen(webSocket, response)
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (state == State.CONNECTED) {
                webSocketListener.onMessage(webSocket, text)
            }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            if (state == State.CONNECTED) {
                webSocketListener.onMessage(webSocket, bytes)
            }
        }

        // Closing is forwarded only while connected, so it is dropped after a cancel or failure.
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            if (state == State.CONNECTED) {
                webSocketListener.onClosing(webSocket, code, reason)
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            // Whichever of closed, failure or cancel runs first sets DISCONNECTED. The listener
            // therefore gets at most one terminal callback.
            if (state != State.DISCONNECTED) {
                state = State.DISCONNECTED
                cancelWebSocket()
                webSocketListener.onClosed(webSocket, code, reason)
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (state != State.DISCONNECTED) {
                state = State.DISCONNECTED
                cancelWebSocket()
                webSocketListener.onFailure(webSocket, t, response)
            }
        }

    })

    override fun cancel() {
        // Marks the session disconnected first, so the failure that OkHttp reports for the cancel
        // does not reach the listener. A cancel after disconnect does nothing.
        if (state != State.DISCONNECTED) {
            state = State.DISCONNECTED
            cancelWebSocket()
        }
    }

    /**
     * Closing does not change state here; the state becomes DISCONNECTED only when OkHttp later
     * reports onClosed or onFailure.
     */
    override fun close(code: Int, reason: String?): Boolean {
        return webSocket.close(code, reason)
    }

    override fun queueSize(): Long {
        return webSocket.queueSize()
    }

    override fun request(): Request {
        return webSocket.request()
    }

    override fun send(text: String): Boolean {
        return webSocket.send(text)
    }

    override fun send(bytes: ByteString): Boolean {
        return webSocket.send(bytes)
    }

    private fun cancelWebSocket() {
        webSocket.cancel()
    }

    companion object {
        /**
         * Close status codes in the WebSocket standard's range, where 1000 means normal closure.
         */
        const val WEBSOCKET_CODE_SUCCESS = 1000
        const val WEBSOCKET_CODE_CLIENT_CLOSE = 1001
        const val WEBSOCKET_CODE_ERROR = 1002

    }
}
