/*
 * Incoming duel message reporting a player's answer correctness; Gson reads the JSON key score
 * into absoluteScore.
 */
package com.alnetor.ewaapp.games.duelsgame.data

import com.google.gson.annotations.SerializedName

data class AnswerCorrectnessMessage(
    val playerId: String,
    val correct: Boolean,
    @SerializedName("score")
    val absoluteScore: Int
) : DuelInputMessage()
