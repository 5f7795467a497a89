/*
 * Lists what the language-to-learn component takes from the outer graph: the language use case,
 * the localized resources provider, the onboarding interactor and preferences. Each of these
 * becomes injectable inside the component.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.di

import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider

interface LanguageToLearnDependencies {
    fun provideLanguageUseCase(): LanguageUseCase
    fun provideL10nResourcesProvider() : L10nResourcesProvider
    fun provideOnboardingInteractor(): OnboardingInteractor
    fun providePreferencesManager() : PreferencesManager
}
