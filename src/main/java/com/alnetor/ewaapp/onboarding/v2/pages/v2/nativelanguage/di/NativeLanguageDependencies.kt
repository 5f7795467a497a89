/*
 * Lists what the enclosing graph must supply to this page's component; Dagger exposes each
 * method's return type as an injectable binding here.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.di

import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.ewaapp.utils.rx.bus.RxBus

interface NativeLanguageDependencies {

	fun provideRxBus(): RxBus
	fun provideLanguageUseCase(): LanguageUseCase
	fun provideOnboardingInteractor(): OnboardingInteractor
	fun provideL10nResourcesProvider(): L10nResourcesProvider
}
