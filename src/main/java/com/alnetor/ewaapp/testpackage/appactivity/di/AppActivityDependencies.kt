/*
 * Lists every external object the app activity component may draw from the hosting graph; Dagger
 * turns each no-argument method and each val getter here into a binding for its return type inside
 * AppActivityComponent. The implementation passed to the component factory supplies the instances,
 * so any sharing or scoping of them depends on that implementation, not on this component.
 * AppActivityModule consumes some of these types directly, and the rest are available to other
 * modules and to injection into AppActivity.
 */
package com.alnetor.ewaapp.testpackage.appactivity.di

import android.app.Application
import android.content.Context
import androidx.work.WorkManager
import com.alnetor.commondb.language.LanguageDao
import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewa_core.prelogin.LoginRepository
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoUseCase
import com.alnetor.ewaapp.AppLaunchAnalyticsHelper
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl
import com.alnetor.ewaapp.courses.classic.data.database.dao.CoursesDao
import com.alnetor.ewaapp.courses.classic.data.network.api.ClassicCoursesApi
import com.alnetor.ewaapp.courses.classic.domain.repository.LessonWordsRepository
import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.courses.roadmap.domain.repository.RoadmapRepository
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.domain.repository.UserRepository
import com.alnetor.ewaapp.experiments.domain.values.ExperimentManager
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.notifications.analytics.PushAnalyticsBinding
import com.alnetor.ewaapp.notifications.local.LocalAlarmManager
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor
import com.alnetor.ewaapp.notifications.local.domain.onboarding.LocalNotificationOnboardingInteractor
import com.alnetor.ewaapp.onboarding.OnboardingVersionProvider
import com.alnetor.ewaapp.presentation.lesson.domain.LessonRepository
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.session.subsession.SubSessionFeature
import com.alnetor.ewaapp.share.ShareContent
import com.alnetor.ewaapp.subscription.domain.PayloadCollector
import com.alnetor.ewaapp.subscription.domain.PayloadProvider
import com.alnetor.ewaapp.subscription.domain.repository.SubscriptionRepository
import com.alnetor.ewaapp.usagetime.UsageTimeController
import com.alnetor.ewaapp.utils.InternetState
import com.alnetor.ewaapp.utils.RemoteConfigHelper
import com.alnetor.ewaapp.utils.appstate.AppStateManager
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import com.alnetor.module_injector.BaseFeatureDependencies
import com.alnetor.remoteconfig.RemoteConfigUseCase
import retrofit2.Retrofit

/**
 * Extends BaseFeatureDependencies, so an implementation must also satisfy whatever that base type
 * declares, and adding a method here requires every implementer to supply it.
 */
interface AppActivityDependencies : BaseFeatureDependencies {

    /**
     * Context and Application are separate bindings, so a consumer asking for Context does not
     * receive the Application binding, even when one object backs both.
     */
    fun provideContext(): Context

    fun provideAppStateManager(): AppStateManager

    /**
     * Requested by provideRateAppController together with UserInteractor and RemoteConfigUseCase;
     * removing any of those three methods leaves that provider without a binding and fails the
     * Dagger build.
     */
    fun providePreferencesManager(): PreferencesManager

    fun provideUserInteractor(): UserInteractor

    fun provideRemoteConfigUseCase(): RemoteConfigUseCase

    fun provideRemoteConfigHelper(): RemoteConfigHelper

    fun providePackageAnalyser(): PackageAnalyser

    fun provideRxBus(): RxBus

    fun provideRetrofit(): Retrofit

    fun provideRoadmapRepository(): RoadmapRepository

    fun provideLocalAlarmManager(): LocalAlarmManager

    fun providePushAnalyticsBinding(): PushAnalyticsBinding

    fun provideCoursesDao(): CoursesDao

    fun provideLessonWordsRepository(): LessonWordsRepository

    fun provideCourseProgressRepository(): CourseProgressRepository

    fun provideCommonCoursesRepository(): CommonCoursesRepository

    fun provideClassicCoursesApi(): ClassicCoursesApi

    fun provideAudiobookControl(): AudiobookControl

    fun provideLessonRepository(): LessonRepository

    fun provideErrorHandler(): ErrorHandler

    fun provideExperimentManager(): ExperimentManager

    fun provideLanguageDao(): LanguageDao

    fun provideApplication(): Application

    fun provideLanguageUseCase(): LanguageUseCase

    fun provideSubscriptionRepository(): SubscriptionRepository

    fun provideDeviceInfoUseCase(): DeviceInfoUseCase

    fun provideAppLaunchAnalyticsHelper(): AppLaunchAnalyticsHelper

    fun provideL10nResourcesProvider(): L10nResourcesProvider

    fun provideSaleInteractor(): SaleInteractor

    /**
     * Needed by provideTimeToShowRate; without it the TimeToShowRate binding, and through it
     * RateAppController, cannot be built.
     */
    fun provideInstallDateStorageHelper(): InstallDateStorageHelper

    fun provideSessionController(): SessionController

    fun providePayloadCollector(): PayloadCollector

    fun providePayloadProvider(): PayloadProvider

    fun provideSubSessionFeature(): SubSessionFeature

    fun provideLanguageInteractorFacade(): LanguageInteractorFacade

    fun provideLocalNotificationExerciseInteractor(): LocalNotificationExerciseInteractor

    fun provideLocalNotificationOnboardingInteractor(): LocalNotificationOnboardingInteractor

    fun provideEventsLogger(): EventsLogger

    fun provideUserRepository(): UserRepository

    fun provideOnboardingVersionProvider(): OnboardingVersionProvider

    fun provideUsageTimeController(): UsageTimeController

    /**
     * Each return type may be bound only once in the component, so adding a module provider for a
     * type already listed here, such as ApiService, is a Dagger duplicate-binding error.
     */
    fun provideApiService(): ApiService

    fun provideInternetState(): InternetState

    fun provideDbProviderFactory(): DbProviderFactory

    fun provideShareContent(): ShareContent

    /**
     * Methods take no parameters because Dagger only accepts zero-argument provision methods on a
     * component dependency; binding two instances of one type would need a qualifier annotation.
     */
    fun provideLoginRepository(): LoginRepository

    /**
     * Kotlin compiles these vals to getWorkManager and getDeeplinkManager, which Dagger treats as
     * provision methods just like the provide functions above.
     */
    val workManager: WorkManager

    val deeplinkManager: DeeplinkManager
}
