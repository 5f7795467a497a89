/*
 * Declares every binding the fast onboarding component takes from outside its own graph: network
 * clients, databases, preferences, analytics, payment and subscription services, remote config,
 * work scheduling and Android system objects. FastIosOnboardingComponent lists this interface as a
 * component dependency, so Dagger exposes each method's return type as a binding inside that
 * graph. Any object given to the component factory must implement all of these methods.
 */
package com.alnetor.ewaapp.onboarding.fastios.di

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

/**
 * Add a method here when a class in the component graph needs a type that the graph cannot build
 * itself. Removing a method breaks every injection site in that graph that asks for its type.
 */
interface FastIosOnboardingDependencies {
    fun provideLocalNotificationOnboardingInteractor(): LocalNotificationOnboardingInteractor
    fun provideInstallDataStorageHelper(): InstallDateStorageHelper
    fun provideRemoteConfigHelper(): RemoteConfigHelper
    fun provideRemoteConfigUseCase(): RemoteConfigUseCase
    /**
     * Context and Application are separate bindings, so an injection site asks for whichever of
     * the two types it declares.
     */
    fun provideContext(): Context
    fun provideApplication(): Application
    fun provideRetrofit(): Retrofit
    fun provideClassicCoursesApi(): ClassicCoursesApi
    fun provideCoursesDao(): CoursesDao
    fun provideApiService(): ApiService
    fun provideDbProviderFactory(): DbProviderFactory
    fun providePreferencesManager(): PreferencesManager
    fun provideEventsLogger(): EventsLogger
    fun provideDeviceInfoUseCase(): DeviceInfoUseCase
    fun providePackageAnalyser(): PackageAnalyser
    fun provideUserInteractor(): UserInteractor
    fun providePaymentController(): PaymentController
    fun providePayloadCollector(): PayloadCollector
    fun providePayloadProvider(): PayloadProvider
    fun provideSaleInteractor(): SaleInteractor
    fun provideSubscriptionRepository(): SubscriptionRepository
    fun provideErrorHandler(): ErrorHandler
    fun provideL10nResourcesProvider(): L10nResourcesProvider
    fun provideCourseProgressRepository(): CourseProgressRepository
    fun provideDeeplinkManager(): DeeplinkManager
    fun provideSessionController(): SessionController
    /**
     * The component does not construct OnboardingCoordinator itself. It uses whatever instance the
     * implementer of this interface returns.
     */
    fun provideOnboardingCoordinator(): OnboardingCoordinator
    fun provideLanguageDao(): LanguageDao
    fun provideRxBus(): RxBus
    /**
     * This method is named with get rather than provide. Dagger uses only the return type, so
     * WorkManager is bound the same way as the others.
     */
    fun getWorkManager(): WorkManager
}
