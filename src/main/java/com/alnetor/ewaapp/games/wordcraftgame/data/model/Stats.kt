package com.alnetor.ewaapp.games.wordcraftgame.data.model

import com.google.gson.annotations.SerializedName

/**
 * One player's result of a finished game.
 */
data class Stats(
    @SerializedName("playerId")
    val playerId: String,
    @SerializedName("score")
    val score: Int
)
