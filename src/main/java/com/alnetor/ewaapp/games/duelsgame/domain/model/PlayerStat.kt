/*
 * Holds one player's live score and share of the combined score, as built by DuelStatistic.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

data class PlayerStat(
    val playerId: String,
    val absoluteScores: Int,
    val progress: Float,
)
