/*
 * Image record read from JSON where _id maps to id, and the four string fields l, m, s and xl keep
 * their JSON names.
 */
package com.alnetor.ewaapp.onboarding.common.data.network.model

import com.google.gson.annotations.SerializedName

data class OnboardingRecommendationImage(
        @SerializedName("_id")
        val id: String,
        @SerializedName("l")
        val l: String,
        @SerializedName("m")
        val m: String,
        @SerializedName("s")
        val s: String,
        @SerializedName("xl")
        val xl: String
)
