/*
 * Splits per-player stats by player id into self and opponents; first throws
 * NoSuchElementException if currentPlayerId is absent.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.tdo

data class DuelPlayersStatsDTO(val playersStats: List<PlayerStatDTO>, val currentPlayerId: String) {

    val currentPlayerStat
        get() = playersStats.first { it.player.id == currentPlayerId }
    val opponentsStats
        get() = playersStats.filter { it.player.id != currentPlayerId }

}
