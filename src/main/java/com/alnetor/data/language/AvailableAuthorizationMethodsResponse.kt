/*
 * Gson model of authorization-method flags nested inside one language entry.
 */
package com.alnetor.data.language

import com.google.gson.annotations.SerializedName

/**
 * A flag stays null when its JSON key is absent.
 */
data class AvailableAuthorizationMethodsResponse(
    @SerializedName("email") val email: Boolean?,
    @SerializedName("google") val google: Boolean?,
    @SerializedName("facebook") val facebook: Boolean?,
    @SerializedName("vkontakte") val vkontakte: Boolean?
)
