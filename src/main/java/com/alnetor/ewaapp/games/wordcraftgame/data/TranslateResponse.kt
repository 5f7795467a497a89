/*
 * Gson maps one word entry: its origin string, its list of translations and its "_id".
 */
package com.alnetor.ewaapp.games.wordcraftgame.data

import com.google.gson.annotations.SerializedName

data class TranslateResponse(
    @SerializedName("origin")
    val origin: String,
    @SerializedName("translations")
    val translations: List<String>,
    @SerializedName("_id")
    val id: String,
)
