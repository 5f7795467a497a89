/*
 * Lists the objects that the chat onboarding component takes from its host. Because the component
 * names this interface as a dependency, Dagger can inject each return type, and the implementer
 * decides how long each instance lives.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.di

import android.content.Context

import androidx.work.WorkManager

import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.onboarding.chat.domain.OnboardingFeature
import com.alnetor.ewaapp.onboarding.chat.ui.container.ChatOnboardingCoordinator
import com.alnetor.ewaapp.subscription.domain.PaymentController
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.ewaapp.utils.l10n.SystemLanguageProvider
import com.alnetor.remoteconfig.RemoteConfigUseCase

/**
 * If the component needs a binding that is declared neither here nor in the module, the Dagger
 * build fails.
 */
interface ChatOnboardingDependencies {

    fun provideContext(): Context

    fun providePreferencesManager(): PreferencesManager

    fun provideLanguageUseCase(): LanguageUseCase

    fun provideChatOnboardingCoordinator(): ChatOnboardingCoordinator

    fun provideUserInteractor(): UserInteractor

    fun provideEventsLogger(): EventsLogger

    fun provideErrorHandler(): ErrorHandler

    fun providePaymentController(): PaymentController

    fun provideL10nResourcesProvider(): L10nResourcesProvider

    fun provideSystemLanguageProvider(): SystemLanguageProvider

    fun provideOnboardingFeature(): OnboardingFeature

    /**
     * The module's SendEmailDelegate provider takes its WorkManager from here.
     */
    fun provideWorkManager(): WorkManager

    fun provideRemoteConfigUseCase(): RemoteConfigUseCase
}
