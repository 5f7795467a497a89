/*
 * Gson model of a plan list; plans stays null when absent.
 */
package com.alnetor.ewaapp.models

import com.google.gson.annotations.SerializedName

data class AllSubscriptionPlansResponse(
    @SerializedName("plans") val plans: List<SubscriptionPlanDetail>?
)
