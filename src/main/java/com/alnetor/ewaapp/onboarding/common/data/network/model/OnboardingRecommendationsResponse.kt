package com.alnetor.ewaapp.onboarding.common.data.network.model

/**
 * The result of GET onboarding: {"recommendations": {"books": [...], "lessons": [...]}}.
 */
data class OnboardingRecommendationsResponse(
        val recommendations: OnboardingRecommendations
)
