/*
 * Gson maps "Limited" to SUBSCRIPTION and "Unlimited" to UNLIMITED.
 */
package com.alnetor.ewa_core.api.models

import com.google.gson.annotations.SerializedName

enum class ProductType {
    @SerializedName("Limited")
    SUBSCRIPTION,
    @SerializedName("Unlimited")
    UNLIMITED,
}
