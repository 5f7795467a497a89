/*
 * Request body for sendOnboardingData; every answer defaults to null, so callers fill in only the
 * fields they have collected.
 */
package com.alnetor.ewaapp.onboarding.common.data.network.model

data class OnBoardingRequestModel(
        val ageRange: String? = null,
        val contentAgeRating: String? = null,
        val languageLevel: String? = null,
        val learningDirection: String? = null,
        val motivation: String? = null,
        val email: String? = null
)
