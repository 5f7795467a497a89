/*
 * Gson-mapped form of the level test settings, where lesson ids are plain strings and places is a
 * single string.
 */
package com.alnetor.remoteconfig

import com.google.gson.annotations.SerializedName

data class LanguageLevelTestResponse(
    @SerializedName("canSkip")
    val canSkip: Boolean,
    @SerializedName("lessonId")
    val lessons: LessonIdResponse,
    @SerializedName("places")
    val places: String,
) {
    /**
     * Holds one lesson id string for each of the JSON keys "default" and "easy".
     */
    data class LessonIdResponse(
        @SerializedName("default")
        val default: String,
        @SerializedName("easy")
        val easy: String
    )
}
