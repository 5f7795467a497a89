/*
 * Gson model for one lesson result range with its meanings and media. LessonRangeDeserializer
 * fills it, and the toEntity mappings read it.
 */
package com.alnetor.ewaapp.languagelevel.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * Both _id and id are kept, and the domain mapping uses _id as the range id.
 */
data class LessonRangeApiResponse(
    @SerializedName("_id")
    val _id: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("imageId")
    val imageId: String,
    @SerializedName("lessonId")
    val lessonId: String,
    @SerializedName("maximum")
    val maximum: Int,
    @SerializedName("minimum")
    val minimum: Int,
    @SerializedName("meanings")
    val meanings: Map<String, MeaningApiResponse>,
    @SerializedName("media")
    val media: List<MediaApiResponse>
) {
    data class MeaningApiResponse(
        @SerializedName("description")
        val description: String,
        @SerializedName("result")
        val result: String
    )

    /**
     * The JSON key _id is exposed as id, which is the value imageId is matched against.
     */
    data class MediaApiResponse(
        @SerializedName("_id")
        val id: String,
        @SerializedName("l")
        val l: String,
        @SerializedName("m")
        val m: String,
        @SerializedName("s")
        val s: String,
        @SerializedName("xl")
        val xl: String
    )
}
