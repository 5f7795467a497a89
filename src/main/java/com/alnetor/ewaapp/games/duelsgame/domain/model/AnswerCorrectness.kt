/*
 * Incoming duel message carrying one player's answer result and their total score so far.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

data class AnswerCorrectness(val playerId: String, val correct: Boolean, val absoluteScore: Int) : DuelInputMessage()
