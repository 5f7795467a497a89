@file:JvmName("RemoteConfigKt")

package com.alnetor.remoteconfig

import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle

/**
 * Fallback params: the plan lists hold the same three products, and prices are shown per MONTH.
 */
val defaultSubscriptionByLang = RemoteSubscriptionParams(
    style = SubscriptionStyle.THREE_TRIALS3_FULL_PRICE_IOS,
    onboardingStyle = SubscriptionStyle.THREE_TRIALS3_FULL_PRICE_IOS,
    planIds = listOf("subscribe.full_month5", "subscribe.full_year10", "subscribe.full_6month8"),
    onboardingPlanIds = listOf("subscribe.full_month5", "subscribe.full_year10", "subscribe.full_6month8"),
    discounts = mapOf("subscribe.full_year10" to 50),
    priceForPeriod = RemoteSubscriptionParams.Period.MONTH,
)
