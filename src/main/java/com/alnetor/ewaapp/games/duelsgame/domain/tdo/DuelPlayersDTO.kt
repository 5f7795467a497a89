/*
 * Splits a duel's players by id into the current player and opponents, rescanning the list on
 * every access.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.tdo

import com.alnetor.ewaapp.games.duelsgame.domain.model.Player

data class DuelPlayersDTO(val players: List<Player>, val currentPlayerId: String) {

    val currentPlayer
        get() = players.first { it.id == currentPlayerId }
    val opponents
        get() = players.filter { it.id != currentPlayerId }

}
