/*
 * Declares what the welcome component needs from its host: each function exposes one object, which
 * Dagger can then inject inside the component and pass to the module's provider methods.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.welcome.di

import android.content.Context
import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.onboarding.OnboardingCoordinator
import com.alnetor.ewaapp.utils.rx.bus.RxBus

interface OnboardingWelcomeDependencies {
    fun provideContext(): Context
    fun provideErrorHandler(): ErrorHandler
    fun provideEventsLogger(): EventsLogger
    fun provideOnboardingCoordinator(): OnboardingCoordinator
    fun provideSessionController(): SessionController
    fun provideLanguageUseCase(): LanguageUseCase
    fun provideRxBus(): RxBus
}
