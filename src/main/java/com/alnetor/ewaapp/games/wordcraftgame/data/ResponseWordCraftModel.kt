/*
 * Gson builds this from the game JSON: "_id" becomes gameId, while payload, words and players
 * parse into their nested models.
 */
package com.alnetor.ewaapp.games.wordcraftgame.data

import com.google.gson.annotations.SerializedName

data class ResponseWordCraftModel(
    @SerializedName("_id")
    val gameId: String,
    @SerializedName("payload")
    val payload: PayloadResponse,
    @SerializedName("words")
    val words: List<TranslateResponse>,
    @SerializedName("players")
    val player: List<Player>
)
