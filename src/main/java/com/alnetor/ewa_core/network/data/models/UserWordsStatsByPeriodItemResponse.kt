/*
 * Holds a single learned-word count, which Gson reads from the JSON key learned.
 */
package com.alnetor.ewa_core.network.data.models

import com.google.gson.annotations.SerializedName

data class UserWordsStatsByPeriodItemResponse(
    @SerializedName("learned")
    val learned: Int,
)
