/*
 * Request body that sends a word set count as an Int under the JSON key setCount.
 */
package com.alnetor.ewa_core.network.data.models

import com.google.gson.annotations.SerializedName

data class UpdateUserWordSetRequest(
    @SerializedName("setCount") val setCount: Int
)
