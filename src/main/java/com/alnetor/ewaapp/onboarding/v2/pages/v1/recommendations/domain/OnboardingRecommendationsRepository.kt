/*
 * Contract for fetching recommendations for a language and level, returned as a view model tagged
 * with the requested recommendation type. The interactor calls it only after it has checked the
 * onboarding answers.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.domain

import com.alnetor.ewaapp.onboarding.v2.di.FastOnboardingScope
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.domain.model.OnboardingRecommendationsType
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.model.RecommendationsViewModel

import io.reactivex.Single

@FastOnboardingScope
interface OnboardingRecommendationsRepository {

    fun getOnboardingRecommendations(lang: String, level: String, recommendation: OnboardingRecommendationsType): Single<RecommendationsViewModel>

}
