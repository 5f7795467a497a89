/*
 * Gson model of one language entry, with the feature flags and the authorization flags as nested
 * objects.
 */
package com.alnetor.data.language

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves null rather than a value.
 */
data class LanguageResponse(
    @SerializedName("_id") val _id: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("nativeName") val nativeName: String?,
    @SerializedName("availableFunctional") val availableFunctional: AvailableFunctionalResponse?,
    @SerializedName("availableAuthorizationMethods") val availableAuthorizationMethods: AvailableAuthorizationMethodsResponse?,
    @SerializedName("supportedProfiles") val supportedProfiles: List<String>?
)
