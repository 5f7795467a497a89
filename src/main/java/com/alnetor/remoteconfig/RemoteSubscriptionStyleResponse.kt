/*
 * Lists the subscription screen styles that Gson maps from their JSON string names through
 * SerializedName.
 */
package com.alnetor.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each constant by its SerializedName value, not its Kotlin name, so renaming a
 * constant keeps the JSON mapping unchanged.
 */
enum class RemoteSubscriptionStyleResponse {
    @SerializedName("chinese")
    CHINESE,

    @SerializedName("chineseCheckbox")
    CHINESE_CHECKBOX,

    @SerializedName("threeTrials")
    THREE_TRIALS,

    @SerializedName("threeTrials2")
    THREE_TRIALS2,

    @SerializedName("threeTrials3")
    THREE_TRIALS3,

    @SerializedName("threeTrials3_sale")
    THREE_TRIALS3_SALE,

    @SerializedName("threeTrials3_gift")
    THREE_TRIALS3_GIFT,

    @SerializedName("threeTrials3_fullPrice")
    THREE_TRIALS3_FULL_PRICE,

    @SerializedName("threeTrials3_fullPrice_descriptionTop")
    THREE_TRIALS3_FULL_PRICE_DESCRIPTION_TOP,

    @SerializedName("threeTrials3_fullPriceIOS")
    THREE_TRIALS3_FULL_PRICE_IOS,
}
