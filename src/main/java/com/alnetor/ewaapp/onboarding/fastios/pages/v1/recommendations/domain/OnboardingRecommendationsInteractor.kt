/*
 * Contract for loading the recommendations page model from onboarding answers, the interface
 * language and the config's list of languages with recommendations enabled.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.domain

import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingModel
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.model.RecommendationsViewModel
import io.reactivex.Single

interface OnboardingRecommendationsInteractor {
    /**
     * May hand back the outcome of an earlier load, including an error, instead of loading again.
     */
    fun getCachedRecommendation(
        onboardingModel: OnboardingModel,
        lang: String?,
        configRecommendations: List<String>,
    ): Single<RecommendationsViewModel>

    fun getRecommendationsViewModel(
        onboardingModel: OnboardingModel,
        lang: String?,
        configRecommendations: List<String>,
    ): Single<RecommendationsViewModel>
}
