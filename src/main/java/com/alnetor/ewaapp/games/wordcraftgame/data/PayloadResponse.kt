/*
 * Gson maps the JSON payload's maze, field, dimensions and words keys onto these lists, with each
 * words entry itself a list of integers.
 */
package com.alnetor.ewaapp.games.wordcraftgame.data

import com.google.gson.annotations.SerializedName

data class PayloadResponse(
    @SerializedName("maze")
    val maze: List<Int>,
    @SerializedName("field")
    val field: List<String>,
    @SerializedName("dimensions")
    val dimensions: List<Int>,
    @SerializedName("words")
    val words: List<List<Int>>
)
