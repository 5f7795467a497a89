/*
 * Supplies the language-to-learn feature, creating it once per component scope. It reads the
 * stored language to learn from preferences, takes the time capsule bound by the component
 * factory, and resolves the user's chosen language before building the feature.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewa_core.utils.SupportedLanguages
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor
import com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.domain.LanguageToLearnFeature
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic
import timber.log.Timber

@Module
object LanguageToLearnModule {
    @JvmStatic
    @LanguageToLearnScope
    @Provides
    fun provideLanguageToLearnFeature(
        onboardingInteractor: OnboardingInteractor,
        languageCodeUseCase: LanguageUseCase,
        timeCapsule: AndroidTimeCapsule,
        preferencesManager: PreferencesManager
    ): LanguageToLearnFeature {
        val languageToLearn = preferencesManager.onboardingLanguageToLearn
        // The chosen language is resolved in order: the interactor's chosen code, then the stored
        // onboarding language, then English. For example, if both are null the result is
        // SupportedLanguages.EN.code.
        return LanguageToLearnFeature(
            languageToLearn,
            timeCapsule,
            onboardingInteractor.chosenLanguageCode ?: preferencesManager.onboardingLanguage
            ?: run {
                // Reaching this fallback is logged as an error, but the feature is still created
                // with English.
                Timber.e("Not found chosen language on lang to learn page on v2 onboarding")
                SupportedLanguages.EN.code
            },
            languageCodeUseCase
        )
    }
}
