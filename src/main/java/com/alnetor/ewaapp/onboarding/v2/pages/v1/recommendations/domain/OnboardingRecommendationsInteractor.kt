/*
 * Contract for loading the recommendations shown during onboarding, either as a fresh load or from
 * an earlier load's result. Both methods take the onboarding answers, the language and the config
 * list.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.domain

import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingModel
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.model.RecommendationsViewModel

import io.reactivex.Single

interface OnboardingRecommendationsInteractor {

    fun getCachedRecommendation(onboardingModel: OnboardingModel, lang: String?, configRecommendations: List<String>): Single<RecommendationsViewModel>

    fun getRecommendationsViewModel(onboardingModel: OnboardingModel, lang: String?, configRecommendations: List<String>): Single<RecommendationsViewModel>

}
