/*
 * Declares what the login component borrows from an outer component instead of building it itself.
 * LoginComponent names this interface as a dependency, so each type returned here becomes
 * injectable through its provide method. LoginContainerFragment casts its host fragment's
 * component to this interface, so that component must implement every method here or the cast
 * fails at runtime.
 */
package com.alnetor.ewaapp.prelogin.login.di

import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewa_core.prelogin.LoginRepository
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.onboarding.OnboardingVersionProvider
import com.alnetor.ewaapp.prelogin.login.LoginCoordinator
import com.alnetor.remoteconfig.RemoteConfigUseCase

interface LoginDependencies {
    fun provideErrorHandler(): ErrorHandler
    fun provideEventsLogger(): EventsLogger

    fun provideLoginRepository(): LoginRepository
    fun provideSessionController(): SessionController
    fun provideRemoteConfigUseCase(): RemoteConfigUseCase
    fun provideOnboardingVersionProvider(): OnboardingVersionProvider
    fun provideLoginCoordinator(): LoginCoordinator
    fun providePreferencesManager(): PreferencesManager
    fun provideLanguageInteractorFacade(): LanguageInteractorFacade

}
