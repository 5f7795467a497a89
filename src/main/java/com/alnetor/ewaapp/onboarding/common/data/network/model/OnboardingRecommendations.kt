package com.alnetor.ewaapp.onboarding.common.data.network.model

/**
 * A missing list in the reply is read as empty.
 */
data class OnboardingRecommendations(
        val books: List<OnboardingRecommendationBook> = listOf(),
        val lessons: List<OnboardingRecommendationLesson> = listOf()
)
