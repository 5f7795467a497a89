/*
 * Carries learned-word stats for a date range given as two strings, with nullable per-key counts
 * in data and a nullable total.
 */
package com.alnetor.ewa_core.network.data.models

import com.google.gson.annotations.SerializedName

data class UserWordsStatsByPeriodResponse(
    @SerializedName("dateFrom")
    val dateFrom: String,

    @SerializedName("dateTo")
    val dateTo: String,

    @SerializedName("data")
    val data: Map<String, UserWordsStatsByPeriodItemResponse>?,

    @SerializedName("total")
    val total: UserWordsStatsByPeriodItemResponse?,

    )
