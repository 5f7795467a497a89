/*
 * Declares the objects the app fragment graph takes from its parent rather than building itself.
 * The component lists this interface as a dependency, so Dagger treats each zero-argument method
 * and property getter here as a provision. Dagger calls it whenever the type is requested and does
 * not cache the result, so any scoping is up to the implementer. These bindings feed
 * AppFragmentModule's providers and the child feature interfaces that AppFragmentComponent
 * extends.
 */
package com.alnetor.ewaapp.testpackage.appfragment.di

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
import com.alnetor.ewaapp.notifications.local.LocalAlarmManager
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor
import com.alnetor.ewaapp.notifications.local.domain.onboarding.LocalNotificationOnboardingInteractor
import com.alnetor.ewaapp.onboarding.OnboardingVersionProvider
import com.alnetor.ewaapp.presentation.lesson.domain.LessonRepository
import com.alnetor.ewaapp.rate.RateAppController
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.session.subsession.SubSessionFeature
import com.alnetor.ewaapp.share.ShareContent
import com.alnetor.ewaapp.subscription.domain.PayloadCollector
import com.alnetor.ewaapp.subscription.domain.PayloadProvider
import com.alnetor.ewaapp.subscription.domain.PaymentController
import com.alnetor.ewaapp.subscription.domain.repository.SubscriptionRepository
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi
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

interface AppFragmentDependencies : BaseFeatureDependencies {
    fun provideApiService(): ApiService
    fun provideRemoteConfigHelper(): RemoteConfigHelper
    fun provideSessionController(): SessionController
    fun provideDbProviderFactory(): DbProviderFactory
    fun provideErrorHandler(): ErrorHandler
    fun provideLanguageUseCase(): LanguageUseCase
    fun provideExperimentManager(): ExperimentManager
    fun providePackageAnalyser(): PackageAnalyser
    fun provideDeviceInfoUseCase(): DeviceInfoUseCase
    fun provideRoadmapRepository(): RoadmapRepository
    fun provideCommonCoursesRepository(): CommonCoursesRepository
    fun provideUserRepository(): UserRepository
    fun provideDeeplinkManager(): DeeplinkManager
    /**
     * Bindings match by exact type, so a request for Context resolves only to this method and
     * never to provideApplication, even though an Application is a Context. For example, the
     * Context that provideInAppUpdatesFacade receives comes from here.
     */
    fun provideContext(): Context
    fun provideL10nResourcesProvider(): L10nResourcesProvider

    /**
     * Declared as a property rather than a function. Kotlin compiles it to getWorkManager(), which
     * Dagger accepts as a provision method like the others.
     */
    val workManager: WorkManager

    fun provideRxBus() : RxBus
    fun provideAppStateManager(): AppStateManager
    fun provideInternetState(): InternetState
    fun provideRateAppController(): RateAppController
    fun providePayloadCollector(): PayloadCollector
    fun providePayloadProvider(): PayloadProvider
    fun provideAudiobookControl(): AudiobookControl
    fun provideLocalAlarmManager(): LocalAlarmManager
    fun provideLocalNotificationOnboardingInteractor(): LocalNotificationOnboardingInteractor
    fun provideInstallDateStorageHelper(): InstallDateStorageHelper
    fun provideLocalNotificationExerciseInteractor(): LocalNotificationExerciseInteractor
    fun provideSaleInteractor(): SaleInteractor
    /**
     * AppFragmentModule also consumes this: it reads config().inAppUpdateType from it when
     * building both InAppUpdate and the standalone InAppUpdateType binding.
     */
    fun provideRemoteConfigUseCase(): RemoteConfigUseCase
    fun provideLoginRepository(): LoginRepository

    /**
     * Besides being available to child features, AppFragmentModule passes this logger into
     * InAppUpdateImpl.
     */
    fun provideEventsLogger(): EventsLogger
    fun provideLessonWordsRepository(): LessonWordsRepository
    fun provideCoursesDao(): CoursesDao
    /**
     * Exposed under its own type, so code that needs the application object must request
     * Application, not Context.
     */
    fun provideApplication(): Application
    fun provideSubscriptionRepository(): SubscriptionRepository
    fun providePaymentControllerUi(): PaymentControllerUi
    fun providePaymentController(): PaymentController
    fun provideAppLaunchAnalyticsHelper(): AppLaunchAnalyticsHelper
    fun provideLanguageDao(): LanguageDao
    fun provideUserInteractor(): UserInteractor
    fun provideLessonRepository(): LessonRepository
    /**
     * Both the Retrofit instance and typed APIs such as ApiService and ClassicCoursesApi are
     * exposed. A consumer can take a ready API directly or create its own service from this
     * Retrofit.
     */
    fun provideRetrofit(): Retrofit
    fun provideClassicCoursesApi(): ClassicCoursesApi
    fun provideShareContent(): ShareContent
    fun provideSubSessionFeature(): SubSessionFeature
    fun provideLanguageInteractorFacade(): LanguageInteractorFacade
    fun provideUsageTimeController(): UsageTimeController
    fun provideOnboardingVersionProvider(): OnboardingVersionProvider
    fun provideCourseProgressRepository(): CourseProgressRepository
    fun providePreferencesManager(): PreferencesManager
}
