/*
 * Holds one duel's fixed parameters and picks the score for a right or wrong answer.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

import java.util.Date

data class DuelSettings(val duelId: String, val isBotGame: Boolean,
                   val correctScore: Int, val incorrectScore: Int,
                   val durationTimeMs: Long, val startTime: Date){
    fun getScoresByCorrect(correct: Boolean) : Int = if (correct) correctScore else incorrectScore
}
