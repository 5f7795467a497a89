package com.alnetor.ewa_core.network.data.models

import com.google.gson.annotations.SerializedName

/**
 * Callers read result directly; a response without it (Gson leaves it null) fails where it is read.
 */
data class ResponseDataWrapper<T>(
    @SerializedName("result") var result: T
)
