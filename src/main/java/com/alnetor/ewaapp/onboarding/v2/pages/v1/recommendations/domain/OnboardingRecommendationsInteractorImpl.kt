/*
 * Chooses which recommendations to show from the user's onboarding answers, fetches them through
 * the repository and trims them to the features available for the language.
 * getRecommendationsViewModel checks the answers, calls the repository, zips the result with the
 * available features, and stores the outcome in a volatile field when it completes.
 * getCachedRecommendation replays that stored outcome if there is one, and otherwise starts a new
 * load.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.domain

import com.alnetor.ewa_core.domain.model.AvailableFunctional
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewa_core.utils.SupportedLanguages
import com.alnetor.ewaapp.onboarding.v2.di.FastOnboardingScope
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingListPage
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingModel
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingValuePage
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.domain.model.OnboardingRecommendationsType
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.model.RecommendationsViewModel

import io.reactivex.Single

import javax.inject.Inject

@FastOnboardingScope
class OnboardingRecommendationsInteractorImpl @Inject constructor(
    private val repository: OnboardingRecommendationsRepository,
    private val languageUseCase: LanguageUseCase
) : OnboardingRecommendationsInteractor {

    /**
     * Holds a completed Single, either a success or an error, so a cached failure keeps replaying
     * until getRecommendationsViewModel runs again. It is written only when a load finishes, so
     * calls made while the first load is still running each start their own load.
     */
    @Volatile
    private var cachedRecommendationModel: Single<RecommendationsViewModel>? = null

    /**
     * The cached value is returned whatever the arguments are, so a later call with different
     * answers still gets the earlier result.
     */
    override fun getCachedRecommendation(onboardingModel: OnboardingModel, lang: String?, configRecommendations: List<String>): Single<RecommendationsViewModel> {
        return cachedRecommendationModel ?: getRecommendationsViewModel(onboardingModel, lang, configRecommendations)
    }

    override fun getRecommendationsViewModel(onboardingModel: OnboardingModel, lang: String?, configRecommendations: List<String>): Single<RecommendationsViewModel> {
        // The learned language falls back to the English code when its page is absent or is not a
        // value page. It is used only for the config check, while lang goes to the repository and
        // to the feature lookup. For example, a config of ["en"] with a saved "de" ends in an
        // error.
        return Single.just(onboardingModel)
            .flatMap { model ->
                val langToLearn = (model.getPageById(OnboardingPageId.LANGUAGE_TO_LEARN) as? OnboardingValuePage)
                    ?.savedValue
                    ?: SupportedLanguages.EN.code
                if (lang == null) {
                    return@flatMap Single.error(IllegalStateException("Language was not picked"))
                } else if (!configRecommendations.contains(langToLearn)) {
                    return@flatMap Single.error(IllegalStateException("Recommendations was turned off for $langToLearn in config: $configRecommendations"))
                } else {
                    // Missing answers fall back to "beginner" and "courses". Only the exact value
                    // "books" selects BOOKS, so the default and any other answer select LESSONS.
                    val currentLevel = (model.getPageById(OnboardingPageId.LANGUAGE_LEVEL) as? OnboardingListPage)
                        ?.currentValue
                        ?: "beginner"
                    val selectedWayToLearn = (model.getPageById(OnboardingPageId.WAY_TO_LEARN) as? OnboardingListPage)
                        ?.currentValue
                        ?: "courses"
                    val recommendation = when (selectedWayToLearn) {
                        "books" -> OnboardingRecommendationsType.BOOKS
                        else -> OnboardingRecommendationsType.LESSONS
                    }
                    return@flatMap Single.just(Triple(lang, currentLevel, recommendation))
                }
            }
            .flatMap { (lang, level, recommendation) -> repository.getOnboardingRecommendations(lang, level, recommendation) }
            .zipWith(getAvailableFunctionalByLanguage(lang),
                { recommendations: RecommendationsViewModel, availableFunctional: AvailableFunctional ->
                    val recommendationBooks = if (availableFunctional.isFunctionalAvailable(AvailableFunctional.Functional.BOOKS)) recommendations.books else listOf()
                    // A list is kept only if its feature is available for the language. If both
                    // lists end up empty, even when the server sent none, the exception thrown
                    // here becomes the Single's error.
                    val recommendationLessons = if (availableFunctional.isFunctionalAvailable(AvailableFunctional.Functional.COURSES)) recommendations.lessons else listOf()
                    if (recommendationBooks.isEmpty() && recommendationLessons.isEmpty()) {
                        throw java.lang.IllegalStateException("No recommendations are valid")
                    } else {
                        recommendations.copy(books = recommendationBooks, lessons = recommendationLessons)
                    }
                }
            )
            .doOnError { cachedRecommendationModel = Single.error(it) }
            .doOnSuccess { cachedRecommendationModel = Single.just(it) }
    }

    /**
     * Takes the first emission of the available-features stream and picks the entry whose language
     * equals lang. If no entry matches, first throws and the Single fails.
     */
    private fun getAvailableFunctionalByLanguage(lang: String?): Single<AvailableFunctional> {
        return languageUseCase.getAvailableFunctional().firstOrError()
            .map { availableFunctionals -> availableFunctionals.first { it.language == lang } }
    }
}
