/*
 * Holds one sale-notification entry as Gson reads it from JSON, with @SerializedName giving the
 * JSON key where it differs from the property name. Every field is nullable and defaults to null,
 * so a key missing from the JSON leaves its field null.
 */
package com.alnetor.remoteconfig

import com.google.gson.annotations.SerializedName

data class NotificationSaleParamsResponse(
    @SerializedName(value = "id") val id: String? = null,
    @SerializedName(value = "daysAfterRegistration") val daysAfterRegistration: List<Long>? = null,
    @SerializedName(value = "time") val timeOfDay: String? = null,
    @SerializedName(value = "plan") val plan: String? = null,
    @SerializedName(value = "discount") val discount: Int? = null,
    @SerializedName(value = "validityDuration") val validityDurationSeconds: Long? = null,

    @SerializedName(value = "handleDeepLink") val handleDeepLink: String? = null,

    @SerializedName(value = "message") val messageByLangCode: HashMap<String, NotificationMessageResponse>? = null
)
