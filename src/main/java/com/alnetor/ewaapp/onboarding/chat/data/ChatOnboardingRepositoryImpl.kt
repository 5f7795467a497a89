/*
 * Sends a finished onboarding's answers to the backend as one Completable. Values are read from
 * the result by string keys. Three independent uploads run concurrently: the language level as a
 * user param, the course view choice, and the native and learning languages. The onboarding
 * request itself is sent only after all three complete. Each upload subscribes on the io
 * scheduler, so callers can subscribe from any thread, and missing keys lead to a skipped upload
 * or a fallback value rather than an error.
 */
package com.alnetor.ewaapp.onboarding.chat.data

import com.alnetor.ewa_core.utils.SupportedLanguages
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.onboarding.chat.domain.OnboardingRepository
import com.alnetor.ewaapp.onboarding.chat.domain.models.OnboardingResult
import com.alnetor.ewaapp.onboarding.common.data.network.api.OnboardingApi
import com.alnetor.ewaapp.onboarding.common.data.network.model.CoursesViewBody
import com.alnetor.ewaapp.onboarding.common.data.network.model.OnBoardingRequestModel
import com.alnetor.ewaapp.utils.l10n.SystemLanguageProvider
import com.alnetor.extensions.empty
import com.alnetor.remoteconfig.RemoteConfigUseCase
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject

internal class ChatOnboardingRepositoryImpl @Inject constructor(
    private val onboardingApi: OnboardingApi,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val userInteractor: UserInteractor,
    private val systemLanguageProvider: SystemLanguageProvider
) : OnboardingRepository {
    override fun syncOnboardingResult(onboardingResult: OnboardingResult): Completable {
        // mergeArray subscribes to all three at once and fails as soon as one fails, and andThen
        // subscribes syncOnboarding only after every one completes. If syncCourses errors, for
        // example, the onboarding data is never sent. The three helpers are called while the chain
        // is being built, so their synchronous work runs at call time, not at subscription.
        return Completable.mergeArray(
            syncLanguageLevel(onboardingResult),
            syncCourses(onboardingResult),
            syncLanguages(onboardingResult)
        ).andThen(syncOnboarding(onboardingResult))
    }

    private fun syncLanguageLevel(onboardingResult: OnboardingResult): Completable {
        // With no languageLevel key, no user param is written and an already completed Completable
        // is returned, so the merge is not held up.
        return onboardingResult["languageLevel"]?.let { languageLevel ->
            mapOf(
                "custom_onboarding_lang_level" to languageLevel
            ).let(userInteractor::putUserParams)
                .subscribeOn(Schedulers.io())
        } ?: Completable.complete()
    }

    private fun syncOnboarding(onboardingResult: OnboardingResult): Completable {
        // fromCallable builds the request only on subscription, after the merged uploads finish.
        // motivation is always null, and any other field is null when its key is missing.
        return Single.fromCallable {
            OnBoardingRequestModel(
                ageRange = onboardingResult["ageRange"],
                languageLevel = onboardingResult["languageLevel"],
                learningDirection = onboardingResult["learningDirection"],
                motivation = null,
                email = onboardingResult["email"]
            )
        }
            .flatMap(onboardingApi::sendOnboardingData)
            .ignoreElement()
            .subscribeOn(Schedulers.io())
    }

    private fun syncCourses(onboardingResult: OnboardingResult): Completable {
        // Runs when syncOnboardingResult builds the chain, so this is the config at that moment.
        val config = remoteConfigUseCase.config()
        // Missing keys become empty strings, leaving the choice to isRoadmapVisible rather than
        // failing here.
        val isRoadmap = config.isRoadmapVisible(
            onboardingResult["language"] ?: String.empty,
            onboardingResult["activeProfile"] ?: String.empty
        )

        // For example, a true result sends the body with view "roadmap" and a false result sends
        // "tree".
        val view = if (isRoadmap) "roadmap" else "tree"
        val body = CoursesViewBody(view)
        return onboardingApi.sendCoursesView(body).subscribeOn(Schedulers.io())
    }

    private fun syncLanguages(
        onboardingResult: OnboardingResult
    ): Completable {
        // Without a language key, the device's system language code is sent instead, and an error
        // is logged.
        var language = onboardingResult["language"]
        if (language == null) {
            language = systemLanguageProvider.systemLangCode()
            Timber.tag("onboarding").e(
                "Not found language in onboarding result. Send system lang: $language"
            )
        }
        // activeProfile is taken as the learning language, and when it is absent the English code
        // is sent.
        var learningLanguage = onboardingResult["activeProfile"]
        if (learningLanguage == null) {
            learningLanguage = SupportedLanguages.EN.code
            Timber.tag("onboarding").e(
                "Not found active profile in onboarding result. Send $learningLanguage"
            )
        }
        return userInteractor.changeUserLanguages(
            language,
            learningLanguage
        )
            .subscribeOn(Schedulers.io())
    }
}
