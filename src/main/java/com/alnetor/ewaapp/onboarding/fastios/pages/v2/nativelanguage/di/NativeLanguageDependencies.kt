/*
 * Declares the objects the native-language component takes from outside its own graph.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.di

import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.ewaapp.utils.rx.bus.RxBus

/**
 * An implementation is passed as deps to NativeLanguageComponent.Factory.create.
 */
interface NativeLanguageDependencies {

    fun provideOnboardingInteractor(): OnboardingInteractor
    fun provideLanguageUseCase(): LanguageUseCase
    fun provideL10nResourcesProvider(): L10nResourcesProvider
    fun provideRxBus(): RxBus
}
