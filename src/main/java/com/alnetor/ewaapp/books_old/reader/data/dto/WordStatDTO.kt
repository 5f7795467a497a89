/*
 * Holds four word counts that Gson maps from the JSON keys total, learning, learned and known.
 */
package com.alnetor.ewaapp.books_old.reader.data.dto

import com.google.gson.annotations.SerializedName

data class WordStatDTO(
    @SerializedName("total")
    val total: Int,
    @SerializedName("learning")
    val learning: Int,
    @SerializedName("learned")
    val learned: Int,
    @SerializedName("known")
    val known: Int
)
