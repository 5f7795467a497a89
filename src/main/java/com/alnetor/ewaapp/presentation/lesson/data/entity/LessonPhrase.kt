package com.alnetor.ewaapp.presentation.lesson.data.entity

import com.google.gson.annotations.SerializedName

/**
 * A phrase of a lesson as GET lessons/{id}/words sends it.
 */
class LessonPhrase(
    @SerializedName("_id") val phraseId: String,
    @SerializedName("origin") val phraseOrigin: String,
    @SerializedName("lessonId") val phraseLessonId: String,
    @SerializedName("translation") val translation: String?
)
