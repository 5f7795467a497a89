/*
 * Word counts for day, week and month, plus the min and max available periods as ISO date strings,
 * all in var properties.
 */
package com.alnetor.ewa_core.network.data.models

import com.google.gson.annotations.SerializedName

/**
 * The date strings are non-null types, but Gson leaves them null when their keys are missing.
 */
data class UserWordsStatisticsResponse(
    @SerializedName("day") var dayWords: Int,
    @SerializedName("week") var weekWords: Int,
    @SerializedName("month") var monthsWords: Int,
    @SerializedName("minAvailablePeriod") var minAvailablePeriodIsoDate: String,
    @SerializedName("maxAvailablePeriod") var maxAvailablePeriodIsoDate: String,
)
