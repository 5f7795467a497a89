/*
 * Supplies the app activity's dependencies by joining three feature components: the app component,
 * the deeplinks component and the work manager component. The singleton is itself a no-argument
 * function, so it can be passed wherever a factory of AppActivityDependencies is expected. Each
 * invocation pulls the three component APIs from their holders and hands them, with the holder, to
 * a lambda. That lambda builds an anonymous AppActivityDependencies whose members forward to those
 * APIs. All members except dependencyHolder, workManager and deeplinkManager forward to the app
 * component.
 */
package com.alnetor.ewaapp

import android.app.Application
import android.content.Context
import androidx.work.WorkManager
import com.alnetor.commondb.language.LanguageDao
import com.alnetor.deeplinks.DeeplinksComponentHolder
import com.alnetor.deeplinks.DeeplinksFeatureApi
import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewa_core.prelogin.LoginRepository
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoUseCase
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
import com.alnetor.ewaapp.di.AppComponentFeatureApi
import com.alnetor.ewaapp.di.AppComponentHolder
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
import com.alnetor.ewaapp.testpackage.appactivity.di.AppActivityDependencies
import com.alnetor.ewaapp.usagetime.UsageTimeController
import com.alnetor.ewaapp.utils.InternetState
import com.alnetor.ewaapp.utils.RemoteConfigHelper
import com.alnetor.ewaapp.utils.appstate.AppStateManager
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import com.alnetor.module_injector.BaseDependencyHolder
import com.alnetor.module_injector.DependencyHolder3
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.alnetor.workmanager.WorkManagerComponentHolder
import com.alnetor.workmanager.WorkManagerFeatureApi
import retrofit2.Retrofit

