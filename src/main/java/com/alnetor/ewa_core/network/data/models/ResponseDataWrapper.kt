package com.alnetor.ewa_core.network.data.models

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves result null when the key is missing or null, so callers must check it.
 */
data class ResponseDataWrapper<T>(
    @SerializedName("result") var result: T?
)
