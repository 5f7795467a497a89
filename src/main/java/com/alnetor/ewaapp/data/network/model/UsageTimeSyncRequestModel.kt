/*
 * Request body reporting app usage time, serialized as "deltaTime".
 */
package com.alnetor.ewaapp.data.network.model

import com.google.gson.annotations.SerializedName

data class UsageTimeSyncRequestModel(
    @SerializedName("deltaTime") var deltaTimeMilliseconds: Long
)
