/*
 * Request body that sends the daily activity goal as a Long under the JSON key dailyActivityGoal.
 */
package com.alnetor.ewa_core.network.data.models

import com.google.gson.annotations.SerializedName

data class UpdateDailyGoalsTimeRequest(
    @SerializedName("dailyActivityGoal") val dailyGoalTime: Long
)
