/*
 * Lists the objects the welcome page's component takes from outside its own graph. Each method
 * becomes an injectable binding there, and OnboardingWelcomeModule draws its events logger and
 * error handler from this list.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.welcome.di

import android.content.Context

import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.onboarding.OnboardingCoordinator
import com.alnetor.ewaapp.utils.rx.bus.RxBus

interface OnboardingWelcomeDependencies {

    fun provideErrorHandler(): ErrorHandler
    fun provideEventsLogger(): EventsLogger
    fun provideOnboardingCoordinator(): OnboardingCoordinator
    fun provideContext(): Context
    fun provideSessionController(): SessionController
    fun provideRxBus(): RxBus
    fun provideLanguageUseCase(): LanguageUseCase

}
