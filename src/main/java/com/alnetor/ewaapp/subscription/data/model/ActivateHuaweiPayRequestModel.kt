/*
 * Request body that Gson serializes to activate a Huawei payment, with JSON keys that match the
 * property names.
 */
package com.alnetor.ewaapp.subscription.data.model

import com.google.gson.annotations.SerializedName

/**
 * accountFlag and subscriptionId are nullable, and tags is written as a JSON object of string
 * pairs.
 */
data class ActivateHuaweiPayRequestModel(
    @SerializedName("productId") val productId: String,
    @SerializedName("purchaseToken") val purchaseToken: String,
    @SerializedName("price") val price: Long,
    @SerializedName("currency") val currency: String,
    @SerializedName("accountFlag") val accountFlag: Int?,
    @SerializedName("subscriptionId") val subscriptionId: String?,
    @SerializedName("sourcePage") val sourcePage: String,
    @SerializedName("tags") val tags: Map<String, String>
)
