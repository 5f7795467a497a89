/*
 * Gson model of one plan. It holds a base price and currency beside a user price and currency,
 * plus discount, trial period and period with their unit.
 */
package com.alnetor.ewaapp.models

import com.alnetor.ewa_core.api.models.ProductType
import com.alnetor.ewa_core.api.models.UnitSubscriptionPeriod
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a no-argument constructor exists and Gson keeps these values for
 * absent JSON fields; for example, a missing unit stays MONTH.
 */
data class SubscriptionPlanDetail(
    @SerializedName("name") val name: String = "",
    @SerializedName("type") val type: ProductType = ProductType.SUBSCRIPTION,
    @SerializedName("discount") val discount: Int = 0,
    @SerializedName("description") val description: String = "",
    @SerializedName("price") val price: Double = 0.0,
    @SerializedName("currency") val currency: String = "",
    @SerializedName("userPrice") val userPrice: Double = 0.0,
    @SerializedName("userCurrency") val userCurrency: String = "",
    @SerializedName("trialPeriod") val trialPeriod: Int = 0,
    @SerializedName("period") val period: Int = 0,
    @SerializedName("unit") val unitPeriod: UnitSubscriptionPeriod = UnitSubscriptionPeriod.MONTH
)
