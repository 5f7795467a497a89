/*
 * Lists the objects the language-to-learn component takes from its parent graph. Each function
 * becomes a binding that the module's providers and the injected fragment can request.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.di

import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider

interface LanguageToLearnDependencies {
    fun providePreferencesManager(): PreferencesManager
    fun provideLanguageUseCase(): LanguageUseCase
    fun provideOnboardingInteractor(): OnboardingInteractor
    fun provideL10nResourcesProvider(): L10nResourcesProvider
}
