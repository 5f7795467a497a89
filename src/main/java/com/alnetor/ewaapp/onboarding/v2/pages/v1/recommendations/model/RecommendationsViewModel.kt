package com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.model

import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.domain.model.OnboardingRecommendationsType

/**
 * type is the recommendation the user asked for; it picks the first page shown when both lists
 * have items.
 */
data class RecommendationsViewModel(
    val books: List<RecommendationsBooksViewModel>,
    val lessons: List<RecommendationsLessonsViewModel>,
    val type: OnboardingRecommendationsType
) {
    val selectedRecommendation: OnboardingRecommendationsType
        get() = type
}
