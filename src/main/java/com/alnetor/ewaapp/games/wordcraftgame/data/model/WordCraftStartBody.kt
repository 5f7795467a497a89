/*
 * Gson body for starting a game; the repository fills in fixed type and payload values.
 */
package com.alnetor.ewaapp.games.wordcraftgame.data.model

import com.google.gson.annotations.SerializedName

data class WordCraftStartBody(
    @SerializedName("type")
    var type: String,
    @SerializedName("payload")
    var payload: WordCraftStartBodyPayload
)
