package com.alnetor.ewaapp.presentation.lesson.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Response of GET lessons/{id}: the lesson with its exercises sits under result.lesson.
 */
data class LessonResponse(@SerializedName("result") val result: Result?) {

    data class Result(@SerializedName("lesson") val lesson: LessonItem?)
}
