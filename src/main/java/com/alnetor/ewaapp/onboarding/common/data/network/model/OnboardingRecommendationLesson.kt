/*
 * Gson model of one recommended lesson in the onboarding reply; the JSON key _id fills id, and
 * image is a nested OnboardingRecommendationImage.
 */
package com.alnetor.ewaapp.onboarding.common.data.network.model

import com.google.gson.annotations.SerializedName

data class OnboardingRecommendationLesson(
        @SerializedName("_id")
        val id: String,
        @SerializedName("courseId")
        val courseId: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("image")
        val image: OnboardingRecommendationImage
)
