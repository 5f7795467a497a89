/*
 * Local record of the current player's answer to one word and its score.
 */
package com.alnetor.ewaapp.games.duelsgame.domain.model

data class AnswerToWord(val wordId: String, val correct: Boolean, val score: Int)
