/*
 * Gson maps the JSON strings "Trial" and "ToNext" onto these two constants.
 */
package com.alnetor.remoteconfig

import com.google.gson.annotations.SerializedName

enum class MountainButtonTrialResponse {
    @SerializedName(value = "Trial")
    MOUNTAIN_TRIAL,
    @SerializedName(value = "ToNext")
    MOUNTAIN_TO_NEXT,
}
