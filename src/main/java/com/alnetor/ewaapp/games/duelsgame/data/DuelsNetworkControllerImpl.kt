/*
 * Runs one duel game over a websocket. connect stores the listener and builds a session for the
 * provided endpoint, and from then on the inner OkHttp listener drives the flow. When the socket
 * opens, the controller reports the connection and sends an auth message. Each text frame is
 * parsed by its "type" field into a typed message, converted and handed to the listener. A
 * finished game or a close from the server makes the client close the socket, and closed or failed
 * sockets are reported as disconnects.
 */
package com.alnetor.ewaapp.games.duelsgame.data

import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewa_core.di.network.providers.EndpointProvider
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsNetworkController
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsNetworkListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import timber.log.Timber

class DuelsNetworkControllerImpl(
    private val sessionController: SessionController,
    private val okHttpClient: OkHttpClient,
    private val endpointProvider: EndpointProvider,
    private val gson: Gson,
) : DuelsNetworkController {

    /**
     * Set by connect and replaced on each later connect. The isInitialized checks guard calls made
     * before the first connect.
     */
    private lateinit var webSocketSession: WebSocketSession
    private val jsonParser: JsonParser = JsonParser()
    /**
     * Must be assigned before the session is built, because the socket callbacks read it from
     * onOpen onward.
     */
    private lateinit var listener: DuelsNetworkListener

    @Synchronized
    override fun connect(listener: DuelsNetworkListener) {
        // A repeated connect releases the previous session before a new one replaces it.
        if (this::webSocketSession.isInitialized) release()

        Timber.tag("game_duels").d("DuelsWebsocket connect...")

        this.listener = listener

        val request = Request.Builder()
            .url(endpointProvider.provideEndpoint())
            .build()
        // The controller's own listener object is passed in, so every socket callback goes through
        // this class before reaching the caller's listener.
        webSocketSession = WebSocketSession(okHttpClient, request, duelsWebSocketListener)
    }

    /**
     * Does nothing before the first connect. Otherwise the answer is wrapped in AnswerRequest and
     * serialized by Gson like other outgoing messages.
     */
    override fun sendAnswer(answer: String) {
        if (this::webSocketSession.isInitialized) {
            val answerRequest = AnswerRequest(answer)
            sendMessage(answerRequest)
        }
    }

    @Synchronized
    override fun disconnect() {
        if (this::webSocketSession.isInitialized) {
            // Uses the client-close code, unlike the success code used when the game ends or the
            // server closes first.
            disconnect(WebSocketSession.WEBSOCKET_CODE_CLIENT_CLOSE, "Command disconnect from client")
        }
    }

    @Synchronized
    override fun release() {
        if (this::webSocketSession.isInitialized) {
            Timber.tag("game_duels").d("DuelsWebsocket release...")
            webSocketSession.cancel()
        }
    }

    private fun sendAuthMessage() {
        // Sent from onOpen, pairing the socket with the current session id and the literal "v1".
        val message = AuthMessageRequest(sessionController.getSessionId(), "v1")
        sendMessage(message)
    }

    @Synchronized
    private fun sendMessage(message: DuelOutputMessage) {
        val messageString = gson.toJson(message)
        // The auth message carries the session id, so its content is kept out of the log
        val loggedMessage = if (message is AuthMessageRequest) "AuthMessageRequest" else messageString
        Timber.tag("game_duels").d("DuelsWebsocket sendMessage: $loggedMessage")
        webSocketSession.send(messageString)
    }

    @Synchronized
    private fun disconnect(code: Int, reason: String) {
        Timber.tag("game_duels")
            .d("DuelsWebsocket disconnect... with code: $code, reason: $reason")
        webSocketSession.close(code, reason)
    }

    /**
     * Any parse, cast or dispatch failure, including an exception thrown by the listener, is
     * caught and only logged, so one bad frame does not stop later ones. For example,
     * {"type":"GameStarted",...} is read into a GameStartedMessage and forwarded. A frame without
     * "type" yields a null type and ends in the else branch.
     */
    private fun handleReceivedMessage(message: String) {
        try {
            // A frame that is valid JSON but not an object fails this cast and is logged below.
            val json = jsonParser.parse(message) as JsonObject

            when (val type = json["type"]?.asString) {
                "GameFinished" -> handleReceivedMessage(
                    gson.fromJson(
                        json,
                        GameFinishedMessage::class.java
                    )
                )

                "GameStarted" -> handleReceivedMessage(
                    gson.fromJson(
                        json,
                        GameStartedMessage::class.java
                    )
                )

                "GameAnswerCorrectness" -> handleReceivedMessage(
                    gson.fromJson(
                        json,
                        AnswerCorrectnessMessage::class.java
                    )
                )

                "Error" -> handleReceivedMessage(
                    gson.fromJson(
                        json,
                        ErrorMessage::class.java
                    )
                )

                else -> throw Exception("Websoket onMessage error: unknown type message: $type")
            }
        } catch (e: Exception) {
            Timber.tag("game_duels").e(e)
        }
    }

    /**
     * DuelsGameMessagesConverter turns each game message into a domain message before it reaches
     * the listener. Only GameFinished gets extra handling.
     */
    private fun handleReceivedMessage(message: DuelInputMessage) {
        when (message) {
            is AnswerCorrectnessMessage -> listener.onMessage(
                DuelsGameMessagesConverter.convert(
                    message
                )
            )

            is ErrorMessage -> listener.onMessage(
                DuelsGameMessagesConverter.convert(
                    message
                )
            )

            is GameStartedMessage -> listener.onMessage(
                DuelsGameMessagesConverter.convert(
                    message
                )
            )

            is GameFinishedMessage -> handleGameFinishedMessage(message)
            // Parts of other messages arrive only inside the ones above.
            else -> {}
        }
    }

    /**
     * The listener receives the result first, then the client closes with the success code. The
     * later onClosed callback reports the disconnect.
     */
    private fun handleGameFinishedMessage(gameFinishedMessage: GameFinishedMessage) {
        listener.onMessage(
            DuelsGameMessagesConverter.convert(
                gameFinishedMessage
            )
        )

        disconnect(
            WebSocketSession.WEBSOCKET_CODE_SUCCESS,
            "Command disconnect after game finished"
        )
    }

    /**
     * These callbacks run on OkHttp's threads, not on the thread that called connect.
     */
    private val duelsWebSocketListener = object : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            Timber.tag("game_duels").d("DuelsWebsocket onOpen")
            this@DuelsNetworkControllerImpl.listener.onConnected()
            // The listener is told of the connection before the auth message goes out.
            sendAuthMessage()
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            Timber.tag("game_duels").d("DuelsWebsocket onMessage: $text")
            // Blank frames are skipped rather than logged as parse errors.
            if (text.isNotBlank()) handleReceivedMessage(text)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            Timber.tag("game_duels")
                .d("DuelsWebsocket onClosing. code: $code, reason: $reason")
            // Answers the server's close with a close of its own, using the success code and the
            // server's reason.
            disconnect(WebSocketSession.WEBSOCKET_CODE_SUCCESS, "Reason from onClosing: $reason")
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Timber.tag("game_duels")
                .d("DuelsWebsocket onClosed. code: $code, reason: $reason")
            // Reached once the close completes, whether the game finished or disconnect was
            // called.
            this@DuelsNetworkControllerImpl.listener.onDisconnected()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Timber.tag("game_duels")
                .d("DuelsWebsocket onFailure. throwable: $t, response: $response")
            // OkHttp sends no onClosed after a failure, so this is the only disconnect report in
            // that case, and it carries the throwable.
            this@DuelsNetworkControllerImpl.listener.onDisconnected(t)
        }
    }

}
