/*
 * Provides the welcome page's auth controller. One AuthControllerImpl exists per component, built
 * from newly created auth services plus the logger and error handler supplied as dependencies.
 * That instance is exposed under both AuthController and AuthControllerUi.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.welcome.di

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

    @OnboardingWelcomeScope
    @Provides
    fun provideAuthControllerImpl(
        eventsLogger: EventsLogger,
        errorHandler: ErrorHandler
    ): AuthControllerImpl {
        return AuthControllerImpl(
            AuthServicesProvider.createAuthServices(),
            eventsLogger,
            errorHandler
        )
    }

    /**
     * Binds the same scoped instance instead of constructing a second one, so code using
     * AuthController and code using AuthControllerUi share one controller's state.
     */
    @OnboardingWelcomeScope
    @Provides
    fun provideAuthController(
        authControllerImpl: AuthControllerImpl
    ): AuthController = authControllerImpl

    @OnboardingWelcomeScope
    @Provides
    fun provideAuthControllerUi(
        authControllerImpl: AuthControllerImpl
    ): AuthControllerUi = authControllerImpl

}
