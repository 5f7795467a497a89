/*
 * Lists every object the developer-settings component takes from outside. Dagger treats each
 * zero-argument method as a binding available to DevSettingsComponent, its modules and the
 * interfaces it extends. Nothing here is built locally, so the implementing object decides
 * lifetimes and instances. If a type that any of those consumers needs is missing both here and
 * from the modules, Dagger fails at compile time.
 */
package com.alnetor.ewaapp.devsettings.di

import android.app.Application
import android.content.Context
import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewa_core.utils.deviceInfo.AdvertisingIdUseCase
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoUseCase
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper
import com.alnetor.ewaapp.analytics.smartlook.SmartlookAvailabilityService
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.experiments.data.local.LocalExperimentsManager
import com.alnetor.ewaapp.experiments.domain.values.ExperimentManager
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationInteractor
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.subscription.domain.PayloadCollector
import com.alnetor.ewaapp.subscription.domain.PayloadProvider
import com.alnetor.ewaapp.subscription.domain.repository.SubscriptionRepository
import com.alnetor.ewaapp.utils.appinfo.AppInfoProvider
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser
import com.alnetor.remoteconfig.RemoteConfigUseCase

interface DevSettingsDependencies {
    fun provideAdvertisingIdUseCase(): AdvertisingIdUseCase
    fun provideDeviceInfoUseCase(): DeviceInfoUseCase
    /**
     * Injected into RateAppControllerImpl by DevSettingsModule.
     */
    fun providePreferencesManager(): PreferencesManager
    /**
     * Needed by DevSettingsModule to build TimeToShowRate.
     */
    fun provideInstallDateStorageHelper(): InstallDateStorageHelper
    fun providePackageAnalyser(): PackageAnalyser
    /**
     * Application and Context are separate bindings. DevSettingsModule asks for Context, so
     * removing provideContext breaks the construction of ShowRateRepository even though
     * Application is still provided.
     */
    fun provideApplication(): Application
    fun provideLocalNotificationInteractor(): LocalNotificationInteractor
    fun provideLocalNotificationExerciseInteractor(): LocalNotificationExerciseInteractor
    fun provideSaleInteractor(): SaleInteractor
    /**
     * Read by ShowRateRepository, and also at provision time for the three review settings passed
     * to RateAppControllerImpl.
     */
    fun provideRemoteConfigUseCase(): RemoteConfigUseCase
    fun provideSessionController(): SessionController
    fun provideSubscriptionRepository(): SubscriptionRepository
    fun provideDbProviderFactory(): DbProviderFactory
    fun providePayloadProvider(): PayloadProvider
    fun providePayloadCollector(): PayloadCollector
    fun provideAppInfoProvider(): AppInfoProvider
    /**
     * Consumed by RateAppControllerImpl in DevSettingsModule.
     */
    fun provideUserInteractor(): UserInteractor
    fun provideLocalExperimentsManager(): LocalExperimentsManager
    fun provideExperimentManager(): ExperimentManager
    fun provideContext(): Context
    fun provideEventsLogger(): EventsLogger
    fun provideSmartlookAvailabilityService(): SmartlookAvailabilityService
}
