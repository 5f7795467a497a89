package com.alnetor.ewaapp.presentation.lesson.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The word an explain-word card shows.
 */
@Parcelize
data class WordItem(
    @SerializedName("origin") val origin: String?,
    @SerializedName("transcription") val transcription: String?,
    @SerializedName("meanings") val meanings: List<String>?,
    @SerializedName("example") val example: WordExampleItem?
) : Parcelable
