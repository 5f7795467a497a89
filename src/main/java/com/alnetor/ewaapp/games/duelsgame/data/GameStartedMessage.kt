/*
 * Holds a "GameStarted" frame, with the JSON keys "_id" and "timeout" read into duelId and
 * timeoutSeconds.
 */
package com.alnetor.ewaapp.games.duelsgame.data

import com.google.gson.annotations.SerializedName

data class GameStartedMessage(
    @SerializedName("_id") val duelId: String?,
    val isBotGame: Boolean?,
    @SerializedName("timeout") val timeoutSeconds: Long?,
    val players: List<PlayerMessage>?,
    val words: List<WordMessage>?,
) : DuelInputMessage()