// Builds a fresh dependency holder on every call and returns its dependencies.
internal object AppActivityDependenciesProvider : () -> AppActivityDependencies {
    /**
     * Calls get() on the app, deeplinks and work manager component holders on each invocation,
     * then passes those APIs with the new holder into the lambda below. What is returned is the
     * holder's dependencies property, not the anonymous object directly.
     */
    override fun invoke(): AppActivityDependencies = DependencyHolder3(
        AppComponentHolder.get(),
        DeeplinksComponentHolder.get(),
        WorkManagerComponentHolder.get(),
    ) { holder: BaseDependencyHolder<AppActivityDependencies>,
        appComponent: AppComponentFeatureApi,
        deeplinksApi: DeeplinksFeatureApi,
        workManagerApi: WorkManagerFeatureApi,
        ->
        object : AppActivityDependencies {
            // Points back at the holder the lambda was given, so anyone holding these dependencies
            // can reach the holder that built them.
            override val dependencyHolder: BaseDependencyHolder<AppActivityDependencies> = holder

            // A getter rather than a stored value: workManagerApi.workManager is read on every
            // access, and this is the only member drawn from the work manager API.
            override val workManager: WorkManager
                get() = workManagerApi.workManager

            // Like every provide method below, this reads the app component's property at call
            // time and stores nothing, so callers get whatever the app component returns at that
            // moment.
            override fun provideLanguageUseCase(): LanguageUseCase {
                return appComponent.languageUseCase
            }

            override fun provideUserInteractor(): UserInteractor {
                return appComponent.userInteractor
            }

            override fun provideRemoteConfigUseCase(): RemoteConfigUseCase {
                return appComponent.remoteConfigUseCase
            }

            override fun provideL10nResourcesProvider(): L10nResourcesProvider {
                return appComponent.l10nResourcesProvider
            }

            override fun provideEventsLogger(): EventsLogger {
                return appComponent.eventsLogger
            }

            // ErrorHandler has no import, so it resolves from this package; so does
            // AppLaunchAnalyticsHelper further down.
            override fun provideErrorHandler(): ErrorHandler {
                return appComponent.errorHandler
            }

            override fun providePreferencesManager(): PreferencesManager {
                return appComponent.preferencesManager
            }

            override fun provideSessionController(): SessionController {
                return appComponent.sessionController
            }

            override fun provideLessonRepository(): LessonRepository {
                return appComponent.lessonRepository
            }

            override fun provideCourseProgressRepository(): CourseProgressRepository {
                return appComponent.courseProgressRepository
            }

            override fun provideRoadmapRepository(): RoadmapRepository {
                return appComponent.roadmapRepository
            }

            // The context is not held by this object; its kind and lifetime are whatever the app
            // component returns, and nothing here ties it to the activity.
            override fun provideContext(): Context {
                return appComponent.context
            }

            override fun provideSaleInteractor(): SaleInteractor {
                return appComponent.saleInteractor
            }

            // ApiService here and Retrofit further down are both passed through from the app
            // component; this provider builds no network objects of its own.
            override fun provideApiService(): ApiService {
                return appComponent.apiService
            }

            override fun provideLessonWordsRepository(): LessonWordsRepository {
                return appComponent.lessonWordsRepository
            }

            override fun provideInternetState(): InternetState {
                return appComponent.internetState
            }

            override fun provideLanguageInteractorFacade(): LanguageInteractorFacade {
                return appComponent.languageInteractorFacade
            }

            override fun provideInstallDateStorageHelper(): InstallDateStorageHelper {
                return appComponent.installDateStorageHelper
            }

            override fun provideShareContent(): ShareContent {
                return appComponent.shareContent
            }

            override fun provideUsageTimeController(): UsageTimeController {
                return appComponent.usageTimeController
            }

            override fun provideUserRepository(): UserRepository {
                return appComponent.userRepository
            }

            // The provider adds no scope to the bus. Components that post and listen through it
            // meet on the same bus only if the app component returns the same instance each time.
            override fun provideRxBus(): RxBus {
                return appComponent.rxBus
            }

            override fun provideLocalNotificationExerciseInteractor(): LocalNotificationExerciseInteractor {
                return appComponent.localNotificationExerciseInteractor
            }

            override fun provideRemoteConfigHelper(): RemoteConfigHelper {
                return appComponent.remoteConfigHelper
            }

            override fun provideRetrofit(): Retrofit {
                return appComponent.retrofit
            }

            override fun provideAudiobookControl(): AudiobookControl {
                return appComponent.audiobookControl
            }

            override fun provideCoursesDao(): CoursesDao {
                return appComponent.coursesDao
            }

            // CoursesDao, DbProviderFactory and, further down, LanguageDao are forwarded
            // unwrapped; no threading or transaction rules for them are applied at this layer.
            override fun provideDbProviderFactory(): DbProviderFactory {
                return appComponent.dbProviderFactory
            }

            override fun provideLocalAlarmManager(): LocalAlarmManager {
                return appComponent.localAlarmManager
            }

            override fun provideAppStateManager(): AppStateManager {
                return appComponent.appStateManager
            }

            // Application is exposed separately from provideContext(), and both are read from the
            // app component. A caller that needs the Application type can use this member without
            // casting the context.
            override fun provideApplication(): Application {
                return appComponent.application
            }

            override fun provideSubscriptionRepository(): SubscriptionRepository {
                return appComponent.subscriptionRepository
            }

            override fun providePackageAnalyser(): PackageAnalyser {
                return appComponent.packageAnalyser
            }

            // PayloadProvider and PayloadCollector are forwarded as two separate members from the
            // app component; whether they refer to one object is decided there, not here.
            override fun providePayloadProvider(): PayloadProvider {
                return appComponent.payloadProvider
            }

            override fun providePayloadCollector(): PayloadCollector {
                return appComponent.payloadCollector
            }

            override fun provideAppLaunchAnalyticsHelper(): AppLaunchAnalyticsHelper {
                return appComponent.appLaunchAnalyticsHelper
            }

            override fun provideExperimentManager(): ExperimentManager {
                return appComponent.experimentManager
            }

            override fun provideOnboardingVersionProvider(): OnboardingVersionProvider {
                return appComponent.onboardingVersionProvider
            }

            override fun provideDeviceInfoUseCase(): DeviceInfoUseCase {
                return appComponent.deviceInfoUseCase
            }

            override fun provideLocalNotificationOnboardingInteractor(): LocalNotificationOnboardingInteractor {
                return appComponent.localNotificationOnboardingInteractor
            }

            override fun provideLanguageDao(): LanguageDao {
                return appComponent.languageDao
            }

            override fun providePushAnalyticsBinding(): PushAnalyticsBinding {
                return appComponent.pushAnalyticsBinding
            }

            override fun provideLoginRepository(): LoginRepository {
                return appComponent.loginRepository
            }

            // ClassicCoursesApi and CommonCoursesRepository, like the other course members, come
            // from the app component; no course member draws on the deeplinks or work manager
            // APIs.
            override fun provideClassicCoursesApi(): ClassicCoursesApi {
                return appComponent.classicCoursesApi
            }

            override fun provideCommonCoursesRepository(): CommonCoursesRepository {
                return appComponent.commonCoursesRepository
            }

            // Unlike the provide methods, this is a stored val. deeplinksApi.deeplinkManager is
            // read once, when the anonymous object is built, and that same instance is returned on
            // every later access.
            override val deeplinkManager: DeeplinkManager = deeplinksApi.deeplinkManager

            // The last app component member; as with the others, subSessionFeature is read on each
            // call rather than captured when the object is created.
            override fun provideSubSessionFeature(): SubSessionFeature {
                return appComponent.subSessionFeature
            }

        }
    }.dependencies
}
