/*
 * Holds one duel word: its id, original text and translations.
 */
package com.alnetor.ewaapp.games.duelsgame.data

import com.google.gson.annotations.SerializedName

data class WordMessage(
    @SerializedName("_id") val id: String?,
    val origin: String?,
    val translations: List<String>?,
) : DuelInputMessage()
