/*
 * Gson request body sending a lessonId with per-exercise error counts; each exercise id is written
 * under JSON key _id.
 */
package com.alnetor.memento.data.models.networkmodels

import com.google.gson.annotations.SerializedName

class MementoResultBody(
    @SerializedName("lessonId")
    val lessonId: String,
    @SerializedName("exercises")
    val exercises: List<Exercise>
) {
    class Exercise(
        @SerializedName("_id")
        val id: String,
        @SerializedName("errorsCount")
        val errorsCount: Int
    )
}
