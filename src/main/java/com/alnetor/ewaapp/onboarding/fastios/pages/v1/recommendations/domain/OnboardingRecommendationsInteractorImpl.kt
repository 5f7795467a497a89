/*
 * Builds the recommendations page model from onboarding answers, filters it by the features the
 * interface language supports, and remembers the outcome. The chain reads the language to learn,
 * level and way to learn from onboarding pages, rejects the request if no language was picked or
 * recommendations are off, fetches from the repository and zips the result with the language's
 * available features. The last success or error is kept in a field that getCachedRecommendation
 * returns instead of loading again.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.domain

import com.alnetor.ewa_core.domain.model.AvailableFunctional
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewa_core.utils.SupportedLanguages
import com.alnetor.ewaapp.onboarding.fastios.di.FastIosOnboardingScope
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingListPage
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingModel
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingValuePage
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.domain.model.OnboardingRecommendationsType
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.model.RecommendationsViewModel
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

@FastIosOnboardingScope
class OnboardingRecommendationsInteractorImpl @Inject constructor(
    private val repository: OnboardingRecommendationsRepository,
    private val languageUseCase: LanguageUseCase
) : OnboardingRecommendationsInteractor {

    // Last result (success or error) of getRecommendationsViewModel
    @Volatile
    private var cachedRecommendationModel: Single<RecommendationsViewModel>? = null
    override fun getCachedRecommendation(
        onboardingModel: OnboardingModel,
        lang: String?,
        configRecommendations: List<String>,
    ): Single<RecommendationsViewModel> {
        // The field is only set when a Single from getRecommendationsViewModel terminates, so
        // calls made before the first load finishes start their own load.
        return cachedRecommendationModel ?: getRecommendationsViewModel(
            onboardingModel,
            lang,
            configRecommendations,
        )
    }

    override fun getRecommendationsViewModel(
        onboardingModel: OnboardingModel,
        lang: String?,
        configRecommendations: List<String>,
    ): Single<RecommendationsViewModel> {
        return Single.just(onboardingModel)
            .flatMap { onboarding ->
                val langToLearn = (onboarding.getPageById(OnboardingPageId.LANGUAGE_TO_LEARN) as? OnboardingValuePage)
                    ?.savedValue ?: SupportedLanguages.EN.code

                // This runs before the config check, so a missing language is reported ahead of a
                // disabled one.
                if (lang == null) {
                    return@flatMap Single.error(IllegalStateException("Language was not picked"))
                }

                // langToLearn falls back to the English code when the page is missing or not a
                // value page, so the config must list that code for such users.
                if (!configRecommendations.contains(langToLearn)) {
                    return@flatMap Single.error(
                        IllegalStateException(
                            "Recommendations was turned off for $langToLearn in config: $configRecommendations",
                        ),
                    )
                }

                val currentLevel = (onboarding.getPageById(OnboardingPageId.LANGUAGE_LEVEL) as? OnboardingListPage)
                    ?.currentValue ?: "beginner"

                val selectedWayToLearn = (onboarding.getPageById(OnboardingPageId.WAY_TO_LEARN) as? OnboardingListPage)
                    ?.currentValue ?: "courses"

                // Any value other than "books", including the "courses" default, selects LESSONS.
                val recommendation = if (selectedWayToLearn == "books") {
                    OnboardingRecommendationsType.BOOKS
                } else {
                    OnboardingRecommendationsType.LESSONS
                }

                return@flatMap Single.just(Triple(lang, currentLevel, recommendation))
            }
            .flatMap { (lang, level, recommendation) ->
                repository.getOnboardingRecommendations(lang, level, recommendation)
            }
            .zipWith(
                getAvailableFunctionalByLanguage(lang),
                BiFunction { res: RecommendationsViewModel, functional: AvailableFunctional ->
                    val books = when {
                        // Each list survives only if its feature is available for the interface
                        // language; e.g. with only COURSES available, books become empty and
                        // lessons stay as fetched.
                        functional.isFunctionalAvailable(AvailableFunctional.Functional.BOOKS) -> res.books
                        else -> listOf()
                    }
                    val lessons = when {
                        functional.isFunctionalAvailable(AvailableFunctional.Functional.COURSES) -> res.lessons
                        else -> listOf()
                    }
                    // Throwing inside the BiFunction turns the Single into an error, which
                    // doOnError then caches.
                    if (books.isEmpty() && lessons.isEmpty()) {
                        throw IllegalStateException("No recommendations are valid")
                    }
                    res.copy(books = books, lessons = lessons)
                },
            )
            .doOnError {
                // Errors are cached too, so later getCachedRecommendation calls replay this error;
                // only a direct getRecommendationsViewModel call tries again.
                cachedRecommendationModel = Single.error(it)
            }
            .doOnSuccess {
                cachedRecommendationModel = Single.just(it)
            }
    }

    /**
     * firstOrError takes one emission of the features stream and fails if the stream completes
     * empty.
     */
    private fun getAvailableFunctionalByLanguage(lang: String?): Single<AvailableFunctional> = languageUseCase
        .getAvailableFunctional()
        .firstOrError()
        .map {
            // first throws NoSuchElementException when no entry matches lang, and that error takes
            // the same cache path.
            it.first { item -> item.language == lang }
        }
}
