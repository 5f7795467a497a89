/*
 * Contract for fetching recommendations for a language and level, returned as a view model tagged
 * with the requested recommendation type.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.domain

import com.alnetor.ewaapp.onboarding.fastios.di.FastIosOnboardingScope
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.domain.model.OnboardingRecommendationsType
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.model.RecommendationsViewModel
import io.reactivex.Single

@FastIosOnboardingScope
interface OnboardingRecommendationsRepository {
    /**
     * lang is non-null here; the interactor fails the request earlier when no language was picked.
     */
    fun getOnboardingRecommendations(
        lang: String,
        level: String,
        recommendation: OnboardingRecommendationsType
    ) : Single<RecommendationsViewModel>
}
