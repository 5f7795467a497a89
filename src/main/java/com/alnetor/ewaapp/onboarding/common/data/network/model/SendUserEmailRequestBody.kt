package com.alnetor.ewaapp.onboarding.common.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * The key must match the _fields name that setUserEmail sends by default.
 */
data class SendUserEmailRequestBody(
        @SerializedName("contactEmail")
        val contactEmail: String
)
