/*
 * Gson payload holding the dimensions list; the repository sends 6, 4.
 */
package com.alnetor.ewaapp.games.wordcraftgame.data.model

import com.google.gson.annotations.SerializedName

data class WordCraftStartBodyPayload(
    @SerializedName("dimensions")
    var dimensions: List<Int>
)
