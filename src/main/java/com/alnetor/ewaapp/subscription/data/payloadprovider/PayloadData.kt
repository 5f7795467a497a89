/*
 * Holds the identifiers that go with a purchase as JSON. Every field defaults to null, and Gson
 * writes each one under the key set by its SerializedName annotation.
 */
package com.alnetor.ewaapp.subscription.data.payloadprovider

import com.google.gson.annotations.SerializedName

data class PayloadData(
    @SerializedName("userId")           val userId: String? = null,
    @SerializedName("fierbaseId")       val fierbaseId: String? = null,
    @SerializedName("appsflyerId")      val appsflyerId: String? = null,
    @SerializedName("aaid")         val advertising: String? = null,
    @SerializedName("oaid")         val oaid: String? = null,
    @SerializedName("environment")      val environment: String? = null,
)
