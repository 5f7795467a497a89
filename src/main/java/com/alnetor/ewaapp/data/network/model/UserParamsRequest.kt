/*
 * Request body sending user parameters as a string-to-string map under "config".
 */
package com.alnetor.ewaapp.data.network.model

import com.google.gson.annotations.SerializedName

data class UserParamsRequest(
    @SerializedName("config")
    val config: Map<String, String>
)
