/*
 * Declares the objects the app component hands to other modules, extending BaseFeatureApi.
 * AppComponentHolder.get() returns this interface, so consumers read these properties rather than
 * touching the concrete component. Each member is a read-only property, so whatever implements the
 * interface must supply every one, and adding a property here adds an obligation to that
 * implementation. The members span networking, storage, analytics, experiments and remote config,
 * courses, subscriptions, notifications, work scheduling and app-level Android objects.
 */
package com.alnetor.ewaapp.di

import android.app.Application
import android.content.Context

import androidx.work.WorkerFactory

import com.alnetor.commondb.language.LanguageDao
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
import com.alnetor.module_injector.BaseFeatureApi
import com.alnetor.remoteconfig.RemoteConfigUseCase

import retrofit2.Retrofit

interface AppComponentFeatureApi : BaseFeatureApi {
    /**
     * The raw Retrofit instance is exposed next to the ready ApiService and ClassicCoursesApi, so
     * callers can also build further service interfaces from the shared Retrofit configuration
     * with Retrofit.create.
     */
    val retrofit: Retrofit
    val dbProviderFactory: DbProviderFactory
    val apiService: ApiService
    val languageUseCase: LanguageUseCase
    val remoteConfigHelper: RemoteConfigHelper
    val userRepository: UserRepository
    val saleInteractor: SaleInteractor
    val onboardingVersionProvider: OnboardingVersionProvider
    val eventsLogger: EventsLogger
    /**
     * Remote config is reachable through three properties: remoteConfigHelper, this use case from
     * the remoteconfig library, and experimentManager. Callers pick whichever matches the layer
     * they live in.
     */
    val remoteConfigUseCase: RemoteConfigUseCase
    val lessonRepository: LessonRepository
    val appStateManager: AppStateManager
    val experimentManager: ExperimentManager
    val shareContent: ShareContent
    val installDateStorageHelper: InstallDateStorageHelper
    val packageAnalyser: PackageAnalyser
    /**
     * The provider and the collector of payloads are exposed as separate properties, so reading
     * and gathering payload data can be injected independently.
     */
    val payloadProvider: PayloadProvider
    val payloadCollector: PayloadCollector
    val userInteractor: UserInteractor
    val errorHandler: ErrorHandler
    val preferencesManager: PreferencesManager
    val internetState: InternetState
    val loginRepository: LoginRepository
    val deviceInfoUseCase: DeviceInfoUseCase
    val subscriptionRepository: SubscriptionRepository
    val sessionController: SessionController
    val courseProgressRepository: CourseProgressRepository
    val roadmapRepository: RoadmapRepository
    val rxBus: RxBus
    /**
     * DAOs such as this one and coursesDao are exposed directly beside the repositories, giving
     * callers database access without going through a repository.
     */
    val languageDao: LanguageDao
    val languageInteractorFacade: LanguageInteractorFacade
    val l10nResourcesProvider: L10nResourcesProvider

    val coursesDao: CoursesDao
    val pushAnalyticsBinding: PushAnalyticsBinding

    val classicCoursesApi: ClassicCoursesApi
    val commonCoursesRepository: CommonCoursesRepository
    val appLaunchAnalyticsHelper: AppLaunchAnalyticsHelper
    val lessonWordsRepository: LessonWordsRepository
    val usageTimeController: UsageTimeController
    /**
     * Application and Context are exposed here just as they appear in AppComponentDependencies, so
     * feature modules can get them from this API instead of needing the app's dependencies.
     */
    val application: Application
    val context: Context
    val localAlarmManager: LocalAlarmManager
    val workers: Set<@JvmSuppressWildcards WorkerFactory>
    val localNotificationOnboardingInteractor: LocalNotificationOnboardingInteractor

    val localNotificationExerciseInteractor: LocalNotificationExerciseInteractor

    val subSessionFeature: SubSessionFeature
    val audiobookControl: AudiobookControl
}
