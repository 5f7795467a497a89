/*
 * Request body; Gson writes the address under the key "email".
 */
package com.alnetor.ewaapp.leaveemail.data

import com.google.gson.annotations.SerializedName

data class SendEmailRequestModel(
    @SerializedName("email")
    val email: String? = null
)
