/*
 * Supplies the auth controller for the welcome screen: one scoped AuthControllerImpl is built from
 * freshly created auth services plus the logger and error handler, then exposed under two
 * interfaces.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.welcome.di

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
        errorHandler: ErrorHandler,
    ): AuthControllerImpl {
        return AuthControllerImpl(
            AuthServicesProvider.createAuthServices(),
            eventsLogger,
            errorHandler,
        )
    }

    /**
     * Returning the scoped instance means AuthController and AuthControllerUi resolve to the same
     * object within one component.
     */
    @OnboardingWelcomeScope
    @Provides
    fun provideAuthController(
        authControllerImpl : AuthControllerImpl
    ) : AuthController {
        return authControllerImpl
    }

    @OnboardingWelcomeScope
    @Provides
    fun provideAuthControllerUi(
        authControllerImpl : AuthControllerImpl
    ) : AuthControllerUi {
        return authControllerImpl
    }

}
