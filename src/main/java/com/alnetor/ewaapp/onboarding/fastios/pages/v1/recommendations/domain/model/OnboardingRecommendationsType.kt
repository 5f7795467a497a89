package com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.domain.model

/**
 * Which recommendations the user asked for on the way-to-learn page.
 */
enum class OnboardingRecommendationsType {
    BOOKS,
    LESSONS
}
