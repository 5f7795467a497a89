/*
 * Gson model of one recommended book in the onboarding reply; the JSON key _id fills id, and image
 * is a nested OnboardingRecommendationImage.
 */
package com.alnetor.ewaapp.onboarding.common.data.network.model

import com.google.gson.annotations.SerializedName

data class OnboardingRecommendationBook(
        @SerializedName("_id")
        val id: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("authorName")
        val authorName: String,
        @SerializedName("image")
        val image: OnboardingRecommendationImage
)
