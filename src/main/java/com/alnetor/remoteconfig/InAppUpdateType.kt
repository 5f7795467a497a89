package com.alnetor.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * How the in-app update is offered; the config sends the names in lower case.
 */
enum class InAppUpdateType {
    @SerializedName("flexible") FLEXIBLE,
    @SerializedName("immediate") IMMEDIATE
}
