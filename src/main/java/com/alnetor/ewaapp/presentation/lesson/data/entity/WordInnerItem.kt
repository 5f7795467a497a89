package com.alnetor.ewaapp.presentation.lesson.data.entity

import com.google.gson.annotations.SerializedName

/**
 * A word of a pairs exercise.
 */
data class WordInnerItem(
    @SerializedName("_id") val wordPairItemId: String?,
    @SerializedName("origin") val wordPairOrigin: String?,
    @SerializedName("meanings") val localizedMeanings: List<String>?,
    @SerializedName("audio") val wordAudioUrl: String?
)
