/*
 * Lists what the welcome component takes from outside instead of building itself, and whoever
 * passes an implementation to the Factory supplies each object. The module uses the events logger
 * and the error handler from here to build the auth controller.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.welcome.di

import android.content.Context
import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.onboarding.OnboardingCoordinator
import com.alnetor.ewaapp.onboarding.chat.ui.container.ChatOnboardingCoordinator

interface OnboardingWelcomeDependencies {
    fun provideErrorHandler(): ErrorHandler
    fun provideContext(): Context

    fun provideSessionController(): SessionController

    fun provideLanguageUseCase(): LanguageUseCase

    fun provideEventsLogger(): EventsLogger

    fun provideOnboardingCoordinator(): OnboardingCoordinator
    fun provideChatOnboardingCoordinator(): ChatOnboardingCoordinator
}
