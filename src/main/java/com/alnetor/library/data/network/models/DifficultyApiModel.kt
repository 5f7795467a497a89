package com.alnetor.library.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * value is the shown title, name the language level the catalog filters by.
 */
data class DifficultyApiModel(
    @SerializedName("_id")
    val _id: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("name")
    val name: String
)
