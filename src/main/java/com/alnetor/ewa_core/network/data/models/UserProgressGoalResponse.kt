/*
 * Holds one progress entry parsed by Gson: a score, today and future flags, an optional ISO date
 * string, a day-of-week number and a progress Float.
 */
package com.alnetor.ewa_core.network.data.models

import com.google.gson.annotations.SerializedName

/**
 * If a key is missing, Gson leaves the primitive fields at 0 or false; only isoDate is declared
 * nullable.
 */
data class UserProgressGoalResponse(
    @SerializedName("score") val score: Int,
    @SerializedName("future") val future: Boolean,
    @SerializedName("today") val today: Boolean,
    @SerializedName("isoDate") val isoDate: String?,
    @SerializedName("dayOfWeek") val dayOfWeek: Int,
    @SerializedName("progress") val progress: Float
)
