/*
 * Assembles the dependencies a fragment-level component needs by fetching the app, deeplinks,
 * app-activity and work-manager feature APIs from their component holders and passing them,
 * together with a builder lambda, to DependencyHolder4, whose dependencies are returned. The
 * lambda builds an anonymous AppFragmentDependencies that forwards each request to one of those
 * APIs, so the fragment side never touches the holders directly. Most providers read from the app
 * component; the payment and rate-app controllers come from the activity API, the deeplink manager
 * from the deeplinks API and the work manager from the work-manager API.
 */
package com.alnetor.ewaapp

import androidx.work.WorkManager

import com.alnetor.deeplinks.DeeplinksComponentHolder
import com.alnetor.deeplinks.DeeplinksFeatureApi
import com.alnetor.ewaapp.di.AppComponentFeatureApi
import com.alnetor.ewaapp.di.AppComponentHolder
import com.alnetor.ewaapp.testpackage.appactivity.AppActivityComponentHolder
import com.alnetor.ewaapp.testpackage.appactivity.AppActivityFeatureApi
import com.alnetor.ewaapp.testpackage.appfragment.di.AppFragmentDependencies
import com.alnetor.module_injector.BaseDependencyHolder
import com.alnetor.module_injector.DependencyHolder4
import com.alnetor.workmanager.WorkManagerComponentHolder
import com.alnetor.workmanager.WorkManagerFeatureApi

/**
 * Singleton function object, so callers get the dependency set by calling it with no arguments;
 * each call runs the four holder lookups again and constructs a new DependencyHolder4.
 */
object AppFragmentDependenciesProvider : () -> AppFragmentDependencies{
    override fun invoke(): AppFragmentDependencies {
        // The four holders are passed in the same order as the lambda's four API parameters, so
        // reordering one side without the other breaks the type match.
        return DependencyHolder4(
            AppComponentHolder.get(),
            DeeplinksComponentHolder.get(),
            AppActivityComponentHolder.get(),
            WorkManagerComponentHolder.get(),
            { holder: BaseDependencyHolder<AppFragmentDependencies>,
              appComponent: AppComponentFeatureApi,
              deeplinksApi: DeeplinksFeatureApi,
              appActivityApi: AppActivityFeatureApi,
              workManagerApi: WorkManagerFeatureApi ->
                object : AppFragmentDependencies {

                    // Returns the holder that was passed into the lambda, so consumers can reach
                    // it through the dependencies.
                    override val dependencyHolder = holder

                    // Custom getter, so every read asks the work-manager API again instead of
                    // keeping the value seen at build time.
                    override val workManager: WorkManager
                        get() = workManagerApi.workManager


                    // Each provider below is an expression body that reads the property at call
                    // time; nothing is stored in this object, so repeated calls return whatever
                    // the source API currently holds.
                    override fun provideLanguageUseCase() = appComponent.languageUseCase
                    override fun provideUserInteractor() = appComponent.userInteractor
                    override fun provideRemoteConfigUseCase() = appComponent.remoteConfigUseCase

                    override fun provideL10nResourcesProvider() = appComponent.l10nResourcesProvider
                    override fun provideEventsLogger() = appComponent.eventsLogger
                    override fun provideErrorHandler() = appComponent.errorHandler
                    override fun providePreferencesManager() = appComponent.preferencesManager
                    override fun provideSessionController() = appComponent.sessionController
                    override fun provideLessonRepository() = appComponent.lessonRepository
                    override fun provideCourseProgressRepository() = appComponent.courseProgressRepository
                    override fun provideRoadmapRepository() = appComponent.roadmapRepository
                    override fun provideContext() = appComponent.context
                    override fun provideSaleInteractor() = appComponent.saleInteractor
                    override fun provideApiService() = appComponent.apiService

                    override fun provideLessonWordsRepository() = appComponent.lessonWordsRepository
                    override fun provideInternetState() = appComponent.internetState
                    override fun provideLanguageInteractorFacade() = appComponent.languageInteractorFacade
                    override fun provideInstallDateStorageHelper() = appComponent.installDateStorageHelper
                    override fun provideShareContent() = appComponent.shareContent
                    override fun provideUsageTimeController() = appComponent.usageTimeController
                    override fun provideUserRepository() = appComponent.userRepository
                    override fun provideRxBus() = appComponent.rxBus
                    override fun provideLocalNotificationExerciseInteractor() = appComponent.localNotificationExerciseInteractor
                    override fun provideRemoteConfigHelper() = appComponent.remoteConfigHelper
                    override fun provideRetrofit() = appComponent.retrofit
                    override fun provideAudiobookControl() = appComponent.audiobookControl
                    override fun provideCoursesDao() = appComponent.coursesDao
                    override fun provideDbProviderFactory() = appComponent.dbProviderFactory
                    override fun provideLocalAlarmManager() = appComponent.localAlarmManager
                    override fun provideAppStateManager() = appComponent.appStateManager
                    override fun provideApplication() = appComponent.application
                    override fun provideSubscriptionRepository() = appComponent.subscriptionRepository
                    override fun providePackageAnalyser() = appComponent.packageAnalyser
                    override fun providePayloadProvider() = appComponent.payloadProvider
                    override fun providePayloadCollector() = appComponent.payloadCollector
                    override fun provideAppLaunchAnalyticsHelper() = appComponent.appLaunchAnalyticsHelper
                    override fun provideExperimentManager() = appComponent.experimentManager
                    override fun provideOnboardingVersionProvider() = appComponent.onboardingVersionProvider
                    // Unlike the surrounding providers, these two read from the app-activity API
                    // captured by the lambda.
                    override fun providePaymentControllerUi() = appActivityApi.paymentControllerUi
                    override fun providePaymentController() = appActivityApi.paymentController
                    override fun provideDeviceInfoUseCase() = appComponent.deviceInfoUseCase
                    override fun provideLocalNotificationOnboardingInteractor() = appComponent.localNotificationOnboardingInteractor
                    override fun provideLanguageDao() = appComponent.languageDao
                    // Also served from the app-activity API, not the app component.
                    override fun provideRateAppController() = appActivityApi.rateAppController
                    override fun provideLoginRepository() = appComponent.loginRepository
                    override fun provideClassicCoursesApi() = appComponent.classicCoursesApi
                    override fun provideSubSessionFeature() = appComponent.subSessionFeature
                    override fun provideCommonCoursesRepository() = appComponent.commonCoursesRepository
                    // The only provider that reads from the deeplinks API.
                    override fun provideDeeplinkManager() = deeplinksApi.deeplinkManager

                }
            }
        ).dependencies
    }
}
