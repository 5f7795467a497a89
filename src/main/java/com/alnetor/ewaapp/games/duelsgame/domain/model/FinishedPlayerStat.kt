/*
 * Holds one player's final tally: their reward and counts of correct and incorrect answers.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

data class FinishedPlayerStat(
    val playerId: String,
    val reward: Int,
    val correct: Int,
    val incorrect: Int,
)
