/*
 * Gson target for subscription parameters read from JSON, with separate style and plan lists for
 * the regular and onboarding screens.
 */
package com.alnetor.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so an absent JSON key leaves that field null instead of failing
 * the parse.
 */
data class RemoteSubscriptionParamsResponse(
    @SerializedName("style")
    val style: RemoteSubscriptionStyleResponse? = null,
    @SerializedName("onboardingStyle")
    val onboardingStyle: RemoteSubscriptionStyleResponse? = null,
    @SerializedName("canSkip")
    val canSkip: Boolean? = null,
    @SerializedName("plans")
    val plans: List<String>? = null,
    @SerializedName("onboardingPlans")
    val onboardingPlans: List<String>? = null,
    @SerializedName("discounts")
    val discounts: HashMap<String, Int>? = null,
    @SerializedName("priceForPeriod")
    val priceForPeriod: String? = null
)
