/*
 * Raw Gson form of a sale event notification, keeping strings where NotificationSaleEventsParams
 * has Date and URI.
 */
package com.alnetor.remoteconfig

import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * The JSON key validityDuration fills validityDurationSeconds and message fills messageByLangCode,
 * and every field is nullable, so any key may be missing.
 */
data class NotificationSaleEventsParamsResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("startsAt")
    val startsAt: String? = null,
    @SerializedName("plan")
    val plan: String? = null,
    @SerializedName("discount")
    val discount: Int? = null,
    @SerializedName("validityDuration")
    val validityDurationSeconds: Long? = null,
    @SerializedName("handleDeepLink")
    val handleDeepLink: String? = null,
    @SerializedName("message")
    val messageByLangCode: HashMap<String, NotificationMessageResponse>? = null
)
