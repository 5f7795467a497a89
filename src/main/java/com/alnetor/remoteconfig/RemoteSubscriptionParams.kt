/*
 * Subscription screen settings from remote config, where every constructor parameter has a default
 * so absent fields still give usable values.
 */
package com.alnetor.remoteconfig

import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RemoteSubscriptionParams(
    val style: SubscriptionStyle = SubscriptionStyle.THREE_TRIALS3_FULL_PRICE_IOS,
    val onboardingStyle: SubscriptionStyle = SubscriptionStyle.THREE_TRIALS3_FULL_PRICE_IOS,
    val canSkip: Boolean = true,
    val planIds: List<String> = emptyList(),
    val onboardingPlanIds: List<String> = emptyList(),
    val discounts: Map<String, Int> = emptyMap(),
    val priceForPeriod: Period = Period.MONTH,
) : Serializable {

    /**
     * Gson matches the lowercase name and also accepts the uppercase alternate, so both spellings
     * map to the same constant.
     */
    enum class Period {
        @SerializedName(value = "day", alternate = ["DAY"])
        DAY,

        @SerializedName(value = "week", alternate = ["WEEK"])
        WEEK,

        @SerializedName(value = "month", alternate = ["MONTH"])
        MONTH,

        @SerializedName(value = "year", alternate = ["YEAR"])
        YEAR,
    }

    // Plan ids from both lists, duplicates removed, in first-seen order
    val allPlanIds by lazy {
        // Computed once on first read, then cached; e.g. planIds [a, b] and onboardingPlanIds [b,
        // c] give [a, b, c].
        mutableSetOf<String>().apply {
            addAll(planIds)
            addAll(onboardingPlanIds)
        }.toList()
    }
}
