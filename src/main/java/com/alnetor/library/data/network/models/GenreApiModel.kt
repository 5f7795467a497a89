package com.alnetor.library.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * label is the genre's title in the user's language, origin its name in the original.
 */
data class GenreApiModel(
    @SerializedName("_id")
    val _id: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("origin")
    val origin: String
)
