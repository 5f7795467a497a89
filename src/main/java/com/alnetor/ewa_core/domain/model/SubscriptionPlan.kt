/*
 * Plan name and integer discount, mapped from JSON keys by Gson.
 */
package com.alnetor.ewa_core.domain.model

import com.google.gson.annotations.SerializedName

data class SubscriptionPlan(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("discount")
    val discount: Int = 0
)
