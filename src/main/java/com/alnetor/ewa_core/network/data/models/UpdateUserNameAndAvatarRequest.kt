/*
 * Request body with a name and an avatar; without SerializedName, Gson's default naming uses the
 * property names as keys.
 */
package com.alnetor.ewa_core.network.data.models

data class UpdateUserNameAndAvatarRequest(
    val name: String,
    val avatar: String,
)
