/*
 * Builds the page's LanguageToLearnFeature. It passes in the saved language-to-learn preference,
 * the time capsule, the language use case and a resolved current language code.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewa_core.utils.SupportedLanguages
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.domain.LanguageToLearnFeature
import dagger.Module
import dagger.Provides
import timber.log.Timber

@Module
object LanguageToLearnModule {

    /**
     * Scoped, so each component instance creates one feature and shares it for every request.
     */
    @LanguageToLearnScope
    @JvmStatic
    @Provides
    fun provideLanguageToLearnFeature(
        onboardingInteractor: OnboardingInteractor,
        languageCodeUseCase: LanguageUseCase,
        timeCapsule: AndroidTimeCapsule,
        preferencesManager: PreferencesManager
    ): LanguageToLearnFeature {
        // The current code is resolved in order: first the interactor's chosen code, then the
        // saved onboarding language, then SupportedLanguages.EN.code. For example, when both are
        // null, English is used.
        return LanguageToLearnFeature(
            savedLangToLearn = preferencesManager.onboardingLanguageToLearn,
            timeCapsule = timeCapsule,
            selectedLangCode = onboardingInteractor.getChosenLanguageCode() ?: preferencesManager.onboardingLanguage ?: SupportedLanguages.EN.code.also {
                // This runs only when both earlier sources are null, so the English fallback is
                // logged as an error.
                Timber.e("Not found chosen language on lang to learn page on v2 onboarding")
            },
            languageUseCase = languageCodeUseCase
        )
    }
}
