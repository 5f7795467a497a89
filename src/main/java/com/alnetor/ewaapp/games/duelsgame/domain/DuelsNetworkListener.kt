/*
 * Callbacks from the duel connection: connected, disconnected with an optional cause, and incoming
 * messages.
 */
package com.alnetor.ewaapp.games.duelsgame.domain

import com.alnetor.ewaapp.games.duelsgame.domain.model.DuelInputMessage

interface DuelsNetworkListener {
    fun onConnected()

    fun onDisconnected(t: Throwable? = null)

    fun onMessage(message: DuelInputMessage)
}
