/*
 * Holds duel scores for correct and incorrect answers; absent values stay null.
 */
package com.alnetor.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteDuelsSettingsResponse(
    @SerializedName("correctAnswerScore")
    val correctAnswerScore: Int? = null,
    @SerializedName("incorrectAnswerScore")
    val incorrectAnswerScore: Int? = null,
)
