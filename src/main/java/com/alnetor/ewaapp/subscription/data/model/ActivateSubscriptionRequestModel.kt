/*
 * Gson request body for activating a subscription; each SerializedName key is sent, and tags
 * becomes a JSON object of string pairs.
 */
package com.alnetor.ewaapp.subscription.data.model

import com.google.gson.annotations.SerializedName

data class ActivateSubscriptionRequestModel(
    @SerializedName("productId") val productId: String,
    @SerializedName("purchaseToken") val purchaseToken: String,
    @SerializedName("sourcePage") val sourcePage: String,
    @SerializedName("tags") val tags: Map<String, String>,
)
