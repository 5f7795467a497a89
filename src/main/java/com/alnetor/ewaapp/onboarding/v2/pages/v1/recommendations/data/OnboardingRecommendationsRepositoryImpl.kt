/*
 * Loads onboarding recommendations from the network API for a language and level, and turns them
 * into view models for the recommendations page. The API Single is mapped twice, first to unwrap
 * result.recommendations and then to convert it, so an API error reaches the caller unchanged.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.data

import com.alnetor.ewaapp.onboarding.common.data.network.api.OnboardingApi
import com.alnetor.ewaapp.onboarding.common.data.network.model.OnboardingRecommendations
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.domain.OnboardingRecommendationsRepository
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.domain.model.OnboardingRecommendationsType
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.model.RecommendationsBooksViewModel
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.model.RecommendationsLessonsViewModel
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.model.RecommendationsViewModel

import io.reactivex.Single

import javax.inject.Inject

class OnboardingRecommendationsRepositoryImpl @Inject constructor(
    private val onboardingApi: OnboardingApi
) : OnboardingRecommendationsRepository {

    /**
     * The recommendation type is not sent to the API. It is only attached to the converted model.
     */
    override fun getOnboardingRecommendations(lang: String, level: String, recommendation: OnboardingRecommendationsType): Single<RecommendationsViewModel> {
        return onboardingApi.getOnBoardingRecommendations(lang, level)
            .map { response -> response.result.recommendations }
            .map { recommendations -> recommendations.covert(recommendation) }
    }

    /**
     * Both lists keep their original order and only the xl image of each item, and an empty list
     * gives an empty list. Lessons also keep their courseId next to the lesson id.
     */
    private fun OnboardingRecommendations.covert(recommendation: OnboardingRecommendationsType): RecommendationsViewModel {
        val books = this.books.map { item -> RecommendationsBooksViewModel(item.id, item.title, item.authorName, item.image.xl) }
        val lessons = this.lessons.map { item -> RecommendationsLessonsViewModel(item.courseId, item.id, item.title, item.image.xl) }
        return RecommendationsViewModel(books, lessons, recommendation)
    }

}
