/*
 * Contract the host must satisfy to create the container component. Each method exposes one
 * app-level object to the component's graph. The module builds its scoped objects on top of these:
 * the Retrofit-based onboarding API, the language use case, and the Cicerone router around
 * EwaRouter.
 */
package com.alnetor.ewaapp.onboarding.chat.di

import android.content.Context
import androidx.work.WorkManager
import com.alnetor.commondb.language.LanguageDao
import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.onboarding.OnboardingCoordinator
import com.alnetor.ewaapp.subscription.domain.PaymentController
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.navigation.EwaRouter
import com.alnetor.remoteconfig.RemoteConfigUseCase
import retrofit2.Retrofit

interface ChatOnboardingContainerDependencies {
    /**
     * Used by the module to create the OnboardingApi service behind an error-parsing proxy.
     */
    fun provideRetrofit(): Retrofit
    fun provideUserInteractor(): UserInteractor
    fun provideOnboardingCoordinator(): OnboardingCoordinator
    /**
     * Together with provideContext, feeds the LanguageUseCase built from the embedded language
     * asset.
     */
    fun provideLanguageDao(): LanguageDao
    fun providePreferencesManager(): PreferencesManager
    fun provideContext(): Context
    fun provideErrorHandler(): ErrorHandler
    fun provideWorkManager(): WorkManager
    fun provideEventsLogger(): EventsLogger
    fun provideSessionController(): SessionController
    fun provideRemoteConfigUseCase(): RemoteConfigUseCase
    /**
     * Wrapped in a FlowRouter, which becomes the root of the container's own Cicerone.
     */
    fun provideEwaRouter(): EwaRouter
    fun provideL10nResourcesProvider(): L10nResourcesProvider
    fun providePaymentController(): PaymentController
}
