/*
 * Keeps each player's score and their share of the combined score. Call updatePlayers first to set
 * the roster. Each applyAbsoluteScores call then replaces one player's score and recomputes every
 * player's progress from a new total.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

import kotlin.math.max

class DuelStatistic {

    var playersStats: Map<String, PlayerStat> = mapOf()
        private set

    /**
     * Replaces the whole map and drops earlier scores; progress starts at 0f here, not at an even
     * split.
     */
    fun updatePlayers(playersIds: List<String>) {
        playersStats = playersIds.associate {
            it to PlayerStat(it, 0, 0f)
        }
    }

    /**
     * Unknown ids are ignored, so a score sent before updatePlayers is lost.
     */
    fun applyAbsoluteScores(playerId: String, absoluteScores: Int) {
        if (!playersStats.containsKey(playerId)) {
            return
        }

        // A negative score counts as zero in the total, but the raw value is still stored.
        val playerScores = max(0, absoluteScores)
        val otherPlayersScores = playersStats.values
            .filter { it.playerId != playerId }
            .sumBy { max(0, it.absoluteScores) }
        val totalScores = playerScores + otherPlayersScores


        // Rebuilds the map with the updated player added last. For example, with A=3 and B=1,
        // applying C=4 gives a total of 8 and progress of 0.375, 0.125 and 0.5.
        playersStats = playersStats.values
            .filter { it.playerId != playerId }
            .map { createPlayerStat(totalScores, playersStats.size, it) }
            .toMutableList()
            .apply {
                add(
                    createPlayerStat(
                        totalScores,
                        playersStats.size,
                        playerId,
                        absoluteScores,
                    )
                )
            }.associate { it.playerId to it }
    }

    private fun createPlayerStat(
        totalScores: Int,
        countPlayers: Int,
        playerStat: PlayerStat,
    ): PlayerStat = createPlayerStat(
        totalScores, countPlayers, playerStat.playerId, playerStat.absoluteScores
    )

    private fun createPlayerStat(
        totalScores: Int,
        countPlayers: Int,
        playerId: String,
        playerAbsoluteScores: Int,
    ): PlayerStat {
        // Share of the total score, or an even split while nobody has scored yet
        val progress = if (totalScores > 0) max(0f, playerAbsoluteScores.toFloat()) / totalScores
        else 1f / countPlayers

        return PlayerStat(playerId, playerAbsoluteScores, progress)
    }
}
