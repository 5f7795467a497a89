@file:JvmName("RemoteConfigKt")

package com.alnetor.remoteconfig

import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle

/**
 * Fallback params: weekly and montly lists hold the same three products, and weeklyPrefer is
 * MONTH.
 */
val defaultSubscriptionByLang = RemoteSubscriptionParams(
    androidStyle = SubscriptionStyle.THREE_TRIALS3_FULL_PRICE_IOS,
    iosStyle = SubscriptionStyle.THREE_TRIALS3_FULL_PRICE_IOS,
    twoProducts = true,
    weeklySubscriptions = listOf("subscribe.full_month5", "subscribe.full_year10", "subscribe.full_6month8"),
    montlySubscriptions = listOf("subscribe.full_month5", "subscribe.full_year10", "subscribe.full_6month8"),
    gratisSubscriptions = mapOf("subscribe.full_year10" to 50),
    weeklyPrefer = RemoteSubscriptionParams.Period.MONTH,
)
