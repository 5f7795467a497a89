/*
 * Loads onboarding recommendations from the network API for a language and level and turns the
 * response into the recommendations page model. The API's Single is unwrapped to its
 * recommendations payload and then converted, so any network or mapping error reaches the caller
 * as an error of the returned Single.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.data

import com.alnetor.ewaapp.onboarding.common.data.network.api.OnboardingApi
import com.alnetor.ewaapp.onboarding.common.data.network.model.OnboardingRecommendations
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.domain.OnboardingRecommendationsRepository
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.domain.model.OnboardingRecommendationsType
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.model.RecommendationsBooksViewModel
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.model.RecommendationsLessonsViewModel
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.model.RecommendationsViewModel
import io.reactivex.Single
import javax.inject.Inject

class OnboardingRecommendationsRepositoryImpl @Inject constructor(
    private val onboardingApi: OnboardingApi
) : OnboardingRecommendationsRepository {
    override fun getOnboardingRecommendations(
        lang: String,
        level: String,
        recommendation: OnboardingRecommendationsType
    ): Single<RecommendationsViewModel> {
        // The recommendation type is not sent to the API; it is only attached to the converted
        // result.
        return onboardingApi.getOnBoardingRecommendations(lang, level)
            .map { it.result.recommendations }
            .map { it.covert(recommendation) }
    }

    /**
     * Books and lessons are both mapped whatever the type, keeping only the xl image of each item;
     * the interactor filters the lists later.
     */
    private fun OnboardingRecommendations.covert(recommendation: OnboardingRecommendationsType): RecommendationsViewModel {
        return RecommendationsViewModel(
            books = books.map { RecommendationsBooksViewModel(it.id, it.title, it.authorName, it.image.xl)},
            lessons = lessons.map { RecommendationsLessonsViewModel(it.courseId, it.id, it.title, it.image.xl)},
            type = recommendation
        )
    }

}
