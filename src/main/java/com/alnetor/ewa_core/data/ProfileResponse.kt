/*
 * The top-level profile reply, whose user Gson reads from the "user" key.
 */
package com.alnetor.ewa_core.data

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("user")
    val user: UserResponse,
)
