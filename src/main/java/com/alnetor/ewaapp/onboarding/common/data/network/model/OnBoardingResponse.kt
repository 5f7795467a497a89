/*
 * Settings returned by sendOnboardingData, matching its _fields list; every field is nullable with
 * no default, so callers must handle missing values.
 */
package com.alnetor.ewaapp.onboarding.common.data.network.model

data class OnBoardingResponse(
        val ageRange: String?,
        val contentAgeRating: String?,
        val languageAccent: String?,
        val motivation: String?,
        val learningDirection: String?,
        val languageLevel: String?,
        val navigation: NavigationItemResponse?,
        val email: String?
)
