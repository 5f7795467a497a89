/*
 * Lists what the component needs from whoever creates it. Each method exposes one upstream object
 * as a binding in the FastOnboardingComponent graph, so module methods can take these types as
 * parameters. None of these methods carry FastOnboardingScope, so the implementation passed to
 * Factory.create decides how long each object lives.
 */
package com.alnetor.ewaapp.onboarding.v2.di

import android.app.Application
import android.content.Context

import androidx.work.WorkManager

import com.alnetor.commondb.language.LanguageDao
import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoUseCase
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper
import com.alnetor.ewaapp.courses.classic.data.database.dao.CoursesDao
import com.alnetor.ewaapp.courses.classic.data.network.api.ClassicCoursesApi
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.notifications.local.domain.onboarding.LocalNotificationOnboardingInteractor
import com.alnetor.ewaapp.onboarding.OnboardingCoordinator
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.subscription.domain.PayloadCollector
import com.alnetor.ewaapp.subscription.domain.PayloadProvider
import com.alnetor.ewaapp.subscription.domain.PaymentController
import com.alnetor.ewaapp.subscription.domain.repository.SubscriptionRepository
import com.alnetor.ewaapp.utils.RemoteConfigHelper
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import com.alnetor.remoteconfig.RemoteConfigUseCase

import retrofit2.Retrofit

interface FastOnboardingDependencies {

    // infra
    fun provideApplication(): Application
    /**
     * Application and Context are exposed as separate bindings. The module's provideLanguageApi
     * asks for Context so it can open the embedded languages asset.
     */
    fun provideContext(): Context
    fun provideErrorHandler(): ErrorHandler
    /**
     * Used by provideOnboardingApi, which creates OnboardingApi from it and wraps the result in a
     * proxy.
     */
    fun provideRetrofit(): Retrofit
    fun provideDbProviderFactory(): DbProviderFactory
    fun provideApiService(): ApiService
    fun getWorkManager(): WorkManager

    // common
    fun provideLocalNotificationOnboardingInteractor(): LocalNotificationOnboardingInteractor
    fun providePackageAnalyser(): PackageAnalyser
    fun provideRxBus(): RxBus
    /**
     * Passed to the OnboardingInteractor built in the module, together with EventsLogger and
     * UserInteractor.
     */
    fun provideDeviceInfoUseCase(): DeviceInfoUseCase
    fun provideL10nResourcesProvider(): L10nResourcesProvider
    /**
     * The SubscriptionsParamsProvider reads the stored onboarding languages from this on every
     * call.
     */
    fun providePreferencesManager(): PreferencesManager
    fun provideEventsLogger(): EventsLogger
    fun provideInstallDataStorageHelper(): InstallDateStorageHelper
    fun provideRemoteConfigHelper(): RemoteConfigHelper
    fun provideDeeplinkManager(): DeeplinkManager
    /**
     * Supplies the config that SubscriptionsParamsProvider queries for subscription parameters by
     * language code.
     */
    fun provideRemoteConfigUseCase(): RemoteConfigUseCase
    fun provideCourseProgressRepository(): CourseProgressRepository
    fun provideClassicCoursesApi(): ClassicCoursesApi
    /**
     * The module combines the LanguageDao declared below with the asset-backed LanguageApi to
     * build LanguageUseCase.
     */
    fun provideCoursesDao(): CoursesDao

    // domain
    fun provideOnboardingCoordinator(): OnboardingCoordinator
    /**
     * Passed by provideOnboardingInteractor to the OnboardingInteractor constructor.
     */
    fun provideUserInteractor(): UserInteractor
    fun provideSessionController(): SessionController

    // subscription
    fun providePayloadCollector(): PayloadCollector
    fun providePayloadProvider(): PayloadProvider
    fun provideSubscriptionRepository(): SubscriptionRepository

    // purchases
    fun providePaymentController(): PaymentController

    // languages
    fun provideLanguageDao(): LanguageDao

    // sales
    fun provideSaleInteractor(): SaleInteractor
}
