/*
 * Builds one AuthControllerImpl per component and exposes it as both AuthController and
 * AuthControllerUi. Code that asks for either interface gets the same object and shares its state.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.welcome.di

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.auth.AuthController
import com.alnetor.ewaapp.auth.AuthControllerImpl
import com.alnetor.ewaapp.auth.AuthControllerUi
import com.alnetor.ewaapp.auth.authservices.AuthServicesProvider
import dagger.Module
import dagger.Provides

@Module
class OnboardingWelcomeModule {

    /**
     * Because of the scope, createAuthServices runs once per component, not on every injection.
     */
    @Provides
    @OnboardingWelcomeScope
    fun provideAuthControllerImpl(eventsLogger: EventsLogger, errorHandler: ErrorHandler): AuthControllerImpl =
        AuthControllerImpl(
            AuthServicesProvider.createAuthServices(),
            eventsLogger,
            errorHandler
        )

    @Provides
    @OnboardingWelcomeScope
    fun provideAuthController(authControllerImpl: AuthControllerImpl): AuthController = authControllerImpl

    @Provides
    @OnboardingWelcomeScope
    fun provideAuthControllerUi(authControllerImpl: AuthControllerImpl): AuthControllerUi = authControllerImpl

}
