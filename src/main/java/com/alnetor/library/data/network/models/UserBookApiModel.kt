package com.alnetor.library.data.network.models

import com.alnetor.library.data.network.deserializers.TimestampDeserializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * A book the user uploaded. timestamp comes as an ISO-8601 date and is kept in epoch seconds;
 * state is the processing status (UserBookStatus, in any case).
 */
data class UserBookApiModel(
    @SerializedName("_id")
    val id: String,
    @SerializedName("author")
    val author: String,
    @SerializedName("timestamp")
    @JsonAdapter(TimestampDeserializer::class)
    val timestamp: Long,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("progress")
    val progress: Double,
    @SerializedName("state")
    val state: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("fileName")
    val fileName: String?
)
