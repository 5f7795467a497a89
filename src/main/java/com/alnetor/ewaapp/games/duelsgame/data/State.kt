/*
 * The lifecycle stages of WebSocketSession, which only moves forward from PREPARE to DISCONNECTED.
 */
package com.alnetor.ewaapp.games.duelsgame.data

enum class State {
    PREPARE,
    CONNECTED,
    DISCONNECTED,
}
