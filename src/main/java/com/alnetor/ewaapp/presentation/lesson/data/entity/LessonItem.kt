package com.alnetor.ewaapp.presentation.lesson.data.entity

import com.google.gson.annotations.SerializedName

/**
 * A lesson as the server sends it: the regular exercise list and the shorter list used to repeat it.
 */
data class LessonItem(
    @SerializedName(value = "lessonId", alternate = ["_id"]) val lessonId: String,
    @SerializedName("courseId") val courseId: String,
    @SerializedName("exercises") val exercises: List<ExerciseItem>?,
    @SerializedName("repeatableExercises") val repeatableExercises: List<ExerciseItem>?
)
