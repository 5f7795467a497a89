/*
 * Progress summary parsed by Gson: today's activity and its goal, a nullable list of goal entries
 * that may hold nulls, and optional word stats.
 */
package com.alnetor.ewa_core.network.data.models

import com.google.gson.annotations.SerializedName

/**
 * Gson can build this without calling the constructor, so it does not apply the 0L defaults, but a
 * missing Long still reads 0.
 */
data class UserProgressResponse(
    @SerializedName("dailyActivity") val dailyActivity: Long = 0L,
    @SerializedName("dailyActivityGoal") val dailyActivityGoal: Long = 0L,
    @SerializedName("goals") val goals: List<UserProgressGoalResponse?>?,
    @SerializedName("wordStat") val wordStat: UserWordsStatsResponse?
)
