/*
 * Gson maps "Days" and "Months" onto the two period units.
 */
package com.alnetor.ewa_core.api.models

import com.google.gson.annotations.SerializedName

enum class UnitSubscriptionPeriod {
    @SerializedName("Days")
    DAY,
    @SerializedName("Months")
    MONTH,
}
