/*
 * Gson request body listing exercises with their error counts.
 */
package com.alnetor.ewaapp.data.network.model.lesson

import com.google.gson.annotations.SerializedName

class CompleteLessonBody(
        @SerializedName("exercises")
        val exercises: List<Exercise>
) {
    /**
     * Property uuid is written under the JSON key exerciseId.
     */
    class Exercise(
            @SerializedName("exerciseId")
            val uuid: String,
            @SerializedName("errorsCount")
            val errorsCount: Int
    )
}
