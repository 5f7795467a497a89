package com.alnetor.ewaapp.presentation.lesson.data.entity

import com.google.gson.annotations.SerializedName

/**
 * A word of a lesson as GET lessons/{id}/words sends it.
 */
class LessonWord(
    @SerializedName("_id") val wordId: String,
    @SerializedName("origin") val wordOrigin: String,
    @SerializedName("examples") val examples: List<String>,
    @SerializedName("transcription") val transcription: String,
    @SerializedName("meanings") val localMeanings: List<String>?
)
