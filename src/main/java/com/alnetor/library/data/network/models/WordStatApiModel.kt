package com.alnetor.library.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * How many of the material's words the user learns, has learned or knows.
 */
data class WordStatApiModel(
    @SerializedName("total")
    val total: Int?,
    @SerializedName("learning")
    val learning: Int?,
    @SerializedName("learned")
    val learned: Int?,
    @SerializedName("known")
    val known: Int?
)
