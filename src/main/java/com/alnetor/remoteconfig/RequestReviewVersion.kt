/*
 * Review request variants that Gson reads from their JSON string names.
 */
package com.alnetor.remoteconfig

import com.google.gson.annotations.SerializedName

enum class RequestReviewVersion {
    @SerializedName("ewaLaptop")
    EWA_LAPTOP,

    @SerializedName("ewaCat")
    EWA_CAT
}
