/*
 * Declares what the loading page's component takes from outside: the shared onboarding feature and
 * interactor, and the bus that LoadingBindings post to.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.di

import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor
import com.alnetor.ewaapp.onboarding.fastios.domain.feature.OnboardingFeature
import com.alnetor.ewaapp.utils.rx.bus.RxBus

interface LoadingDependencies {

    fun provideOnboardingFeature(): OnboardingFeature
    fun provideOnboardingInteractor(): OnboardingInteractor

    fun provideRxBus(): RxBus

}
