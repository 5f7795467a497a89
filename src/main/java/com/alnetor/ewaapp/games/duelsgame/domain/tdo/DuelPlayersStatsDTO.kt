package com.alnetor.ewaapp.games.duelsgame.domain.tdo

data class DuelPlayersStatsDTO(val playersStats: List<PlayerStatDTO>, val currentPlayerId: String) {

    /**
     * Throws NoSuchElementException if currentPlayerId is missing; opponents exclude every
     * matching entry.
     */
    fun getCurrentPlayerStat() = playersStats.first { it.player.id == currentPlayerId }
    fun getOpponentsStats() = playersStats.filter { it.player.id != currentPlayerId }

}
