/*
 * Lists every object the splash graph takes from its parent. SplashFragment casts its app
 * fragment's component to this interface and passes it to the SplashComponent factory. Each method
 * is a provision Dagger uses when a splash binding needs that type. Adding a dependency to a
 * splash class therefore means adding a matching method here and implementing it on the parent
 * component.
 */
package com.alnetor.ewaapp.splash.container.di

import android.app.Application
import android.content.Context

import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewaapp.AppLaunchAnalyticsHelper
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.experiments.domain.values.ExperimentManager
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.notifications.local.LocalAlarmManager
import com.alnetor.ewaapp.onboarding.OnboardingVersionProvider
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.splash.v2.FastSplashCoordinator
import com.alnetor.ewaapp.subscription.domain.PayloadCollector
import com.alnetor.ewaapp.subscription.domain.PayloadProvider
import com.alnetor.ewaapp.subscription.domain.repository.SubscriptionRepository
import com.alnetor.ewaapp.usagetime.UsageTimeController
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser
import com.alnetor.remoteconfig.RemoteConfigUseCase

interface SplashDependencies {

    fun provideApplication(): Application

    fun provideContext(): Context

    fun provideUserInteractor(): UserInteractor

    fun provideSessionController(): SessionController

    fun providePreferencesManager(): PreferencesManager

    fun provideDbProviderFactory(): DbProviderFactory

    fun providePackageAnalyser(): PackageAnalyser

    fun provideOnboardingVersionProvider(): OnboardingVersionProvider

    fun provideLanguageUseCase(): LanguageUseCase

    fun provideRemoteConfigUseCase(): RemoteConfigUseCase

    fun provideExperimentManager(): ExperimentManager

    fun provideAppLaunchAnalyticsHelper(): AppLaunchAnalyticsHelper

    fun provideErrorHandler(): ErrorHandler

    /**
     * SplashFragment injects EventsLogger directly, so this provision feeds its field.
     */
    fun provideEventsLogger(): EventsLogger

    fun provideLocalAlarmManager(): LocalAlarmManager

    fun provideSubscriptionRepository(): SubscriptionRepository

    fun providePayloadProvider(): PayloadProvider

    fun providePayloadCollector(): PayloadCollector

    fun provideUsageTimeController(): UsageTimeController

    /**
     * Because the coordinator is exposed by the parent, the splash graph uses the parent's
     * instance and does not call its constructor.
     */
    fun provideFastSplashCoordinator(): FastSplashCoordinator

    fun provideSaleInteractor(): SaleInteractor

}
