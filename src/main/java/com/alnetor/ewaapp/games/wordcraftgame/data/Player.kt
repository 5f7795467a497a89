/*
 * Gson reads a player's JSON "_id" key into playerId, ignoring any other keys.
 */
package com.alnetor.ewaapp.games.wordcraftgame.data

import com.google.gson.annotations.SerializedName

data class Player(
    @SerializedName("_id")
    val playerId: String,
)
