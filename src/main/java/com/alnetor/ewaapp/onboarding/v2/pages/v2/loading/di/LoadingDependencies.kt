/*
 * Declares what the loading page's component must receive from outside: the onboarding feature,
 * the onboarding interactor and the event bus.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.di

import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor
import com.alnetor.ewaapp.onboarding.v2.domain.feature.OnboardingFeature
import com.alnetor.ewaapp.utils.rx.bus.RxBus

interface LoadingDependencies {
    fun provideOnboardingFeature(): OnboardingFeature
    fun provideOnboardingInteractor(): OnboardingInteractor
    fun provideRxBus(): RxBus
}
