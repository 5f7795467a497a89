package com.alnetor.ewaapp.presentation.lesson.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnswersItem(
    @SerializedName("correct") val correct: String?,
    @SerializedName("incorrect") val incorrect: List<String>?,
    @get:JvmName("getHintItem")
    @SerializedName("hint") val hint: String? = null,
    /** Replaced in place when the chosen answer takes the place of a placeholder bubble. */
    @get:JvmName("getQuestionItem")
    @set:JvmName("setQuestionItem")
    @SerializedName("question") var question: String? = null,
    /** A phrase-by-video answer is typed in a text area instead of composed from blocks. */
    @SerializedName("textArea") val textArea: Boolean? = null
) : Parcelable
