package com.alnetor.ewaapp.presentation.lesson.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnswersItem(
    @SerializedName("correct") val correct: String?,
    @SerializedName("incorrect") val incorrect: List<String>?,
    @get:JvmName("getQuestionItem")
    @SerializedName("question") val question: String? = null,
    @get:JvmName("getHintItem")
    @SerializedName("hint") val hint: String? = null,
    /** A phrase-by-video answer is typed in a text area instead of composed from blocks. */
    @SerializedName("textArea") val textArea: Boolean? = null
) : Parcelable
