/*
 * Holds every player's end-of-duel stats with the current player's id and result, split into self
 * and opponents on each read.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.tdo

import com.alnetor.ewaapp.games.duelsgame.domain.model.Result

data class DuelFinishedStatsDTO(val playersFinishedStats: List<PlayerFinishedStatDTO>, val currentPlayerId: String, val resultCurrentPlayer: Result) {

    /**
     * Throws NoSuchElementException when no entry matches currentPlayerId.
     */
    val currentPlayerStat
        get() = playersFinishedStats.first { it.player.id == currentPlayerId }
    val opponentsStats
        get() = playersFinishedStats.filter { it.player.id != currentPlayerId }

}
