package com.alnetor.ewaapp.presentation.lesson.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One line of a dialog: what the mate says and the answers the user chooses from.
 */
@Parcelize
data class MessageItem(
    @SerializedName("question") val message: String?,
    @SerializedName("hint") val hint: String?,
    @get:JvmName("getMessageAnswers")
    @SerializedName("answers") val answers: AnswersItem?
) : Parcelable
