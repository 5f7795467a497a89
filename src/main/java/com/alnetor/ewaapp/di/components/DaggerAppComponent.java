/*
 * Builds and holds the application-wide object graph. The factory checks that every external
 * provider module is non-null, the constructor stores those modules, and two initialize passes
 * wire a Provider for each binding before any object is built. Bindings wrapped in DoubleCheck are
 * created on their first get() and then reused for the life of this component, so paired accessors
 * such as getUserInteractor and provideUserInteractor hand out one shared instance. Bindings read
 * straight from an external module are fetched again on every call and only null-checked.
 * Presenters, worker factories and several small helpers are built fresh per request, and the
 * inject methods push all these values into activities, fragments, services, views, receivers and
 * the application object one field at a time.
 */
package com.alnetor.ewaapp.di.components;

import android.app.Application;
import android.content.Context;

import androidx.work.WorkManager;
import androidx.work.WorkerFactory;

import com.alnetor.commonanalytic.EventLoggerOverall;
import com.alnetor.commondb.di.CommonDbProvider;
import com.alnetor.commondb.language.LanguageDao;
import com.alnetor.commonui.games.SubscriptionScreenRouter;
import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.di.network.providers.CertificatePinnerProvider;
import com.alnetor.ewa_core.di.network.providers.EndpointProvider;
import com.alnetor.ewa_core.di.network.providers.InterceptorProvider;
import com.alnetor.ewa_core.di.network.providers.OkHttpProvider;
import com.alnetor.ewa_core.di.network.providers.RetrofitDependenciesProvider;
import com.alnetor.ewa_core.di.network.providers.RetrofitProvider;
import com.alnetor.ewa_core.di.providers.FlipperProvider;
import com.alnetor.ewa_core.domain.handlers.ErrorHandlerOverall;
import com.alnetor.ewa_core.language.LanguageProvider;
import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewa_core.network.OkHttpTrustMaker;
import com.alnetor.ewa_core.prelogin.LoginRepository;
import com.alnetor.ewa_core.provider.L10nResourcesOverall;
import com.alnetor.ewa_core.utils.deviceInfo.AdvertisingIdProvider;
import com.alnetor.ewa_core.utils.deviceInfo.AdvertisingIdUseCase;
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider;
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoUseCase;
import com.alnetor.ewaapp.AppLaunchAnalyticsHelper;
import com.alnetor.ewaapp.AppLaunchAnalyticsHelper_Factory;
import com.alnetor.ewaapp.AppLifecycleObserver;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.EwaAppBindings;
import com.alnetor.ewaapp.EwaAppBindings_Factory;
import com.alnetor.ewaapp.EwaApp_MembersInjector;
import com.alnetor.ewaapp.EwaGlideModule;
import com.alnetor.ewaapp.EwaGlideModule_MembersInjector;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper;
import com.alnetor.ewaapp.analytics.additionalparams.EventParametersProvider;
import com.alnetor.ewaapp.analytics.di.AnalyticsProvider;
import com.alnetor.ewaapp.analytics.parametersproviders.CommonEventParametersProvider;
import com.alnetor.ewaapp.analytics.parametersproviders.CommonEventParametersProvider_Factory;
import com.alnetor.ewaapp.analytics.parametersproviders.LaunchParamsEventParametersProvider;
import com.alnetor.ewaapp.analytics.parametersproviders.LaunchParamsEventParametersProvider_Factory;
import com.alnetor.ewaapp.analytics.parametersproviders.OnboardingEventParametersProvider;
import com.alnetor.ewaapp.analytics.parametersproviders.OnboardingEventParametersProvider_Factory;
import com.alnetor.ewaapp.analytics.parametersproviders.PushParametersProvider;
import com.alnetor.ewaapp.analytics.parametersproviders.PushParametersProvider_Factory;
import com.alnetor.ewaapp.analytics.parametersproviders.SessionAnalyticProvider;
import com.alnetor.ewaapp.analytics.parametersproviders.SessionAnalyticProvider_Factory;
import com.alnetor.ewaapp.analytics.parametersproviders.SubSessionAnalyticProvider;
import com.alnetor.ewaapp.analytics.parametersproviders.SubSessionAnalyticProvider_Factory;
import com.alnetor.ewaapp.analytics.parametersproviders.UserEventParametersProvider;
import com.alnetor.ewaapp.analytics.parametersproviders.UserEventParametersProvider_Factory;
import com.alnetor.ewaapp.analytics.smartlook.SmartlookAvailabilityService;
import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.audiobook.di.AudiobookModule_ProvideAudiobookControlFactory;
import com.alnetor.ewaapp.audiobook.di.AudiobookModule_ProvideAudiobookPlayerFactoryFactory;
import com.alnetor.ewaapp.audiobook.di.AudiobookModule_ProvideAudiobookRepositoryFactory;
import com.alnetor.ewaapp.audiobook.di.AudiobookModule_ProvideAudiobookViewControlFactory;
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl;
import com.alnetor.ewaapp.audiobook.domain.AudiobookRepository;
import com.alnetor.ewaapp.audiobook.domain.AudiobookViewControl;
import com.alnetor.ewaapp.audiobook.domain.player.AudiobookPlayerFactory;
import com.alnetor.ewaapp.audiobook.presentation.AudiobookPlayerService;
import com.alnetor.ewaapp.audiobook.presentation.AudiobookPlayerService_MembersInjector;
import com.alnetor.ewaapp.courses.classic.data.database.dao.CoursesDao;
import com.alnetor.ewaapp.courses.classic.data.database.dao.LessonWordsDao;
import com.alnetor.ewaapp.courses.classic.data.network.api.ClassicCoursesApi;
import com.alnetor.ewaapp.courses.classic.data.repository.CoursesRepositoryImpl;
import com.alnetor.ewaapp.courses.classic.data.repository.CoursesRepositoryImpl_Factory;
import com.alnetor.ewaapp.courses.classic.data.repository.LessonWordsRepositoryImpl;
import com.alnetor.ewaapp.courses.classic.data.repository.LessonWordsRepositoryImpl_Factory;
import com.alnetor.ewaapp.courses.classic.domain.repository.CoursesRepository;
import com.alnetor.ewaapp.courses.classic.domain.repository.LessonWordsRepository;
import com.alnetor.ewaapp.courses.common.data.database.dao.CourseProgressDao;
import com.alnetor.ewaapp.courses.common.data.repository.CourseProgressRepositoryImpl;
import com.alnetor.ewaapp.courses.common.data.repository.CourseProgressRepositoryImpl_Factory;
import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository;
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.courses.common.utils.LanguageLevelTestHelper;
import com.alnetor.ewaapp.courses.common.utils.LanguageLevelTestHelper_Factory;
import com.alnetor.ewaapp.courses.roadmap.data.database.dao.RoadmapDao;
import com.alnetor.ewaapp.courses.roadmap.data.network.api.RoadmapApi;
import com.alnetor.ewaapp.courses.roadmap.data.repository.RoadmapRepositoryImpl;
import com.alnetor.ewaapp.courses.roadmap.data.repository.RoadmapRepositoryImpl_Factory;
import com.alnetor.ewaapp.courses.roadmap.domain.repository.RoadmapRepository;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory_Factory;
import com.alnetor.ewaapp.data.database.realm.ModelConverter;
import com.alnetor.ewaapp.data.database.realm.ModelConverter_Factory;
import com.alnetor.ewaapp.data.database.room.EwaDatabase;
import com.alnetor.ewaapp.data.database.room.dao.NotificationDao;
import com.alnetor.ewaapp.data.database.room.dao.UserDao;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.data.network.api.LearningApi;
import com.alnetor.ewaapp.di.AppComponentDependencies;
import com.alnetor.ewaapp.di.modules.ApiModule_ProvideClassicCoursesApiFactory;
import com.alnetor.ewaapp.di.modules.ApiModule_ProvideLessonServiceFactory;
import com.alnetor.ewaapp.di.modules.ApiModule_ProvideRoadmapApiFactory;
import com.alnetor.ewaapp.di.modules.AppModule_ProvideAppInfoProviderFactory;
import com.alnetor.ewaapp.di.modules.AppModule_ProvideErrorHandlerFactory;
import com.alnetor.ewaapp.di.modules.AppModule_ProvideInternetStateFactory;
import com.alnetor.ewaapp.di.modules.AppModule_ProvideL10nResourcesProviderFactory;
import com.alnetor.ewaapp.di.modules.AppModule_ProvideMementoShareContentFactory;
import com.alnetor.ewaapp.di.modules.AppModule_ProvidePackageHelperFactory;
import com.alnetor.ewaapp.di.modules.AppModule_ProvidePreferencesManagerFactory;
import com.alnetor.ewaapp.di.modules.AppModule_ProvideShareContentFactory;
import com.alnetor.ewaapp.di.modules.AppModule_ProvideSubscriptionScreenRouterFactory;
import com.alnetor.ewaapp.di.modules.DatabaseModule_ProvideCourseProgressDaoFactory;
import com.alnetor.ewaapp.di.modules.DatabaseModule_ProvideCoursesDaoFactory;
import com.alnetor.ewaapp.di.modules.DatabaseModule_ProvideDatabaseFactory;
import com.alnetor.ewaapp.di.modules.DatabaseModule_ProvideLessonWordsDaoFactory;
import com.alnetor.ewaapp.di.modules.DatabaseModule_ProvideNotificationDaoFactory;
import com.alnetor.ewaapp.di.modules.DatabaseModule_ProvideRoadmapDaoFactory;
import com.alnetor.ewaapp.di.modules.DatabaseModule_ProvideUserDaoFactory;
import com.alnetor.ewaapp.di.modules.GlobalDomainModule_ProvideLanguageInteractorFacadeFactory;
import com.alnetor.ewaapp.di.modules.GlobalDomainModule_ProvideLoginRepositoryFactory;
import com.alnetor.ewaapp.di.modules.GlobalDomainModule_ProvideMementoUserDepsFactory;
import com.alnetor.ewaapp.di.modules.GlobalDomainModule_ProvideOnboardingVersionProviderFactory;
import com.alnetor.ewaapp.di.modules.GlobalDomainModule_ProvideRemoteConfigHelperFactory;
import com.alnetor.ewaapp.di.modules.GlobalDomainModule_ProvideSessionController$app_ewaReleaseFactory;
import com.alnetor.ewaapp.di.modules.GlobalDomainModule_ProvideUsageTimeInteractorFactory;
import com.alnetor.ewaapp.di.modules.GlobalDomainModule_ProvideUserInteractorFactory;
import com.alnetor.ewaapp.di.modules.GlobalDomainModule_ProvideUserRepositoryFactory;
import com.alnetor.ewaapp.di.modules.InteractorsModule_ProvideMementoDictionaryInteractorFactory;
import com.alnetor.ewaapp.di.modules.InteractorsModule_ProvidesDictionaryInteractor$app_ewaReleaseFactory;
import com.alnetor.ewaapp.di.modules.ManagersModule_ProvidePushControlManagerFactory;
import com.alnetor.ewaapp.di.modules.ManagersModule_ProvideRxBusFactory;
import com.alnetor.ewaapp.di.modules.MetricModule_ProvidePushAnalyticsFeatureFactory;
import com.alnetor.ewaapp.di.modules.MetricModule_ProvideSessionFeatureFactory;
import com.alnetor.ewaapp.di.modules.MetricModule_ProvideSubSessionFeatureFactory;
import com.alnetor.ewaapp.di.modules.NetModule_ProvideApiService$app_ewaReleaseFactory;
import com.alnetor.ewaapp.di.modules.NetModule_ProvideLearningEndpointInterceptorFactory;
import com.alnetor.ewaapp.di.modules.NetModule_ProvideLearningOkHttpClient$app_ewaReleaseFactory;
import com.alnetor.ewaapp.di.modules.NetModule_ProviderApiClient$app_ewaReleaseFactory;
import com.alnetor.ewaapp.di.modules.NetModule_ProviderFieldsHelper$app_ewaReleaseFactory;
import com.alnetor.ewaapp.di.modules.NetModule_ProviderQdslHelper$app_ewaReleaseFactory;
import com.alnetor.ewaapp.di.modules.NetModule_ProvidesGson$app_ewaReleaseFactory;
import com.alnetor.ewaapp.di.modules.NetModule_ProvidesLearningApi$app_ewaReleaseFactory;
import com.alnetor.ewaapp.di.modules.NetModule_ProvidesTypeAdapterFactory$app_ewaReleaseFactory;
import com.alnetor.ewaapp.di.modules.PresentersModule_ProvidesChooseWordStatePresenter$app_ewaReleaseFactory;
import com.alnetor.ewaapp.di.modules.PresentersModule_ProvidesLearningCardsPresenter$app_ewaReleaseFactory;
import com.alnetor.ewaapp.di.modules.PresentersModule_ProvidesLearningComposePresenter$app_ewaReleaseFactory;
import com.alnetor.ewaapp.di.modules.PresentersModule_ProvidesLearningPairsPresenter$app_ewaReleaseFactory;
import com.alnetor.ewaapp.di.modules.PresentersModule_ProvidesLearningTranslationPresenter$app_ewaReleaseFactory;
import com.alnetor.ewaapp.di.modules.PresentersModule_ProvidesSearchWordsPresenter$app_ewaReleaseFactory;
import com.alnetor.ewaapp.di.modules.PresentersModule_ProvidesSettingsNewPasswordPresenter$app_ewaReleaseFactory;
import com.alnetor.ewaapp.di.modules.RepositoryModule_Companion_ProvideFactory;
import com.alnetor.ewaapp.di.modules.VoiceModule_ProvideSpeakerFactory;
import com.alnetor.ewaapp.di.providers.DeeplinkManagerProvider;
import com.alnetor.ewaapp.di.providers.LibraryCleanerProvider;
import com.alnetor.ewaapp.di.providers.endpoint.LearningEndpointProvider;
import com.alnetor.ewaapp.di.providers.endpoint.LearningEndpointProvider_Factory;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.domain.repository.UserRepository;
import com.alnetor.ewaapp.experiments.data.local.LocalExperimentsManager;
import com.alnetor.ewaapp.experiments.di.ExperimentValueStorageProvider;
import com.alnetor.ewaapp.experiments.domain.values.ExperimentManager;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.leaveemail.worker.workers.SendEmailWorker;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.managers.PronunciationPlayerManager;
import com.alnetor.ewaapp.managers.PronunciationPlayerManager_Factory;
import com.alnetor.ewaapp.mvp.contract.ChooseWordStateMvp;
import com.alnetor.ewaapp.mvp.contract.LearningCardsMvp;
import com.alnetor.ewaapp.mvp.contract.LearningComposeMvp;
import com.alnetor.ewaapp.mvp.contract.LearningPairsMvp;
import com.alnetor.ewaapp.mvp.contract.LearningTranslateMvp;
import com.alnetor.ewaapp.mvp.contract.SearchWordsMvp;
import com.alnetor.ewaapp.mvp.contract.SettingsNewPasswordMvp;
import com.alnetor.ewaapp.mvp.presenters.StubPresenter;
import com.alnetor.ewaapp.notifications.analytics.PushAnalyticsBinding;
import com.alnetor.ewaapp.notifications.analytics.PushAnalyticsBinding_Factory;
import com.alnetor.ewaapp.notifications.analytics.PushAnalyticsFeature;
import com.alnetor.ewaapp.notifications.local.AppUpdateReceiver;
import com.alnetor.ewaapp.notifications.local.AppUpdateReceiver_MembersInjector;
import com.alnetor.ewaapp.notifications.local.DeviceBootReceiver;
import com.alnetor.ewaapp.notifications.local.DeviceBootReceiver_MembersInjector;
import com.alnetor.ewaapp.notifications.local.LocalAlarmManager;
import com.alnetor.ewaapp.notifications.local.LocalNotificationReceiver;
import com.alnetor.ewaapp.notifications.local.LocalNotificationReceiver_MembersInjector;
import com.alnetor.ewaapp.notifications.local.LocalNotificationsDelegate;
import com.alnetor.ewaapp.notifications.local.TimeChangedReceiver;
import com.alnetor.ewaapp.notifications.local.TimeChangedReceiver_MembersInjector;
import com.alnetor.ewaapp.notifications.local.di.LocalNotificationModule_LocalNotificationOnboardingInteractorFactory;
import com.alnetor.ewaapp.notifications.local.di.LocalNotificationModule_LocalNotificationRegularInteractorFactory;
import com.alnetor.ewaapp.notifications.local.di.LocalNotificationModule_LocalNotificationSaleInteractorFactory;
import com.alnetor.ewaapp.notifications.local.di.LocalNotificationModule_ProvideLocalNotificationExerciseInteractorFactory;
import com.alnetor.ewaapp.notifications.local.di.LocalNotificationModule_ProvideLocalNotificationInteractorFactory;
import com.alnetor.ewaapp.notifications.local.di.LocalNotificationModule_ProvidesManagerFactory;
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationInteractor;
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor;
import com.alnetor.ewaapp.notifications.local.domain.onboarding.LocalNotificationOnboardingInteractor;
import com.alnetor.ewaapp.notifications.local.domain.regular.LocalNotificationRegularInteractor;
import com.alnetor.ewaapp.notifications.local.domain.sale.LocalNotificationSaleInteractor;
import com.alnetor.ewaapp.notifications.remote.data.EwaFirebaseMessagingServices;
import com.alnetor.ewaapp.notifications.remote.data.EwaFirebaseMessagingServices_MembersInjector;
import com.alnetor.ewaapp.notifications.remote.domain.RedeemNotificationControl;
import com.alnetor.ewaapp.onboarding.OnboardingVersionProvider;
import com.alnetor.ewaapp.presentation.lesson.data.net.LessonService;
import com.alnetor.ewaapp.presentation.lesson.data.repository.LessonRepositoryImpl;
import com.alnetor.ewaapp.presentation.lesson.data.repository.LessonRepositoryImpl_Factory;
import com.alnetor.ewaapp.presentation.lesson.domain.LessonRepository;
import com.alnetor.ewaapp.presentation.lesson.presentation.dialogs.DialogLessonActivity;
import com.alnetor.ewaapp.presentation.lesson.presentation.dialogs.DialogLessonActivity_MembersInjector;
import com.alnetor.ewaapp.presentation.statistic.presentation.search.InnerStatisticWordsFragment;
import com.alnetor.ewaapp.presentation.statistic.presentation.search.InnerStatisticWordsFragment_MembersInjector;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.session.SessionBinding;
import com.alnetor.ewaapp.session.SessionBinding_Factory;
import com.alnetor.ewaapp.session.SessionFeature;
import com.alnetor.ewaapp.session.subsession.SubSessionFeature;
import com.alnetor.ewaapp.share.ShareContent;
import com.alnetor.ewaapp.subscription.data.payloadprovider.PayloadProviderImpl;
import com.alnetor.ewaapp.subscription.data.payloadprovider.PayloadProviderImpl_Factory;
import com.alnetor.ewaapp.subscription.di.SubscriptionRootModule_ProvideSaleInteractorFactory;
import com.alnetor.ewaapp.subscription.di.SubscriptionRootModule_ProvideSubscriptionRepositoryFactory;
import com.alnetor.ewaapp.subscription.domain.PayloadCollector;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;
import com.alnetor.ewaapp.subscription.domain.repository.SubscriptionRepository;
import com.alnetor.ewaapp.ui.activities.LearningActivity_MembersInjector;
import com.alnetor.ewaapp.ui.activities.LearningCardsActivity;
import com.alnetor.ewaapp.ui.activities.LearningComposeActivity;
import com.alnetor.ewaapp.ui.activities.LearningFinishedActivity;
import com.alnetor.ewaapp.ui.activities.LearningFinishedActivity_MembersInjector;
import com.alnetor.ewaapp.ui.activities.LearningPairsActivity;
import com.alnetor.ewaapp.ui.activities.LearningTranslateActivity;
import com.alnetor.ewaapp.ui.activities.LearningTranslateToOriginActivity;
import com.alnetor.ewaapp.ui.activities.SearchWordsActivity;
import com.alnetor.ewaapp.ui.activities.SettingsNewPasswordActivity;
import com.alnetor.ewaapp.ui.activities.SettingsNewPasswordActivity_MembersInjector;
import com.alnetor.ewaapp.ui.base.BaseActivity_MembersInjector;
import com.alnetor.ewaapp.ui.base.BaseMvpActivity_MembersInjector;
import com.alnetor.ewaapp.ui.fragments.BaseSearchFragment_MembersInjector;
import com.alnetor.ewaapp.ui.fragments.ChooseWordStateFragment;
import com.alnetor.ewaapp.ui.fragments.ChooseWordStateFragment_MembersInjector;
import com.alnetor.ewaapp.ui.fragments.SearchWordsFragment;
import com.alnetor.ewaapp.ui.fragments.SearchWordsFragment_MembersInjector;
import com.alnetor.ewaapp.ui.views.LearningCardView;
import com.alnetor.ewaapp.ui.views.LearningCardView_MembersInjector;
import com.alnetor.ewaapp.ui.views.TranscriptionView;
import com.alnetor.ewaapp.ui.views.TranscriptionView_MembersInjector;
import com.alnetor.ewaapp.usagetime.UsageTimeController;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;
import com.alnetor.ewaapp.utils.ErrorUtils;
import com.alnetor.ewaapp.utils.ErrorUtils_MembersInjector;
import com.alnetor.ewaapp.utils.InternetState;
import com.alnetor.ewaapp.utils.RemoteConfigHelper;
import com.alnetor.ewaapp.utils.appinfo.AppInfoProvider;
import com.alnetor.ewaapp.utils.appstate.AppStateManager;
import com.alnetor.ewaapp.utils.appstate.di.AppStateManagerProvider;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;
import com.alnetor.ewaapp.utils.speaking.Speaker;
import com.alnetor.ewaapp.utils.workmanager.delegates.RemoteConfigUploadingDelegate;
import com.alnetor.ewaapp.utils.workmanager.delegates.RemoteConfigUploadingDelegate_Factory;
import com.alnetor.ewaapp.utils.workmanager.workers.CompleteLessonWorker;
import com.alnetor.ewaapp.utils.workmanager.workers.LocalNotificationsWorker;
import com.alnetor.ewaapp.utils.workmanager.workers.RemoteConfigUploadingWorker;
import com.alnetor.library_domain.LibraryCleaner;
import com.alnetor.memento.di.MementoRepositoryProvider;
import com.alnetor.memento.di.dependancies.MementoDictionaryInteractor;
import com.alnetor.memento.di.dependancies.MementoShareContent;
import com.alnetor.memento.di.userdeps.MementoUserDeps;
import com.alnetor.memento.domain.MementoRepository;
import com.alnetor.remoteconfig.RemoteConfigUseCase;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Unchecked and raw-type warnings are silenced because several bindings are stored by casting a
 * Provider of a concrete class to a raw Provider before wrapping it in DoubleCheck. For example,
 * the CourseProgressRepositoryImpl factory becomes the Provider<CourseProgressRepository> that
 * getCourseProgressRepository reads, and the event-parameter, payload, lesson, roadmap and
 * learning-endpoint bindings follow the same pattern.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Source of the Context, Application, WorkManager and delegating worker factory. Every read goes
  // through checkNotNullFromComponent, so a null from this module throws NullPointerException at
  // the call that needed the value, not when the component is created.
  private final AppComponentDependencies appComponentDependencies;

  // Supplies the RemoteConfigUseCase, ExperimentManager and LocalExperimentsManager. None of these
  // are cached in this component, so each accessor and each get() on
  // provideRemoteConfigUseCaseProvider asks this module again and returns whatever it gives at
  // that moment.
  private final ExperimentValueStorageProvider experimentValueStorageProvider;

  private final DaggerAppComponent appComponent = this;

  private final LanguageProvider languageProvider;

  // Many methods read this module directly for the EventsLogger, InstallDateStorageHelper and
  // SmartlookAvailabilityService, so each of those calls fetches a fresh value. The one exception
  // is provideMementoEventsLoggerProvider, which keeps the first EventsLogger it receives.
  private final AnalyticsProvider analyticsProvider;

  private final AppStateManagerProvider appStateManagerProvider;

  // Read only by getLanguageDao. The LanguageDao it returns is not cached here.
  private final CommonDbProvider commonDbProvider;

  private final RetrofitProvider retrofitProvider;

  private final DeviceInfoProvider deviceInfoProvider;

  // Returned as-is by provideOkHttpProvider, and asked for a client by provideOkHttpClient. The
  // learning OkHttp client below is assembled separately and does not come from this module.
  private final OkHttpProvider okHttpProvider;

  // Gives the headers, logging, errors, flipper and endpoint interceptors and the app version
  // string. The headers, logging, errors and flipper interceptors also feed the learning OkHttp
  // client through their *GetProvider wrappers.
  private final InterceptorProvider interceptorProvider;

  private final RetrofitDependenciesProvider retrofitDependenciesProvider;

  // Supplies both the CertificatePinner and the OkHttpTrustMaker. The trust maker is used in two
  // places: the learning OkHttp client and EwaGlideModule.
  private final CertificatePinnerProvider certificatePinnerProvider;

  // Read only by provideAdvertisingIdUseCase, on every call.
  private final AdvertisingIdProvider advertisingIdProvider;

  private final MementoRepositoryProvider mementoRepositoryProvider;

  private final DeeplinkManagerProvider deeplinkManagerProvider;

  // Read only by injectEwaApp, which takes five debugging plugins from it and null-checks each
  // one.
  private final FlipperProvider flipperProvider;

  // Cached, so getAppLaunchAnalyticsHelper, injectEwaApp and the launch-params event provider all
  // see the same helper object.
  private Provider<AppLaunchAnalyticsHelper> appLaunchAnalyticsHelperProvider;

  // The seven bind* providers are cached views, typed as EventParametersProvider, of the concrete
  // parameter providers declared further down. setOfEventParametersProvider reads all seven, so
  // each element of that set is the same object on every call.
  private Provider<EventParametersProvider> bindCommonEventParametersProvider;

  private Provider<EventParametersProvider> bindLaunchParamsEventParametersProvider;

  private Provider<EventParametersProvider> bindOnboardingEventParametersProvider;

  private Provider<EventParametersProvider> bindPushParametersProvider;

  private Provider<EventParametersProvider> bindSessionIdProvider;

  private Provider<EventParametersProvider> bindSubSessionAnalyticProvider;

  private Provider<EventParametersProvider> bindUserEventParametersProvider;

  private Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  // Unscoped factory. Reading it through bindCommonEventParametersProvider instead yields one
  // cached instance.
  private Provider<CommonEventParametersProvider> commonEventParametersProvider;

  // Unscoped: each get() makes a new CourseProgressRepositoryImpl. The DoubleCheck wrapper
  // provideCourseProgressRepositoryProvider is the only reader, so in practice a single instance
  // exists.
  private Provider<CourseProgressRepositoryImpl> courseProgressRepositoryImplProvider;

  private Provider<CoursesRepositoryImpl> coursesRepositoryImplProvider;

  private Provider<DbProviderFactory> dbProviderFactoryProvider;

  // Cached, and reached only from injectEwaApp. Its factory takes the user interactor, remote
  // config, upload delegate, exercise interactor and events logger providers.
  private Provider<EwaAppBindings> ewaAppBindingsProvider;

  // Not cached: each get() asks appComponentDependencies for the Context and throws
  // NullPointerException if it returns null. Most bindings that need a Context read it through
  // this provider rather than calling the module themselves.
  private Provider<Context> getContextProvider;

  // Assigned in initialize2 and read only by remoteConfigUploadingDelegateProvider.
  private Provider<WorkManager> getWorkManagerProvider;

  // Unscoped, so every get() yields a new LanguageLevelTestHelper. Its only consumer in the wiring
  // is the session controller factory.
  private Provider<LanguageLevelTestHelper> languageLevelTestHelperProvider;

  private Provider<LaunchParamsEventParametersProvider> launchParamsEventParametersProvider;

  // Unscoped factory reading preferences. provideLearningEndpointProvider wraps it so that the
  // learning endpoint interceptor sees one EndpointProvider.
  private Provider<LearningEndpointProvider> learningEndpointProvider;

  private Provider<LessonRepositoryImpl> lessonRepositoryImplProvider;

  private Provider<LessonWordsRepositoryImpl> lessonWordsRepositoryImplProvider;

  private Provider<LocalNotificationOnboardingInteractor> localNotificationOnboardingInteractorProvider;

  private Provider<LocalNotificationRegularInteractor> localNotificationRegularInteractorProvider;

  private Provider<LocalNotificationSaleInteractor> localNotificationSaleInteractorProvider;

  private Provider<ModelConverter> modelConverterProvider;

  private Provider<OnboardingEventParametersProvider> onboardingEventParametersProvider;

  // Unscoped factory for the object behind both PayloadProvider and PayloadCollector. It is read
  // only through the cached providePayloadCollectorProvider.
  private Provider<PayloadProviderImpl> payloadProviderImplProvider;

  private Provider<PronunciationPlayerManager> pronunciationPlayerManagerProvider;

  // Cached ApiService built from the shared Retrofit. The user, login, usage-time, lesson-words,
  // lesson-service, subscription, push-control and exercise-notification bindings all reuse this
  // one instance, and so does SendEmailWorker.Factory.
  private Provider<ApiService> provideApiService$app_ewaReleaseProvider;

  private Provider<AppInfoProvider> provideAppInfoProvider;

  // Not cached here: each get() calls appStateManagerProvider. The user-event, session-analytic
  // and onboarding-notification bindings read the app state through it.
  private Provider<AppStateManager> provideAppStateManagerProvider;

  private Provider<AudiobookControl> provideAudiobookControlProvider;

  private Provider<AudiobookPlayerFactory> provideAudiobookPlayerFactoryProvider;

  private Provider<AudiobookRepository> provideAudiobookRepositoryProvider;

  private Provider<AudiobookViewControl> provideAudiobookViewControlProvider;

  private Provider<CertificatePinner> provideCertificatePinnerProvider;

  private Provider<ClassicCoursesApi> provideClassicCoursesApiProvider;

  private Provider<Converter.Factory> provideConverterFactoryProvider;

  private Provider<CourseProgressDao> provideCourseProgressDaoProvider;

  private Provider<CourseProgressRepository> provideCourseProgressRepositoryProvider;

  private Provider<CoursesDao> provideCoursesDaoProvider;

  private Provider<CoursesRepository> provideCoursesRepositoryProvider;

  // Cached database built from the Context. The user, course-progress, lesson-words, courses,
  // roadmap and notification DAO providers all derive from this one instance, so every DAO shares
  // one database.
  private Provider<EwaDatabase> provideDatabaseProvider;

  private Provider<DeeplinkManager> provideDeeplinkManagerProvider;

  private Provider<DeviceInfoUseCase> provideDeviceInfoUseCaseProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<Interceptor> provideErrorsInterceptorProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  private Provider<Interceptor> provideFlipperInterceptorProvider;

  private Provider<Interceptor> provideHeadersInterceptorProvider;

  private Provider<InstallDateStorageHelper> provideInstallDateStorageHelperProvider;

  private Provider<InternetState> provideInternetStateProvider;

  private Provider<L10nResourcesProvider> provideL10nResourcesProvider;

  private Provider<LanguageInteractorFacade> provideLanguageInteractorFacadeProvider;

  private Provider<LanguageUseCase> provideLanguageUseCaseProvider;

  private Provider<Interceptor> provideLearningEndpointInterceptorProvider;

  private Provider<EndpointProvider> provideLearningEndpointProvider;

  // Cached OkHttp client used only to build LearningApi. It is assembled here from its own
  // interceptor list and does not come from okHttpProvider.
  private Provider<OkHttpClient> provideLearningOkHttpClient$app_ewaReleaseProvider;

  private Provider<LessonRepository> provideLessonRepositoryProvider;

  private Provider<LessonService> provideLessonServiceProvider;

  private Provider<LessonWordsDao> provideLessonWordsDaoProvider;

  private Provider<LessonWordsRepository> provideLessonWordsRepositoryProvider;

  private Provider<LibraryCleaner> provideLibraryCleanerProvider;

  private Provider<LocalNotificationExerciseInteractor> provideLocalNotificationExerciseInteractorProvider;

  private Provider<LocalNotificationInteractor> provideLocalNotificationInteractorProvider;

  private Provider<Interceptor> provideLoggingInterceptorProvider;

  private Provider<LoginRepository> provideLoginRepositoryProvider;

  private Provider<MementoDictionaryInteractor> provideMementoDictionaryInteractorProvider;

  // DoubleCheck over the uncached events-logger provider. The first EventsLogger fetched through
  // it is kept and returned on every later provideAnalyticEventsLogger call.
  private Provider<EventLoggerOverall> provideMementoEventsLoggerProvider;

  private Provider<MementoRepository> provideMementoRepositoryProvider;

  private Provider<MementoShareContent> provideMementoShareContentProvider;

  private Provider<MementoUserDeps> provideMementoUserDepsProvider;

  private Provider<NotificationDao> provideNotificationDaoProvider;

  private Provider<OkHttpTrustMaker> provideOkHttpTrustMakerProvider;

  private Provider<OnboardingVersionProvider> provideOnboardingVersionProvider;

  private Provider<PackageAnalyser> providePackageHelperProvider;

  // Cached wrapper around payloadProviderImplProvider. getPayloadProvider, getPayloadCollector and
  // their provide* twins all return this one object.
  private Provider<PayloadCollector> providePayloadCollectorProvider;

  private Provider<PreferencesManager> providePreferencesManagerProvider;

  private Provider<PushAnalyticsFeature> providePushAnalyticsFeatureProvider;

  private Provider<RedeemNotificationControl> providePushControlManagerProvider;

  private Provider<RemoteConfigHelper> provideRemoteConfigHelperProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  // Not cached here: each get() calls retrofitProvider.provideRetrofit() again. The cached API
  // providers built from it keep the Retrofit they received when they were first built.
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<RoadmapApi> provideRoadmapApiProvider;

  private Provider<RoadmapDao> provideRoadmapDaoProvider;

  private Provider<RoadmapRepository> provideRoadmapRepositoryProvider;

  private Provider<RxBus> provideRxBusProvider;

  private Provider<SaleInteractor> provideSaleInteractorProvider;

  // Cached session controller. Its factory takes eighteen providers, so the first get() can pull
  // in most of the repository and network graph.
  private Provider<SessionController> provideSessionController$app_ewaReleaseProvider;

  private Provider<SessionFeature> provideSessionFeatureProvider;

  private Provider<ShareContent> provideShareContentProvider;

  private Provider<Speaker> provideSpeakerProvider;

  private Provider<SubSessionFeature> provideSubSessionFeatureProvider;

  private Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;

  private Provider<SubscriptionScreenRouter> provideSubscriptionScreenRouterProvider;

  private Provider<UsageTimeController> provideUsageTimeInteractorProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<ApiClient> providerApiClient$app_ewaReleaseProvider;

  private Provider<FieldsHelper> providerFieldsHelper$app_ewaReleaseProvider;

  private Provider<QdslHelper> providerQdslHelper$app_ewaReleaseProvider;

  private Provider<DictionaryInteractor> providesDictionaryInteractor$app_ewaReleaseProvider;

  private Provider<Gson> providesGson$app_ewaReleaseProvider;

  private Provider<LearningApi> providesLearningApi$app_ewaReleaseProvider;

  // Cached LocalAlarmManager. It is shared by getLocalAlarmManager, injectEwaApp and every
  // LocalNotificationsWorker.Factory.
  private Provider<LocalAlarmManager> providesManagerProvider;

  private Provider<TypeAdapterFactory> providesTypeAdapterFactory$app_ewaReleaseProvider;

  private Provider<PushAnalyticsBinding> pushAnalyticsBindingProvider;

  private Provider<PushParametersProvider> pushParametersProvider;

  // Unscoped factory around the WorkManager provider. Its only reader is the EwaAppBindings
  // factory.
  private Provider<RemoteConfigUploadingDelegate> remoteConfigUploadingDelegateProvider;

  private Provider<RoadmapRepositoryImpl> roadmapRepositoryImplProvider;

  private Provider<SessionAnalyticProvider> sessionAnalyticProvider;

  // Cached binding of the session and sub-session features. The app lifecycle observer and the
  // session and sub-session event-parameter providers all share this one binding.
  private Provider<SessionBinding> sessionBindingProvider;

  private Provider<SubSessionAnalyticProvider> subSessionAnalyticProvider;

  private Provider<UserEventParametersProvider> userEventParametersProvider;

  // Private, so instances come only from Factory.create, which has already null-checked every
  // argument. Sixteen modules are stored for the accessor methods that call them directly.
  // libraryCleanerProviderParam is not stored, because only initialize needs it, to build
  // provideLibraryCleanerProvider.
  private DaggerAppComponent(AppComponentDependencies appComponentDependenciesParam,
      CommonDbProvider commonDbProviderParam, OkHttpProvider okHttpProviderParam,
      InterceptorProvider interceptorProviderParam, FlipperProvider flipperProviderParam,
      RetrofitProvider retrofitProviderParam,
      RetrofitDependenciesProvider retrofitDependenciesProviderParam,
      LanguageProvider languageProviderParam, AnalyticsProvider analyticsProviderParam,
      ExperimentValueStorageProvider experimentValueStorageProviderParam,
      AdvertisingIdProvider advertisingIdProviderParam,
      DeviceInfoProvider deviceInfoProviderParam,
      CertificatePinnerProvider certificatePinnerProviderParam,
      MementoRepositoryProvider mementoRepositoryProviderParam,
      AppStateManagerProvider appStateManagerProviderParam,
      DeeplinkManagerProvider deeplinkManagerProviderParam,
      LibraryCleanerProvider libraryCleanerProviderParam) {
    this.experimentValueStorageProvider = experimentValueStorageProviderParam;
    this.analyticsProvider = analyticsProviderParam;
    this.appComponentDependencies = appComponentDependenciesParam;
    this.languageProvider = languageProviderParam;
    this.appStateManagerProvider = appStateManagerProviderParam;
    this.commonDbProvider = commonDbProviderParam;
    this.retrofitProvider = retrofitProviderParam;
    this.deviceInfoProvider = deviceInfoProviderParam;
    this.okHttpProvider = okHttpProviderParam;
    this.interceptorProvider = interceptorProviderParam;
    this.retrofitDependenciesProvider = retrofitDependenciesProviderParam;
    this.certificatePinnerProvider = certificatePinnerProviderParam;
    this.advertisingIdProvider = advertisingIdProviderParam;
    this.mementoRepositoryProvider = mementoRepositoryProviderParam;
    this.deeplinkManagerProvider = deeplinkManagerProviderParam;
    this.flipperProvider = flipperProviderParam;
    // The two passes must run in this order. initialize2 hands factories providers that initialize
    // assigned, such as sessionBindingProvider, pushAnalyticsBindingProvider and
    // appLaunchAnalyticsHelperProvider. Swapping the passes would give those factories null
    // fields.
    initialize(appComponentDependenciesParam, commonDbProviderParam, okHttpProviderParam, interceptorProviderParam, flipperProviderParam, retrofitProviderParam, retrofitDependenciesProviderParam, languageProviderParam, analyticsProviderParam, experimentValueStorageProviderParam, advertisingIdProviderParam, deviceInfoProviderParam, certificatePinnerProviderParam, mementoRepositoryProviderParam, appStateManagerProviderParam, deeplinkManagerProviderParam, libraryCleanerProviderParam);
    initialize2(appComponentDependenciesParam, commonDbProviderParam, okHttpProviderParam, interceptorProviderParam, flipperProviderParam, retrofitProviderParam, retrofitDependenciesProviderParam, languageProviderParam, analyticsProviderParam, experimentValueStorageProviderParam, advertisingIdProviderParam, deviceInfoProviderParam, certificatePinnerProviderParam, mementoRepositoryProviderParam, appStateManagerProviderParam, deeplinkManagerProviderParam, libraryCleanerProviderParam);
  }

  // Entry point for building the graph. Each call returns a new Factory, and each create on it
  // builds an independent component with its own set of cached instances, so two creates never
  // share singletons.
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  // Built anew on each getWorkers call. The lesson repository and error handler come from cached
  // providers, while the events logger is fetched from analyticsProvider at that moment and
  // null-checked.
  private CompleteLessonWorker.Factory completeLessonWorkerFactory() {
    return new CompleteLessonWorker.Factory(provideLessonRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(analyticsProvider.provideEventsLogger()), provideErrorHandlerProvider.get());
  }

  // Receives the cached LocalAlarmManager, so every factory instance made here shares one manager
  // with the application.
  private LocalNotificationsWorker.Factory localNotificationsWorkerFactory() {
    return new LocalNotificationsWorker.Factory(providesManagerProvider.get());
  }

  // Wraps the cached ApiService, the same instance returned by getApiService.
  private SendEmailWorker.Factory sendEmailWorkerFactory() {
    return new SendEmailWorker.Factory(provideApiService$app_ewaReleaseProvider.get());
  }

  // Combines the cached user repository with a RemoteConfigUseCase fetched fresh from the
  // experiments module. A null from that module throws NullPointerException here.
  private RemoteConfigUploadingWorker.Factory remoteConfigUploadingWorkerFactory() {
    return new RemoteConfigUploadingWorker.Factory(provideUserRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(experimentValueStorageProvider.provideRemoteConfigUseCase()));
  }

  // Builds a new presenter on each call, so each injected activity gets its own, while its eight
  // arguments are cached singletons. Only this builder and chooseWordStatePresenter also pass the
  // PronunciationPlayerManager.
  private LearningCardsMvp.Presenter learningCardsPresenter() {
    return PresentersModule_ProvidesLearningCardsPresenter$app_ewaReleaseFactory.providesLearningCardsPresenter$app_ewaRelease(providerApiClient$app_ewaReleaseProvider.get(), providePreferencesManagerProvider.get(), dbProviderFactoryProvider.get(), providesDictionaryInteractor$app_ewaReleaseProvider.get(), providerFieldsHelper$app_ewaReleaseProvider.get(), providerQdslHelper$app_ewaReleaseProvider.get(), pronunciationPlayerManagerProvider.get(), provideUserInteractorProvider.get());
  }

  // Takes the same seven shared arguments as the translation, compose, stub and new-password
  // presenters, with no pronunciation player. A new presenter is made on each call.
  private LearningPairsMvp.Presenter learningPairsPresenter() {
    return PresentersModule_ProvidesLearningPairsPresenter$app_ewaReleaseFactory.providesLearningPairsPresenter$app_ewaRelease(providerApiClient$app_ewaReleaseProvider.get(), providePreferencesManagerProvider.get(), dbProviderFactoryProvider.get(), providesDictionaryInteractor$app_ewaReleaseProvider.get(), providerFieldsHelper$app_ewaReleaseProvider.get(), providerQdslHelper$app_ewaReleaseProvider.get(), provideUserInteractorProvider.get());
  }

  // Serves both LearningTranslateActivity and LearningTranslateToOriginActivity. Each injection
  // still gets a separate presenter object.
  private LearningTranslateMvp.Presenter learningTranslationPresenter() {
    return PresentersModule_ProvidesLearningTranslationPresenter$app_ewaReleaseFactory.providesLearningTranslationPresenter$app_ewaRelease(providerApiClient$app_ewaReleaseProvider.get(), providePreferencesManagerProvider.get(), dbProviderFactoryProvider.get(), providesDictionaryInteractor$app_ewaReleaseProvider.get(), providerFieldsHelper$app_ewaReleaseProvider.get(), providerQdslHelper$app_ewaReleaseProvider.get(), provideUserInteractorProvider.get());
  }

  // New compose presenter per call, wired with the same seven shared dependencies as
  // learningPairsPresenter.
  private LearningComposeMvp.Presenter learningComposePresenter() {
    return PresentersModule_ProvidesLearningComposePresenter$app_ewaReleaseFactory.providesLearningComposePresenter$app_ewaRelease(providerApiClient$app_ewaReleaseProvider.get(), providePreferencesManagerProvider.get(), dbProviderFactoryProvider.get(), providesDictionaryInteractor$app_ewaReleaseProvider.get(), providerFieldsHelper$app_ewaReleaseProvider.get(), providerQdslHelper$app_ewaReleaseProvider.get(), provideUserInteractorProvider.get());
  }

  // Constructed directly rather than through a module method. LearningFinishedActivity and
  // SearchWordsActivity use it as their base-activity presenter, and each receives its own
  // instance.
  private StubPresenter stubPresenter() {
    return new StubPresenter(providerApiClient$app_ewaReleaseProvider.get(), providePreferencesManagerProvider.get(), dbProviderFactoryProvider.get(), providesDictionaryInteractor$app_ewaReleaseProvider.get(), providerFieldsHelper$app_ewaReleaseProvider.get(), providerQdslHelper$app_ewaReleaseProvider.get(), provideUserInteractorProvider.get());
  }

  // Makes a new helper per call around the current EventsLogger. Only
  // injectLearningFinishedActivity uses it.
  private AdAnalyticsEventHelper adAnalyticsEventHelper() {
    return new AdAnalyticsEventHelper(Preconditions.checkNotNullFromComponent(analyticsProvider.provideEventsLogger()));
  }

  // New presenter per call for the new-password screen, built from the seven shared dependencies.
  private SettingsNewPasswordMvp.Presenter settingsNewPasswordPresenter() {
    return PresentersModule_ProvidesSettingsNewPasswordPresenter$app_ewaReleaseFactory.providesSettingsNewPasswordPresenter$app_ewaRelease(providerApiClient$app_ewaReleaseProvider.get(), providePreferencesManagerProvider.get(), dbProviderFactoryProvider.get(), providesDictionaryInteractor$app_ewaReleaseProvider.get(), providerFieldsHelper$app_ewaReleaseProvider.get(), providerQdslHelper$app_ewaReleaseProvider.get(), provideUserInteractorProvider.get());
  }

  // Unlike the other presenter builders, this one also takes the EventsLogger. SearchWordsFragment
  // and InnerStatisticWordsFragment both use it, and each gets its own instance.
  private SearchWordsMvp.Presenter searchWordsPresenter() {
    return PresentersModule_ProvidesSearchWordsPresenter$app_ewaReleaseFactory.providesSearchWordsPresenter$app_ewaRelease(providerApiClient$app_ewaReleaseProvider.get(), providePreferencesManagerProvider.get(), dbProviderFactoryProvider.get(), providesDictionaryInteractor$app_ewaReleaseProvider.get(), providerFieldsHelper$app_ewaReleaseProvider.get(), providerQdslHelper$app_ewaReleaseProvider.get(), Preconditions.checkNotNullFromComponent(analyticsProvider.provideEventsLogger()), provideUserInteractorProvider.get());
  }

  // Like learningCardsPresenter, this builder passes the pronunciation player in addition to the
  // seven shared dependencies. A fresh presenter is made per fragment injection.
  private ChooseWordStateMvp.Presenter chooseWordStatePresenter() {
    return PresentersModule_ProvidesChooseWordStatePresenter$app_ewaReleaseFactory.providesChooseWordStatePresenter$app_ewaRelease(providerApiClient$app_ewaReleaseProvider.get(), providePreferencesManagerProvider.get(), dbProviderFactoryProvider.get(), providesDictionaryInteractor$app_ewaReleaseProvider.get(), providerFieldsHelper$app_ewaReleaseProvider.get(), providerQdslHelper$app_ewaReleaseProvider.get(), pronunciationPlayerManagerProvider.get(), provideUserInteractorProvider.get());
  }

  // Makes a new delegate per injection around the WorkManager from appComponentDependencies. The
  // app-update, boot and time-changed receivers each get one, and all of them point at the same
  // WorkManager.
  private LocalNotificationsDelegate localNotificationsDelegate() {
    return new LocalNotificationsDelegate(Preconditions.checkNotNullFromComponent(appComponentDependencies.getWorkManager()));
  }

  // Built only for injectEwaApp. It combines the current EventsLogger and AppStateManager with the
  // cached SessionBinding, so it sees the same session state as the session and sub-session
  // event-parameter providers.
  private AppLifecycleObserver appLifecycleObserver() {
    return new AppLifecycleObserver(Preconditions.checkNotNullFromComponent(analyticsProvider.provideEventsLogger()), Preconditions.checkNotNullFromComponent(appStateManagerProvider.provideAppStateManager()), sessionBindingProvider.get());
  }

  // Gathers the seven event-parameter bindings into an ImmutableSet, which iterates in the order
  // listed here: user, launch params, common, onboarding, session, sub-session, push. Every
  // element comes from a DoubleCheck provider, so repeated calls return sets holding the same
  // instances.
  private Set<EventParametersProvider> setOfEventParametersProvider() {
    return ImmutableSet.<EventParametersProvider>of(bindUserEventParametersProvider.get(), bindLaunchParamsEventParametersProvider.get(), bindCommonEventParametersProvider.get(), bindOnboardingEventParametersProvider.get(), bindSessionIdProvider.get(), bindSubSessionAnalyticProvider.get(), bindPushParametersProvider.get());
  }

  // First wiring pass. Each provider field is assigned in dependency order, so a factory is handed
  // only fields already set above it. Nothing is built yet: DoubleCheck providers create their
  // value on the first get(), and the *GetProvider wrappers call their module on every get().
  private void initialize(final AppComponentDependencies appComponentDependenciesParam,
      final CommonDbProvider commonDbProviderParam, final OkHttpProvider okHttpProviderParam,
      final InterceptorProvider interceptorProviderParam,
      final FlipperProvider flipperProviderParam, final RetrofitProvider retrofitProviderParam,
      final RetrofitDependenciesProvider retrofitDependenciesProviderParam,
      final LanguageProvider languageProviderParam, final AnalyticsProvider analyticsProviderParam,
      final ExperimentValueStorageProvider experimentValueStorageProviderParam,
      final AdvertisingIdProvider advertisingIdProviderParam,
      final DeviceInfoProvider deviceInfoProviderParam,
      final CertificatePinnerProvider certificatePinnerProviderParam,
      final MementoRepositoryProvider mementoRepositoryProviderParam,
      final AppStateManagerProvider appStateManagerProviderParam,
      final DeeplinkManagerProvider deeplinkManagerProviderParam,
      final LibraryCleanerProvider libraryCleanerProviderParam) {
    // Retrofit is wired first because the ApiService, classic-courses, roadmap and ApiClient
    // providers are all built on it.
    this.provideRetrofitProvider = new RetrofitProviderRetrofitGetProvider(retrofitProviderParam);
    // DoubleCheck makes the first get() build the ApiService, and every later get() returns that
    // same instance, thread-safely.
    this.provideApiService$app_ewaReleaseProvider = DoubleCheck.provider(NetModule_ProvideApiService$app_ewaReleaseFactory.create(provideRetrofitProvider));
    this.getContextProvider = new AppComponentDependenciesContextGetProvider(appComponentDependenciesParam);
    // The preferences manager is widely shared: the Qdsl helper, user repository, model converter,
    // learning endpoint, payload provider and several others read it, so it has to be assigned
    // this early.
    this.providePreferencesManagerProvider = DoubleCheck.provider(AppModule_ProvidePreferencesManagerFactory.create(getContextProvider));
    this.providerQdslHelper$app_ewaReleaseProvider = DoubleCheck.provider(NetModule_ProviderQdslHelper$app_ewaReleaseFactory.create(providePreferencesManagerProvider));
    // One database instance per component. Every DAO provider below is built from this provider,
    // so none of them may be assigned before it.
    this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(getContextProvider));
    this.provideUserDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideUserDaoFactory.create(provideDatabaseProvider));
    // Needs the ApiService, QdslHelper, preferences and UserDao, all assigned above. Moving this
    // assignment earlier would give the factory a null provider.
    this.provideUserRepositoryProvider = DoubleCheck.provider(GlobalDomainModule_ProvideUserRepositoryFactory.create(provideApiService$app_ewaReleaseProvider, providerQdslHelper$app_ewaReleaseProvider, providePreferencesManagerProvider, provideUserDaoProvider));
    // The user interactor sits on the cached user repository. Dozens of later bindings depend on
    // it, including every presenter and notification interactor.
    this.provideUserInteractorProvider = DoubleCheck.provider(GlobalDomainModule_ProvideUserInteractorFactory.create(provideUserRepositoryProvider, providePreferencesManagerProvider));
    this.provideL10nResourcesProvider = DoubleCheck.provider(AppModule_ProvideL10nResourcesProviderFactory.create());
    // The error handler is built on the L10n resources provider. The same cached instance is
    // returned as ErrorHandler and as ErrorHandlerOverall, and it is injected into ErrorUtils and
    // DialogLessonActivity.
    this.provideErrorHandlerProvider = DoubleCheck.provider(AppModule_ProvideErrorHandlerFactory.create(provideL10nResourcesProvider));
    this.provideLoginRepositoryProvider = DoubleCheck.provider(GlobalDomainModule_ProvideLoginRepositoryFactory.create(provideApiService$app_ewaReleaseProvider, providerQdslHelper$app_ewaReleaseProvider));
    // Not cached: each get() fetches the EventsLogger from analyticsProvider again.
    this.provideEventsLoggerProvider = new AnalyticsProviderEventsLoggerGetProvider(analyticsProviderParam);
    this.modelConverterProvider = DoubleCheck.provider(ModelConverter_Factory.create(providePreferencesManagerProvider));
    // Combines the model converter, preferences and user interactor. The result is cached, and
    // presenters, the dictionary interactor and the session controller all share it.
    this.dbProviderFactoryProvider = DoubleCheck.provider(DbProviderFactory_Factory.create(modelConverterProvider, providePreferencesManagerProvider, provideUserInteractorProvider));
    this.provideDeviceInfoUseCaseProvider = new DeviceInfoProviderDeviceInfoUseCaseGetProvider(deviceInfoProviderParam);
    this.provideLanguageUseCaseProvider = new LanguageProviderLanguageUseCaseGetProvider(languageProviderParam);
    this.provideUsageTimeInteractorProvider = DoubleCheck.provider(GlobalDomainModule_ProvideUsageTimeInteractorFactory.create(providePreferencesManagerProvider, provideApiService$app_ewaReleaseProvider));
    this.provideCourseProgressDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideCourseProgressDaoFactory.create(provideDatabaseProvider));
    // The concrete repository factory is unscoped. The next assignment wraps it in DoubleCheck
    // through a raw cast, so every CourseProgressRepository request returns one
    // CourseProgressRepositoryImpl.
    this.courseProgressRepositoryImplProvider = CourseProgressRepositoryImpl_Factory.create(provideCourseProgressDaoProvider);
    this.provideCourseProgressRepositoryProvider = DoubleCheck.provider((Provider) courseProgressRepositoryImplProvider);
    // Not cached: each get() asks mementoRepositoryProvider, and a null result throws
    // NullPointerException.
    this.provideMementoRepositoryProvider = new MementoRepositoryProviderMementoRepositoryGetProvider(mementoRepositoryProviderParam);
    this.provideLessonWordsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideLessonWordsDaoFactory.create(provideDatabaseProvider));
    // Reads lesson words through both the ApiService and the LessonWordsDao. It is made a
    // singleton by the wrapper on the next assignment.
    this.lessonWordsRepositoryImplProvider = LessonWordsRepositoryImpl_Factory.create(provideApiService$app_ewaReleaseProvider, provideLessonWordsDaoProvider);
    this.provideLessonWordsRepositoryProvider = DoubleCheck.provider((Provider) lessonWordsRepositoryImplProvider);
    this.provideClassicCoursesApiProvider = DoubleCheck.provider(ApiModule_ProvideClassicCoursesApiFactory.create(provideRetrofitProvider));
    this.provideCoursesDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideCoursesDaoFactory.create(provideDatabaseProvider));
    // The courses repository joins the classic-courses API and the courses DAO. The following
    // DoubleCheck wrap gives one instance to getCoursesRepository-style accessors and to the
    // session controller.
    this.coursesRepositoryImplProvider = CoursesRepositoryImpl_Factory.create(provideClassicCoursesApiProvider, provideCoursesDaoProvider);
    this.provideCoursesRepositoryProvider = DoubleCheck.provider((Provider) coursesRepositoryImplProvider);
    this.provideDeeplinkManagerProvider = new DeeplinkManagerProviderDeeplinkManagerGetProvider(deeplinkManagerProviderParam);
    // Not cached here. The onboarding version, share content, remote config helper, EwaAppBindings
    // and three notification interactors all read the remote config through this wrapper.
    this.provideRemoteConfigUseCaseProvider = new ExperimentValueStorageProviderRemoteConfigUseCaseGetProvider(experimentValueStorageProviderParam);
    // Needs the remote config and the Context. It is cached, so getOnboardingVersionProvider and
    // the onboarding event parameters see one object.
    this.provideOnboardingVersionProvider = DoubleCheck.provider(GlobalDomainModule_ProvideOnboardingVersionProviderFactory.create(provideRemoteConfigUseCaseProvider, getContextProvider));
    this.provideRoadmapApiProvider = DoubleCheck.provider(ApiModule_ProvideRoadmapApiFactory.create(provideRetrofitProvider));
    this.provideRoadmapDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideRoadmapDaoFactory.create(provideDatabaseProvider));
    // The roadmap repository combines the roadmap API and the roadmap DAO. The DoubleCheck wrap
    // that follows turns it into a singleton.
    this.roadmapRepositoryImplProvider = RoadmapRepositoryImpl_Factory.create(provideRoadmapApiProvider, provideRoadmapDaoProvider);
    this.provideRoadmapRepositoryProvider = DoubleCheck.provider((Provider) roadmapRepositoryImplProvider);
    this.provideLibraryCleanerProvider = new LibraryCleanerProviderLibraryCleanerGetProvider(libraryCleanerProviderParam);
    // Left unscoped, so each get() makes a new LanguageLevelTestHelper from the Context.
    this.languageLevelTestHelperProvider = LanguageLevelTestHelper_Factory.create(getContextProvider);
    // Takes eighteen providers, and every one of them is assigned earlier in this method. That is
    // why it comes after the repository, deeplink, onboarding, library-cleaner and helper
    // assignments.
    this.provideSessionController$app_ewaReleaseProvider = DoubleCheck.provider(GlobalDomainModule_ProvideSessionController$app_ewaReleaseFactory.create(provideLoginRepositoryProvider, providePreferencesManagerProvider, provideEventsLoggerProvider, dbProviderFactoryProvider, provideDeviceInfoUseCaseProvider, provideApiService$app_ewaReleaseProvider, provideUserInteractorProvider, provideLanguageUseCaseProvider, provideUsageTimeInteractorProvider, provideCourseProgressRepositoryProvider, provideMementoRepositoryProvider, provideLessonWordsRepositoryProvider, provideCoursesRepositoryProvider, provideDeeplinkManagerProvider, provideOnboardingVersionProvider, provideRoadmapRepositoryProvider, provideLibraryCleanerProvider, languageLevelTestHelperProvider));
    // The lesson service is derived from the cached ApiService rather than straight from Retrofit.
    this.provideLessonServiceProvider = DoubleCheck.provider(ApiModule_ProvideLessonServiceFactory.create(provideApiService$app_ewaReleaseProvider));
    this.learningEndpointProvider = LearningEndpointProvider_Factory.create(providePreferencesManagerProvider);
    // The raw cast lets the cached LearningEndpointProvider serve as Provider<EndpointProvider>
    // for the endpoint interceptor.
    this.provideLearningEndpointProvider = DoubleCheck.provider((Provider) learningEndpointProvider);
    // The learning-endpoint interceptor is the first interceptor given to the learning OkHttp
    // client. It is cached separately from the endpoint interceptor that
    // provideEndpointInterceptor reads from the module.
    this.provideLearningEndpointInterceptorProvider = DoubleCheck.provider(NetModule_ProvideLearningEndpointInterceptorFactory.create(provideLearningEndpointProvider));
    // These four interceptor wrappers call interceptorProvider on every get() and cache nothing
    // themselves.
    this.provideHeadersInterceptorProvider = new InterceptorProviderHeadersInterceptorGetProvider(interceptorProviderParam);
    this.provideLoggingInterceptorProvider = new InterceptorProviderLoggingInterceptorGetProvider(interceptorProviderParam);
    this.provideErrorsInterceptorProvider = new InterceptorProviderErrorsInterceptorGetProvider(interceptorProviderParam);
    this.provideFlipperInterceptorProvider = new InterceptorProviderFlipperInterceptorGetProvider(interceptorProviderParam);
    // The pinner and the trust maker both come from certificatePinnerProvider, each read through
    // its own uncached wrapper.
    this.provideCertificatePinnerProvider = new CertificatePinnerProviderCertificatePinnerGetProvider(certificatePinnerProviderParam);
    this.provideOkHttpTrustMakerProvider = new CertificatePinnerProviderOkHttpTrustMakerGetProvider(certificatePinnerProviderParam);
    // Builds the learning client from the learning-endpoint interceptor, the headers, logging,
    // errors and flipper interceptors, the certificate pinner and the trust maker. It is cached,
    // so one client serves every LearningApi use.
    this.provideLearningOkHttpClient$app_ewaReleaseProvider = DoubleCheck.provider(NetModule_ProvideLearningOkHttpClient$app_ewaReleaseFactory.create(provideLearningEndpointInterceptorProvider, provideHeadersInterceptorProvider, provideLoggingInterceptorProvider, provideErrorsInterceptorProvider, provideFlipperInterceptorProvider, provideCertificatePinnerProvider, provideOkHttpTrustMakerProvider));
    this.provideConverterFactoryProvider = new RetrofitDependenciesProviderConverterFactoryGetProvider(retrofitDependenciesProviderParam);
    this.callAdapterFactoryProvider = new RetrofitDependenciesProviderCallAdapterFactoryGetProvider(retrofitDependenciesProviderParam);
    // LearningApi is built from the dedicated learning client plus the converter and call-adapter
    // factories, and not from the shared Retrofit.
    this.providesLearningApi$app_ewaReleaseProvider = DoubleCheck.provider(NetModule_ProvidesLearningApi$app_ewaReleaseFactory.create(provideLearningOkHttpClient$app_ewaReleaseProvider, provideConverterFactoryProvider, callAdapterFactoryProvider));
    // The lesson repository reaches the backend two ways: through LessonService, which is derived
    // from ApiService, and through LearningApi, which uses the learning client.
    this.lessonRepositoryImplProvider = LessonRepositoryImpl_Factory.create(provideLessonServiceProvider, providesLearningApi$app_ewaReleaseProvider);
    this.provideLessonRepositoryProvider = DoubleCheck.provider((Provider) lessonRepositoryImplProvider);
    // Built from preferences alone. It is cached and shared by getSaleInteractor and
    // LocalNotificationReceiver.
    this.provideSaleInteractorProvider = DoubleCheck.provider(SubscriptionRootModule_ProvideSaleInteractorFactory.create(providePreferencesManagerProvider));
    this.provideInternetStateProvider = DoubleCheck.provider(AppModule_ProvideInternetStateFactory.create(getContextProvider));
    this.provideNotificationDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideNotificationDaoFactory.create(provideDatabaseProvider));
    // The exercise interactor needs the lesson repository, ApiService, user interactor and
    // notification DAO. It is cached and reused by the composite notification interactor,
    // EwaAppBindings, DialogLessonActivity and LocalNotificationReceiver.
    this.provideLocalNotificationExerciseInteractorProvider = DoubleCheck.provider(LocalNotificationModule_ProvideLocalNotificationExerciseInteractorFactory.create(provideLessonRepositoryProvider, provideApiService$app_ewaReleaseProvider, provideUserInteractorProvider, provideNotificationDaoProvider));
    this.provideAppStateManagerProvider = new AppStateManagerProviderAppStateManagerGetProvider(appStateManagerProviderParam);
    this.localNotificationOnboardingInteractorProvider = DoubleCheck.provider(LocalNotificationModule_LocalNotificationOnboardingInteractorFactory.create(provideRemoteConfigUseCaseProvider, provideUserInteractorProvider, provideAppStateManagerProvider, provideNotificationDaoProvider));
    this.provideInstallDateStorageHelperProvider = new AnalyticsProviderInstallDateStorageHelperGetProvider(analyticsProviderParam);
    // Reads the install date through an uncached wrapper. The AppInfoProvider itself is cached,
    // and the sale notification interactor uses it.
    this.provideAppInfoProvider = DoubleCheck.provider(AppModule_ProvideAppInfoProviderFactory.create(provideInstallDateStorageHelperProvider));
    this.localNotificationSaleInteractorProvider = DoubleCheck.provider(LocalNotificationModule_LocalNotificationSaleInteractorFactory.create(provideAppInfoProvider, provideRemoteConfigUseCaseProvider, provideUserInteractorProvider, provideNotificationDaoProvider));
    this.localNotificationRegularInteractorProvider = DoubleCheck.provider(LocalNotificationModule_LocalNotificationRegularInteractorFactory.create(provideRemoteConfigUseCaseProvider, provideUserInteractorProvider, provideNotificationDaoProvider));
    // The composite notification interactor is assembled from the exercise, onboarding, sale and
    // regular interactors, all of which must be assigned before it.
    this.provideLocalNotificationInteractorProvider = DoubleCheck.provider(LocalNotificationModule_ProvideLocalNotificationInteractorFactory.create(provideLocalNotificationExerciseInteractorProvider, localNotificationOnboardingInteractorProvider, localNotificationSaleInteractorProvider, localNotificationRegularInteractorProvider));
    // LocalAlarmManager joins the Context, the composite interactor and the events logger.
    this.providesManagerProvider = DoubleCheck.provider(LocalNotificationModule_ProvidesManagerFactory.create(getContextProvider, provideLocalNotificationInteractorProvider, provideEventsLoggerProvider));
    this.appLaunchAnalyticsHelperProvider = DoubleCheck.provider(AppLaunchAnalyticsHelper_Factory.create(getContextProvider));
    this.providesTypeAdapterFactory$app_ewaReleaseProvider = DoubleCheck.provider(NetModule_ProvidesTypeAdapterFactory$app_ewaReleaseFactory.create());
    // Gson is built on the cached type adapter factory. It is shared by provideGson and the push
    // analytics feature.
    this.providesGson$app_ewaReleaseProvider = DoubleCheck.provider(NetModule_ProvidesGson$app_ewaReleaseFactory.create(providesTypeAdapterFactory$app_ewaReleaseProvider));
    // The push analytics feature uses the Context and the shared Gson instance.
    this.providePushAnalyticsFeatureProvider = DoubleCheck.provider(MetricModule_ProvidePushAnalyticsFeatureFactory.create(getContextProvider, providesGson$app_ewaReleaseProvider));
    // One cached session feature feeds both pushAnalyticsBindingProvider and
    // sessionBindingProvider, so both bindings observe the same session.
    this.provideSessionFeatureProvider = DoubleCheck.provider(MetricModule_ProvideSessionFeatureFactory.create(getContextProvider));
    this.pushAnalyticsBindingProvider = DoubleCheck.provider(PushAnalyticsBinding_Factory.create(providePushAnalyticsFeatureProvider, provideSessionFeatureProvider));
    this.provideSubSessionFeatureProvider = DoubleCheck.provider(MetricModule_ProvideSubSessionFeatureFactory.create(getContextProvider));
    this.provideRxBusProvider = DoubleCheck.provider(ManagersModule_ProvideRxBusFactory.create());
    // The remote config helper combines the remote config with the user interactor.
    // getRemoteConfigHelper and provideRemoteConfigHelper return this same instance.
    this.provideRemoteConfigHelperProvider = DoubleCheck.provider(GlobalDomainModule_ProvideRemoteConfigHelperFactory.create(provideRemoteConfigUseCaseProvider, provideUserInteractorProvider));
    this.provideAudiobookPlayerFactoryProvider = DoubleCheck.provider(AudiobookModule_ProvideAudiobookPlayerFactoryFactory.create(getContextProvider));
    this.provideAudiobookViewControlProvider = DoubleCheck.provider(AudiobookModule_ProvideAudiobookViewControlFactory.create(getContextProvider));
    // Audiobook control is built on the player factory and the view control, both cached and both
    // built from the Context.
    this.provideAudiobookControlProvider = DoubleCheck.provider(AudiobookModule_ProvideAudiobookControlFactory.create(provideAudiobookPlayerFactoryProvider, provideAudiobookViewControlProvider));
    this.providerFieldsHelper$app_ewaReleaseProvider = DoubleCheck.provider(NetModule_ProviderFieldsHelper$app_ewaReleaseFactory.create());
    // The subscription repository uses the shared ApiService and FieldsHelper.
    this.provideSubscriptionRepositoryProvider = DoubleCheck.provider(SubscriptionRootModule_ProvideSubscriptionRepositoryFactory.create(provideApiService$app_ewaReleaseProvider, providerFieldsHelper$app_ewaReleaseProvider));
    this.providePackageHelperProvider = DoubleCheck.provider(AppModule_ProvidePackageHelperFactory.create(getContextProvider));
    // The payload provider needs the Context, preferences, device info and events logger. It is
    // wrapped on the next assignment so that one object backs both payload interfaces.
    this.payloadProviderImplProvider = PayloadProviderImpl_Factory.create(getContextProvider, providePreferencesManagerProvider, provideDeviceInfoUseCaseProvider, provideEventsLoggerProvider);
    this.providePayloadCollectorProvider = DoubleCheck.provider((Provider) payloadProviderImplProvider);
    this.provideLanguageInteractorFacadeProvider = DoubleCheck.provider(GlobalDomainModule_ProvideLanguageInteractorFacadeFactory.create(provideUserInteractorProvider, provideLanguageUseCaseProvider));
    this.provideShareContentProvider = DoubleCheck.provider(AppModule_ProvideShareContentFactory.create(provideUserInteractorProvider, provideRemoteConfigUseCaseProvider, getContextProvider));
    // Wrapping the uncached logger provider in DoubleCheck pins the first EventsLogger fetched, so
    // provideAnalyticEventsLogger keeps returning that object.
    this.provideMementoEventsLoggerProvider = DoubleCheck.provider((Provider) provideEventsLoggerProvider);
    this.provideMementoUserDepsProvider = DoubleCheck.provider(GlobalDomainModule_ProvideMementoUserDepsFactory.create(provideUserInteractorProvider));
    // ApiClient is built from Retrofit and preferences. It is cached and shared by presenters, the
    // dictionary interactor and LearningFinishedActivity.
    this.providerApiClient$app_ewaReleaseProvider = DoubleCheck.provider(NetModule_ProviderApiClient$app_ewaReleaseFactory.create(provideRetrofitProvider, providePreferencesManagerProvider));
    // The dictionary interactor needs dbProviderFactory, ApiClient, QdslHelper and the user
    // interactor. The memento dictionary interactor on the next assignment is built from this one
    // instance.
    this.providesDictionaryInteractor$app_ewaReleaseProvider = DoubleCheck.provider(InteractorsModule_ProvidesDictionaryInteractor$app_ewaReleaseFactory.create(dbProviderFactoryProvider, providerApiClient$app_ewaReleaseProvider, providerQdslHelper$app_ewaReleaseProvider, provideUserInteractorProvider));
    this.provideMementoDictionaryInteractorProvider = DoubleCheck.provider(InteractorsModule_ProvideMementoDictionaryInteractorFactory.create(providesDictionaryInteractor$app_ewaReleaseProvider));
    // MementoShareContent wraps the cached ShareContent, so both accessors share the same
    // underlying object.
    this.provideMementoShareContentProvider = DoubleCheck.provider(AppModule_ProvideMementoShareContentFactory.create(provideShareContentProvider));
    this.provideSubscriptionScreenRouterProvider = DoubleCheck.provider(AppModule_ProvideSubscriptionScreenRouterFactory.create(getContextProvider));
    this.provideAudiobookRepositoryProvider = DoubleCheck.provider(AudiobookModule_ProvideAudiobookRepositoryFactory.create());
    this.provideSpeakerProvider = DoubleCheck.provider(VoiceModule_ProvideSpeakerFactory.create(getContextProvider));
    // The pronunciation player manager is built on the cached Speaker, so TranscriptionView and
    // SearchWordsFragment use the same Speaker it does.
    this.pronunciationPlayerManagerProvider = DoubleCheck.provider(PronunciationPlayerManager_Factory.create(provideSpeakerProvider));
    this.providePushControlManagerProvider = DoubleCheck.provider(ManagersModule_ProvidePushControlManagerFactory.create(provideApiService$app_ewaReleaseProvider));
    // The session binding joins the shared session feature with the sub-session feature.
    // initialize2 depends on it being set here.
    this.sessionBindingProvider = DoubleCheck.provider(SessionBinding_Factory.create(provideSessionFeatureProvider, provideSubSessionFeatureProvider));
    this.userEventParametersProvider = UserEventParametersProvider_Factory.create(provideUserInteractorProvider, providePreferencesManagerProvider, provideAppStateManagerProvider);
    // The user event-parameter binding becomes a singleton through this DoubleCheck wrap. It is
    // the first entry in setOfEventParametersProvider.
    this.bindUserEventParametersProvider = DoubleCheck.provider((Provider) userEventParametersProvider);
  }

  // Second wiring pass. Its factories read fields that initialize assigned, such as
  // appLaunchAnalyticsHelperProvider, provideOnboardingVersionProvider, sessionBindingProvider,
  // pushAnalyticsBindingProvider and provideUserInteractorProvider.
  private void initialize2(final AppComponentDependencies appComponentDependenciesParam,
      final CommonDbProvider commonDbProviderParam, final OkHttpProvider okHttpProviderParam,
      final InterceptorProvider interceptorProviderParam,
      final FlipperProvider flipperProviderParam, final RetrofitProvider retrofitProviderParam,
      final RetrofitDependenciesProvider retrofitDependenciesProviderParam,
      final LanguageProvider languageProviderParam, final AnalyticsProvider analyticsProviderParam,
      final ExperimentValueStorageProvider experimentValueStorageProviderParam,
      final AdvertisingIdProvider advertisingIdProviderParam,
      final DeviceInfoProvider deviceInfoProviderParam,
      final CertificatePinnerProvider certificatePinnerProviderParam,
      final MementoRepositoryProvider mementoRepositoryProviderParam,
      final AppStateManagerProvider appStateManagerProviderParam,
      final DeeplinkManagerProvider deeplinkManagerProviderParam,
      final LibraryCleanerProvider libraryCleanerProviderParam) {
    // Each pair of assignments below makes an unscoped concrete factory and then caches it behind
    // an EventParametersProvider-typed provider for the parameter set.
    this.launchParamsEventParametersProvider = LaunchParamsEventParametersProvider_Factory.create(appLaunchAnalyticsHelperProvider);
    this.bindLaunchParamsEventParametersProvider = DoubleCheck.provider((Provider) launchParamsEventParametersProvider);
    this.commonEventParametersProvider = CommonEventParametersProvider_Factory.create(getContextProvider);
    this.bindCommonEventParametersProvider = DoubleCheck.provider((Provider) commonEventParametersProvider);
    this.onboardingEventParametersProvider = OnboardingEventParametersProvider_Factory.create(provideOnboardingVersionProvider);
    this.bindOnboardingEventParametersProvider = DoubleCheck.provider((Provider) onboardingEventParametersProvider);
    // The session analytic provider reads both the app state and the shared session binding. The
    // sub-session provider that follows uses the same binding.
    this.sessionAnalyticProvider = SessionAnalyticProvider_Factory.create(provideAppStateManagerProvider, sessionBindingProvider);
    this.bindSessionIdProvider = DoubleCheck.provider((Provider) sessionAnalyticProvider);
    this.subSessionAnalyticProvider = SubSessionAnalyticProvider_Factory.create(sessionBindingProvider);
    this.bindSubSessionAnalyticProvider = DoubleCheck.provider((Provider) subSessionAnalyticProvider);
    // Push parameters come from the cached push analytics binding, the same one
    // DialogLessonActivity receives.
    this.pushParametersProvider = PushParametersProvider_Factory.create(pushAnalyticsBindingProvider);
    this.bindPushParametersProvider = DoubleCheck.provider((Provider) pushParametersProvider);
    // Not cached: each get() asks appComponentDependencies for the WorkManager and null-checks it.
    this.getWorkManagerProvider = new AppComponentDependenciesWorkManagerGetProvider(appComponentDependenciesParam);
    this.remoteConfigUploadingDelegateProvider = RemoteConfigUploadingDelegate_Factory.create(getWorkManagerProvider);
    // EwaAppBindings is cached and injected only into EwaApp. Its upload delegate comes from an
    // unscoped provider over the WorkManager.
    this.ewaAppBindingsProvider = DoubleCheck.provider(EwaAppBindings_Factory.create(provideUserInteractorProvider, provideRemoteConfigUseCaseProvider, remoteConfigUploadingDelegateProvider, provideLocalNotificationExerciseInteractorProvider, provideEventsLoggerProvider));
  }

  // Not cached: asks the experiments module on every call and throws NullPointerException if it
  // returns null. provideRemoteConfigUseCase and provideRemoteConfig behave the same way.
  @Override
  public RemoteConfigUseCase getRemoteConfigUseCase() {
    return Preconditions.checkNotNullFromComponent(experimentValueStorageProvider.provideRemoteConfigUseCase());
  }

  // Returns the cached user interactor, the same object provideUserInteractor returns.
  @Override
  public UserInteractor getUserInteractor() {
    return provideUserInteractorProvider.get();
  }

  // The same cached object is also served as L10nResourcesOverall by
  // provideMementoL10nResourcesProvider.
  @Override
  public L10nResourcesProvider getL10nResourcesProvider() {
    return provideL10nResourcesProvider.get();
  }

  // Fetched from analyticsProvider on every call. provideAnalyticEventsLogger differs because it
  // returns the first logger it ever received.
  @Override
  public EventsLogger getEventsLogger() {
    return Preconditions.checkNotNullFromComponent(analyticsProvider.provideEventsLogger());
  }

  // Read through appComponentDependencies on every call, with a null check.
  @Override
  public Context getContext() {
    return Preconditions.checkNotNullFromComponent(appComponentDependencies.getContext());
  }

  // Not cached here; each call goes back to analyticsProvider.
  @Override
  public InstallDateStorageHelper getInstallDateStorageHelper() {
    return Preconditions.checkNotNullFromComponent(analyticsProvider.provideInstallDateStorageHelper());
  }

  // Not cached; provideLanguageUseCase makes the identical call.
  @Override
  public LanguageUseCase getLanguageUseCase() {
    return Preconditions.checkNotNullFromComponent(languageProvider.provideLanguageUseCase());
  }

  // The same cached handler is returned by provideErrorHandler and provideMementoErrorHandler.
  @Override
  public ErrorHandler getErrorHandler() {
    return provideErrorHandlerProvider.get();
  }

  // Cached preferences manager, shared with nearly every activity, presenter and repository wired
  // here.
  @Override
  public PreferencesManager getPreferencesManager() {
    return providePreferencesManagerProvider.get();
  }

  // The first call to this or to provideSessionController builds the controller together with all
  // eighteen of its dependencies.
  @Override
  public SessionController getSessionController() {
    return provideSessionController$app_ewaReleaseProvider.get();
  }

  // Cached lesson repository, also used by CompleteLessonWorker.Factory and the exercise
  // notification interactor.
  @Override
  public LessonRepository getLessonRepository() {
    return provideLessonRepositoryProvider.get();
  }

  @Override
  public CourseProgressRepository getCourseProgressRepository() {
    return provideCourseProgressRepositoryProvider.get();
  }

  @Override
  public RoadmapRepository getRoadmapRepository() {
    return provideRoadmapRepositoryProvider.get();
  }

  @Override
  public SaleInteractor getSaleInteractor() {
    return provideSaleInteractorProvider.get();
  }

  // Cached ApiService; provideApiService returns the same instance.
  @Override
  public ApiService getApiService() {
    return provideApiService$app_ewaReleaseProvider.get();
  }

  @Override
  public LessonWordsRepository getLessonWordsRepository() {
    return provideLessonWordsRepositoryProvider.get();
  }

  // Built once from the Context and cached.
  @Override
  public InternetState getInternetState() {
    return provideInternetStateProvider.get();
  }

  // The usage-time controller is cached and shared with AudiobookPlayerService and EwaApp.
  @Override
  public UsageTimeController getUsageTimeController() {
    return provideUsageTimeInteractorProvider.get();
  }

  @Override
  public UserRepository getUserRepository() {
    return provideUserRepositoryProvider.get();
  }

  // Exposes the DAO directly; it comes from the shared database.
  @Override
  public CoursesDao getCoursesDao() {
    return provideCoursesDaoProvider.get();
  }

  // The same cached manager that EwaApp and the notification worker factory receive.
  @Override
  public LocalAlarmManager getLocalAlarmManager() {
    return providesManagerProvider.get();
  }

  // Not cached; each call asks appStateManagerProvider and null-checks the result.
  @Override
  public AppStateManager getAppStateManager() {
    return Preconditions.checkNotNullFromComponent(appStateManagerProvider.provideAppStateManager());
  }

  // Cached launch helper shared with the launch-params event provider.
  @Override
  public AppLaunchAnalyticsHelper getAppLaunchAnalyticsHelper() {
    return appLaunchAnalyticsHelperProvider.get();
  }

  @Override
  public OnboardingVersionProvider getOnboardingVersionProvider() {
    return provideOnboardingVersionProvider.get();
  }

  @Override
  public LocalNotificationOnboardingInteractor getLocalNotificationOnboardingInteractor() {
    return localNotificationOnboardingInteractorProvider.get();
  }

  // Fetched fresh from commonDbProvider, which is read nowhere else.
  @Override
  public LanguageDao getLanguageDao() {
    return Preconditions.checkNotNullFromComponent(commonDbProvider.provideLanguageDao());
  }

  // Cached, and the same instance DialogLessonActivity receives.
  @Override
  public PushAnalyticsBinding getPushAnalyticsBinding() {
    return pushAnalyticsBindingProvider.get();
  }

  @Override
  public LoginRepository getLoginRepository() {
    return provideLoginRepositoryProvider.get();
  }

  @Override
  public ClassicCoursesApi getClassicCoursesApi() {
    return provideClassicCoursesApiProvider.get();
  }

  @Override
  public SubSessionFeature getSubSessionFeature() {
    return provideSubSessionFeatureProvider.get();
  }

  // Returns a new immutable set of four worker factories on each call. The factories are new
  // objects, but the dependencies inside them are cached instances, apart from the EventsLogger
  // and RemoteConfigUseCase, which are fetched at that moment.
  @Override
  public Set<WorkerFactory> getWorkers() {
    return ImmutableSet.<WorkerFactory>of(completeLessonWorkerFactory(), localNotificationsWorkerFactory(), sendEmailWorkerFactory(), remoteConfigUploadingWorkerFactory());
  }

  @Override
  public RxBus getRxBus() {
    return provideRxBusProvider.get();
  }

  @Override
  public LocalNotificationExerciseInteractor getLocalNotificationExerciseInteractor() {
    return provideLocalNotificationExerciseInteractorProvider.get();
  }

  @Override
  public RemoteConfigHelper getRemoteConfigHelper() {
    return provideRemoteConfigHelperProvider.get();
  }

  // Not cached: calls retrofitProvider each time, unlike the API providers built on the Retrofit
  // they first received.
  @Override
  public Retrofit getRetrofit() {
    return Preconditions.checkNotNullFromComponent(retrofitProvider.provideRetrofit());
  }

  @Override
  public AudiobookControl getAudiobookControl() {
    return provideAudiobookControlProvider.get();
  }

  // The same cached factory that presenters and the session controller use.
  @Override
  public DbProviderFactory getDbProviderFactory() {
    return dbProviderFactoryProvider.get();
  }

  // Read through appComponentDependencies on every call; provideApplication does the same.
  @Override
  public Application getApplication() {
    return Preconditions.checkNotNullFromComponent(appComponentDependencies.getApplication());
  }

  @Override
  public SubscriptionRepository getSubscriptionRepository() {
    return provideSubscriptionRepositoryProvider.get();
  }

  @Override
  public PackageAnalyser getPackageAnalyser() {
    return providePackageHelperProvider.get();
  }

  // Returns the cached payload object. getPayloadCollector and the provide* variants return that
  // very instance.
  @Override
  public PayloadProvider getPayloadProvider() {
    return providePayloadCollectorProvider.get();
  }

  @Override
  public PayloadCollector getPayloadCollector() {
    return providePayloadCollectorProvider.get();
  }

  // Not cached; the experiments module is asked on every call.
  @Override
  public ExperimentManager getExperimentManager() {
    return Preconditions.checkNotNullFromComponent(experimentValueStorageProvider.provideExperimentManager());
  }

  @Override
  public DeviceInfoUseCase getDeviceInfoUseCase() {
    return Preconditions.checkNotNullFromComponent(deviceInfoProvider.provideDeviceInfoUseCase());
  }

  @Override
  public LanguageInteractorFacade getLanguageInteractorFacade() {
    return provideLanguageInteractorFacadeProvider.get();
  }

  @Override
  public ShareContent getShareContent() {
    return provideShareContentProvider.get();
  }

  // Not cached: each call passes the user interactor and the roadmap and courses repositories, all
  // cached singletons, to the module's provide method. provideCommonCoursesRepository delegates
  // here.
  @Override
  public CommonCoursesRepository getCommonCoursesRepository() {
    return RepositoryModule_Companion_ProvideFactory.provide(provideUserInteractorProvider.get(), provideRoadmapRepositoryProvider.get(), provideCoursesRepositoryProvider.get());
  }

  // Returns the client from okHttpProvider, which is separate from the learning OkHttp client
  // wired above.
  @Override
  public OkHttpClient provideOkHttpClient() {
    return Preconditions.checkNotNullFromComponent(okHttpProvider.provideOkHttpClient());
  }

  @Override
  public Interceptor provideFlipperInterceptor() {
    return Preconditions.checkNotNullFromComponent(interceptorProvider.provideFlipperInterceptor());
  }

  // Comes straight from interceptorProvider and is distinct from the cached learning-endpoint
  // interceptor used by the learning client.
  @Override
  public Interceptor provideEndpointInterceptor() {
    return Preconditions.checkNotNullFromComponent(interceptorProvider.provideEndpointInterceptor());
  }

  @Override
  public Interceptor provideHeadersInterceptor() {
    return Preconditions.checkNotNullFromComponent(interceptorProvider.provideHeadersInterceptor());
  }

  @Override
  public Interceptor provideLoggingInterceptor() {
    return Preconditions.checkNotNullFromComponent(interceptorProvider.provideLoggingInterceptor());
  }

  @Override
  public Interceptor provideErrorsInterceptor() {
    return Preconditions.checkNotNullFromComponent(interceptorProvider.provideErrorsInterceptor());
  }

  // A string from interceptorProvider, null-checked on every call.
  @Override
  public String provideAppVersion() {
    return Preconditions.checkNotNullFromComponent(interceptorProvider.provideAppVersion());
  }

  // Fetched from retrofitDependenciesProvider each time. The learning API received its copy
  // through the uncached wrapper when it was first built.
  @Override
  public Converter.Factory provideConverterFactory() {
    return Preconditions.checkNotNullFromComponent(retrofitDependenciesProvider.provideConverterFactory());
  }

  @Override
  public CallAdapter.Factory callAdapterFactory() {
    return Preconditions.checkNotNullFromComponent(retrofitDependenciesProvider.callAdapterFactory());
  }

  @Override
  public LanguageUseCase provideLanguageUseCase() {
    return Preconditions.checkNotNullFromComponent(languageProvider.provideLanguageUseCase());
  }

  // Fetched on every call; the learning client reads the pinner through its own wrapper.
  @Override
  public CertificatePinner provideCertificatePinner() {
    return Preconditions.checkNotNullFromComponent(certificatePinnerProvider.provideCertificatePinner());
  }

  // The same source EwaGlideModule and the learning client use.
  @Override
  public OkHttpTrustMaker provideOkHttpTrustMaker() {
    return Preconditions.checkNotNullFromComponent(certificatePinnerProvider.provideOkHttpTrustMaker());
  }

  @Override
  public RemoteConfigHelper provideRemoteConfigHelper() {
    return provideRemoteConfigHelperProvider.get();
  }

  @Override
  public Gson provideGson() {
    return providesGson$app_ewaReleaseProvider.get();
  }

  // Returns the EventsLogger cached on first use by provideMementoEventsLoggerProvider, so it may
  // be a different object from a later getEventsLogger call.
  @Override
  public EventLoggerOverall provideAnalyticEventsLogger() {
    return provideMementoEventsLoggerProvider.get();
  }

  // The cached ErrorHandler, exposed under its ErrorHandlerOverall type.
  @Override
  public ErrorHandlerOverall provideMementoErrorHandler() {
    return provideErrorHandlerProvider.get();
  }

  @Override
  public MementoUserDeps provideUserDepsInteractor() {
    return provideMementoUserDepsProvider.get();
  }

  // Hands back the stored module itself rather than a client, so callers can ask it for an
  // OkHttpClient themselves.
  @Override
  public OkHttpProvider provideOkHttpProvider() {
    return okHttpProvider;
  }

  @Override
  public L10nResourcesOverall provideMementoL10nResourcesProvider() {
    return provideL10nResourcesProvider.get();
  }

  // Cached wrapper built from the shared DictionaryInteractor.
  @Override
  public MementoDictionaryInteractor provideMementoDictionaryInteractor() {
    return provideMementoDictionaryInteractorProvider.get();
  }

  @Override
  public MementoShareContent provideMementoShareContent() {
    return provideMementoShareContentProvider.get();
  }

  // Built once from the Context and cached.
  @Override
  public SubscriptionScreenRouter provideSubscriptionScreenRouter() {
    return provideSubscriptionScreenRouterProvider.get();
  }

  @Override
  public AudiobookControl provideAudiobookControl() {
    return provideAudiobookControlProvider.get();
  }

  @Override
  public AudiobookRepository provideAudiobookRepository() {
    return provideAudiobookRepositoryProvider.get();
  }

  // Cached AppInfoProvider backed by the install-date helper.
  @Override
  public AppInfoProvider provideAppInfoProvider() {
    return provideAppInfoProvider.get();
  }

  @Override
  public LocalNotificationExerciseInteractor provideLocalNotificationExerciseInteractor() {
    return provideLocalNotificationExerciseInteractorProvider.get();
  }

  // The composite interactor over the exercise, onboarding, sale and regular interactors.
  @Override
  public LocalNotificationInteractor provideLocalNotificationInteractor() {
    return provideLocalNotificationInteractorProvider.get();
  }

  @Override
  public DeviceInfoUseCase provideDeviceInfoUseCase() {
    return Preconditions.checkNotNullFromComponent(deviceInfoProvider.provideDeviceInfoUseCase());
  }

  @Override
  public ExperimentManager provideExperimentManager() {
    return Preconditions.checkNotNullFromComponent(experimentValueStorageProvider.provideExperimentManager());
  }

  // The only read of advertisingIdProvider; its result is not cached.
  @Override
  public AdvertisingIdUseCase provideAdvertisingIdUseCase() {
    return Preconditions.checkNotNullFromComponent(advertisingIdProvider.provideAdvertisingIdUseCase());
  }

  @Override
  public LocalExperimentsManager provideLocalExperimentsManager() {
    return Preconditions.checkNotNullFromComponent(experimentValueStorageProvider.provideLocalExperimentsManager());
  }

  // Fetched from analyticsProvider on every call and null-checked.
  @Override
  public SmartlookAvailabilityService provideSmartlookAvailabilityService() {
    return Preconditions.checkNotNullFromComponent(analyticsProvider.provideSmartlookAvailabilityService());
  }

  // The cached ApiClient built from Retrofit and preferences.
  @Override
  public ApiClient provideApiClient() {
    return providerApiClient$app_ewaReleaseProvider.get();
  }

  @Override
  public RxBus provideRxBus() {
    return provideRxBusProvider.get();
  }

  // The cached Speaker shared by the pronunciation player and the word views.
  @Override
  public Speaker provideSpeaker() {
    return provideSpeakerProvider.get();
  }

  @Override
  public FieldsHelper provideFieldsHelper() {
    return providerFieldsHelper$app_ewaReleaseProvider.get();
  }

  @Override
  public QdslHelper provideQdslHelper() {
    return providerQdslHelper$app_ewaReleaseProvider.get();
  }

  @Override
  public ApiService provideApiService() {
    return provideApiService$app_ewaReleaseProvider.get();
  }

  @Override
  public PronunciationPlayerManager providePronunciationPlayerManager() {
    return pronunciationPlayerManagerProvider.get();
  }

  // The same cached interactor that LearningFinishedActivity and the presenters receive.
  @Override
  public DictionaryInteractor provideDictionaryInteractor() {
    return providesDictionaryInteractor$app_ewaReleaseProvider.get();
  }

  @Override
  public LanguageInteractorFacade provideLanguageInteractorFacade() {
    return provideLanguageInteractorFacadeProvider.get();
  }

  @Override
  public CoursesRepository provideCoursesRepository() {
    return provideCoursesRepositoryProvider.get();
  }

  @Override
  public DbProviderFactory provideDbProviderFactory() {
    return dbProviderFactoryProvider.get();
  }

  @Override
  public Application provideApplication() {
    return Preconditions.checkNotNullFromComponent(appComponentDependencies.getApplication());
  }

  @Override
  public SubscriptionRepository provideSubscriptionRepository() {
    return provideSubscriptionRepositoryProvider.get();
  }

  @Override
  public PackageAnalyser providePackageAnalyser() {
    return providePackageHelperProvider.get();
  }

  @Override
  public PayloadProvider providePayloadProvider() {
    return providePayloadCollectorProvider.get();
  }

  @Override
  public PayloadCollector providePayloadCollector() {
    return providePayloadCollectorProvider.get();
  }

  // Not cached; each call asks mementoRepositoryProvider.
  @Override
  public MementoRepository provideMementoRepository() {
    return Preconditions.checkNotNullFromComponent(mementoRepositoryProvider.provideMementoRepository());
  }

  @Override
  public L10nResourcesProvider provideL10nResourcesProvider() {
    return provideL10nResourcesProvider.get();
  }

  @Override
  public RemoteConfigUseCase provideRemoteConfigUseCase() {
    return Preconditions.checkNotNullFromComponent(experimentValueStorageProvider.provideRemoteConfigUseCase());
  }

  @Override
  public Retrofit provideRetrofit() {
    return Preconditions.checkNotNullFromComponent(retrofitProvider.provideRetrofit());
  }

  @Override
  public EventsLogger provideEventsLogger() {
    return Preconditions.checkNotNullFromComponent(analyticsProvider.provideEventsLogger());
  }

  @Override
  public ErrorHandler provideErrorHandler() {
    return provideErrorHandlerProvider.get();
  }

  @Override
  public PreferencesManager providePreferencesManager() {
    return providePreferencesManagerProvider.get();
  }

  @Override
  public SessionController provideSessionController() {
    return provideSessionController$app_ewaReleaseProvider.get();
  }

  @Override
  public LessonRepository provideLessonRepository() {
    return provideLessonRepositoryProvider.get();
  }

  @Override
  public CourseProgressRepository provideCourseProgressRepository() {
    return provideCourseProgressRepositoryProvider.get();
  }

  @Override
  public RoadmapRepository provideRoadmapRepository() {
    return provideRoadmapRepositoryProvider.get();
  }

  @Override
  public Context provideContext() {
    return Preconditions.checkNotNullFromComponent(appComponentDependencies.getContext());
  }

  @Override
  public SaleInteractor provideSaleInteractor() {
    return provideSaleInteractorProvider.get();
  }

  @Override
  public LessonWordsRepository provideLessonWordsRepository() {
    return provideLessonWordsRepositoryProvider.get();
  }

  @Override
  public InternetState provideInternetState() {
    return provideInternetStateProvider.get();
  }

  @Override
  public InstallDateStorageHelper provideInstallDateStorageHelper() {
    return Preconditions.checkNotNullFromComponent(analyticsProvider.provideInstallDateStorageHelper());
  }

  @Override
  public UserInteractor provideUserInteractor() {
    return provideUserInteractorProvider.get();
  }

  @Override
  public ShareContent provideShareContent() {
    return provideShareContentProvider.get();
  }

  @Override
  public RemoteConfigUseCase provideRemoteConfig() {
    return Preconditions.checkNotNullFromComponent(experimentValueStorageProvider.provideRemoteConfigUseCase());
  }

  // Delegates so both accessor names build the repository in the same way, fresh on every call.
  @Override
  public CommonCoursesRepository provideCommonCoursesRepository() {
    return getCommonCoursesRepository();
  }

  @Override
  public DeeplinkManager provideDeeplinkManager() {
    return Preconditions.checkNotNullFromComponent(deeplinkManagerProvider.provideDeeplinkManager());
  }

  // Read from appComponentDependencies each time; LocalNotificationsDelegate and the upload
  // delegate reach the same WorkManager.
  @Override
  public WorkManager getWorkManager() {
    return Preconditions.checkNotNullFromComponent(appComponentDependencies.getWorkManager());
  }

  // Member injection for the cards screen; injectLearningCardsActivity does the work.
  @Override
  public void inject(LearningCardsActivity activity) {
    injectLearningCardsActivity(activity);
  }

  @Override
  public void inject(LearningPairsActivity activity) {
    injectLearningPairsActivity(activity);
  }

  @Override
  public void inject(LearningTranslateActivity activity) {
    injectLearningTranslateActivity(activity);
  }

  // Routed to an injector that gives this screen the translation presenter.
  @Override
  public void inject(LearningTranslateToOriginActivity activity) {
    injectLearningTranslateToOriginActivity(activity);
  }

  @Override
  public void inject(LearningComposeActivity activity) {
    injectLearningComposeActivity(activity);
  }

  // Routed to an injector that fills both base-activity and screen-specific fields.
  @Override
  public void inject(LearningFinishedActivity activity) {
    injectLearningFinishedActivity(activity);
  }

  @Override
  public void inject(SettingsNewPasswordActivity activity) {
    injectSettingsNewPasswordActivity(activity);
  }

  @Override
  public void inject(SearchWordsActivity activity) {
    injectSearchWordsActivity(activity);
  }

  @Override
  public void inject(DialogLessonActivity activity) {
    injectDialogLessonActivity(activity);
  }

  @Override
  public void inject(SearchWordsFragment fragment) {
    injectSearchWordsFragment(fragment);
  }

  @Override
  public void inject(InnerStatisticWordsFragment fragment) {
    injectInnerStatisticWordsFragment(fragment);
  }

  @Override
  public void inject(ChooseWordStateFragment fragment) {
    injectChooseWordStateFragment(fragment);
  }

  // Gives the messaging service the shared session controller and push control manager.
  @Override
  public void inject(EwaFirebaseMessagingServices service) {
    injectEwaFirebaseMessagingServices(service);
  }

  @Override
  public void inject(AudiobookPlayerService service) {
    injectAudiobookPlayerService(service);
  }

  @Override
  public void inject(TranscriptionView view) {
    injectTranscriptionView(view);
  }

  @Override
  public void inject(LearningCardView view) {
    injectLearningCardView(view);
  }

  @Override
  public void inject(LocalNotificationReceiver receiver) {
    injectLocalNotificationReceiver(receiver);
  }

  @Override
  public void inject(AppUpdateReceiver receiver) {
    injectAppUpdateReceiver(receiver);
  }

  @Override
  public void inject(DeviceBootReceiver receiver) {
    injectDeviceBootReceiver(receiver);
  }

  @Override
  public void inject(TimeChangedReceiver receiver) {
    injectTimeChangedReceiver(receiver);
  }

  @Override
  public void inject(ErrorUtils errorUtils) {
    injectErrorUtils(errorUtils);
  }

  // Fills the application object; injectEwaApp sets seventeen fields.
  @Override
  public void inject(EwaApp app) {
    injectEwaApp(app);
  }

  @Override
  public void inject(EwaGlideModule glideModule) {
    injectEwaGlideModule(glideModule);
  }

  // Fills the base MVP activity fields first (preferences, events logger, RxBus), then the
  // learning activity's pronunciation player and presenter. Every value except the presenter is
  // shared, and the presenter is new per injection.
  private LearningCardsActivity injectLearningCardsActivity(LearningCardsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPreferencesManager(instance, providePreferencesManagerProvider.get());
    BaseMvpActivity_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(analyticsProvider.provideEventsLogger()));
    BaseMvpActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    LearningActivity_MembersInjector.injectPronunciationPlayerManager(instance, pronunciationPlayerManagerProvider.get());
    LearningActivity_MembersInjector.injectMPresenter(instance, learningCardsPresenter());
    return instance;
  }

  // Same field order as the cards screen, but with a pairs presenter that takes no pronunciation
  // player.
  private LearningPairsActivity injectLearningPairsActivity(LearningPairsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPreferencesManager(instance, providePreferencesManagerProvider.get());
    BaseMvpActivity_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(analyticsProvider.provideEventsLogger()));
    BaseMvpActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    LearningActivity_MembersInjector.injectPronunciationPlayerManager(instance, pronunciationPlayerManagerProvider.get());
    LearningActivity_MembersInjector.injectMPresenter(instance, learningPairsPresenter());
    return instance;
  }

  // Shares the translation presenter builder with LearningTranslateToOriginActivity; each activity
  // still receives a separate presenter.
  private LearningTranslateActivity injectLearningTranslateActivity(LearningTranslateActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPreferencesManager(instance, providePreferencesManagerProvider.get());
    BaseMvpActivity_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(analyticsProvider.provideEventsLogger()));
    BaseMvpActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    LearningActivity_MembersInjector.injectPronunciationPlayerManager(instance, pronunciationPlayerManagerProvider.get());
    LearningActivity_MembersInjector.injectMPresenter(instance, learningTranslationPresenter());
    return instance;
  }

  // Injected like LearningTranslateActivity, including the translation presenter, because both
  // screens take the same kind of presenter.
  private LearningTranslateToOriginActivity injectLearningTranslateToOriginActivity(
      LearningTranslateToOriginActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPreferencesManager(instance, providePreferencesManagerProvider.get());
    BaseMvpActivity_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(analyticsProvider.provideEventsLogger()));
    BaseMvpActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    LearningActivity_MembersInjector.injectPronunciationPlayerManager(instance, pronunciationPlayerManagerProvider.get());
    LearningActivity_MembersInjector.injectMPresenter(instance, learningTranslationPresenter());
    return instance;
  }

  // Base MVP fields, then the pronunciation player and a fresh compose presenter.
  private LearningComposeActivity injectLearningComposeActivity(LearningComposeActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPreferencesManager(instance, providePreferencesManagerProvider.get());
    BaseMvpActivity_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(analyticsProvider.provideEventsLogger()));
    BaseMvpActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    LearningActivity_MembersInjector.injectPronunciationPlayerManager(instance, pronunciationPlayerManagerProvider.get());
    LearningActivity_MembersInjector.injectMPresenter(instance, learningComposePresenter());
    return instance;
  }

  // Base-activity fields come first, with a stub presenter, then the screen's own fields. The
  // preferences manager is written through both the base and the screen injector, and both writes
  // receive the same cached instance.
  private LearningFinishedActivity injectLearningFinishedActivity(LearningFinishedActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, stubPresenter());
    BaseActivity_MembersInjector.injectMPreferencesManager(instance, providePreferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(analyticsProvider.provideEventsLogger()));
    LearningFinishedActivity_MembersInjector.injectMInteractor(instance, providesDictionaryInteractor$app_ewaReleaseProvider.get());
    LearningFinishedActivity_MembersInjector.injectMApiClient(instance, providerApiClient$app_ewaReleaseProvider.get());
    LearningFinishedActivity_MembersInjector.injectMPreferencesManager(instance, providePreferencesManagerProvider.get());
    LearningFinishedActivity_MembersInjector.injectAdAnalyticsEventHelper(instance, adAnalyticsEventHelper());
    LearningFinishedActivity_MembersInjector.injectUserInteractor(instance, provideUserInteractorProvider.get());
    LearningFinishedActivity_MembersInjector.injectInstallDateStorageHelper(instance, Preconditions.checkNotNullFromComponent(analyticsProvider.provideInstallDateStorageHelper()));
    LearningFinishedActivity_MembersInjector.injectMFieldsHelper(instance, providerFieldsHelper$app_ewaReleaseProvider.get());
    return instance;
  }

  // Base MVP fields, then a fresh new-password presenter. This screen receives no pronunciation
  // player.
  private SettingsNewPasswordActivity injectSettingsNewPasswordActivity(
      SettingsNewPasswordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPreferencesManager(instance, providePreferencesManagerProvider.get());
    BaseMvpActivity_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(analyticsProvider.provideEventsLogger()));
    BaseMvpActivity_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    SettingsNewPasswordActivity_MembersInjector.injectMPresenter(instance, settingsNewPasswordPresenter());
    return instance;
  }

  // Only base-activity fields are set: a stub presenter, preferences and the events logger.
  private SearchWordsActivity injectSearchWordsActivity(SearchWordsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, stubPresenter());
    BaseActivity_MembersInjector.injectMPreferencesManager(instance, providePreferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(analyticsProvider.provideEventsLogger()));
    return instance;
  }

  // Gets the cached exercise interactor, error handler and push analytics binding, plus the
  // current EventsLogger.
  private DialogLessonActivity injectDialogLessonActivity(DialogLessonActivity instance) {
    DialogLessonActivity_MembersInjector.injectInteractor(instance, provideLocalNotificationExerciseInteractorProvider.get());
    DialogLessonActivity_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
    DialogLessonActivity_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(analyticsProvider.provideEventsLogger()));
    DialogLessonActivity_MembersInjector.injectPushAnalyticsBinding(instance, pushAnalyticsBindingProvider.get());
    return instance;
  }

  // The base search-fragment preferences field is set first, then the fragment's own presenter and
  // the shared Speaker.
  private SearchWordsFragment injectSearchWordsFragment(SearchWordsFragment instance) {
    BaseSearchFragment_MembersInjector.injectMPrefManager(instance, providePreferencesManagerProvider.get());
    SearchWordsFragment_MembersInjector.injectMPresenter(instance, searchWordsPresenter());
    SearchWordsFragment_MembersInjector.injectSpeaker(instance, provideSpeakerProvider.get());
    return instance;
  }

  // Goes through the base-search and SearchWordsFragment injectors exactly as
  // injectSearchWordsFragment does, then adds the shared RxBus.
  private InnerStatisticWordsFragment injectInnerStatisticWordsFragment(
      InnerStatisticWordsFragment instance) {
    BaseSearchFragment_MembersInjector.injectMPrefManager(instance, providePreferencesManagerProvider.get());
    SearchWordsFragment_MembersInjector.injectMPresenter(instance, searchWordsPresenter());
    SearchWordsFragment_MembersInjector.injectSpeaker(instance, provideSpeakerProvider.get());
    InnerStatisticWordsFragment_MembersInjector.injectRxBus(instance, provideRxBusProvider.get());
    return instance;
  }

  // A new presenter per fragment, plus the shared RxBus.
  private ChooseWordStateFragment injectChooseWordStateFragment(ChooseWordStateFragment instance) {
    ChooseWordStateFragment_MembersInjector.injectPresenter(instance, chooseWordStatePresenter());
    ChooseWordStateFragment_MembersInjector.injectBus(instance, provideRxBusProvider.get());
    return instance;
  }

  private EwaFirebaseMessagingServices injectEwaFirebaseMessagingServices(
      EwaFirebaseMessagingServices instance) {
    EwaFirebaseMessagingServices_MembersInjector.injectMSessionController(instance, provideSessionController$app_ewaReleaseProvider.get());
    EwaFirebaseMessagingServices_MembersInjector.injectMRedeemNotificationControl(instance, providePushControlManagerProvider.get());
    return instance;
  }

  // Receives the shared audiobook control, repository and usage-time controller, plus the current
  // EventsLogger.
  private AudiobookPlayerService injectAudiobookPlayerService(AudiobookPlayerService instance) {
    AudiobookPlayerService_MembersInjector.injectAudiobookControl(instance, provideAudiobookControlProvider.get());
    AudiobookPlayerService_MembersInjector.injectAudiobookRepository(instance, provideAudiobookRepositoryProvider.get());
    AudiobookPlayerService_MembersInjector.injectUsageTimeController(instance, provideUsageTimeInteractorProvider.get());
    AudiobookPlayerService_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNullFromComponent(analyticsProvider.provideEventsLogger()));
    return instance;
  }

  // The shared Speaker, the same one the pronunciation player uses.
  private TranscriptionView injectTranscriptionView(TranscriptionView instance) {
    TranscriptionView_MembersInjector.injectSpeaker(instance, provideSpeakerProvider.get());
    return instance;
  }

  private LearningCardView injectLearningCardView(LearningCardView instance) {
    LearningCardView_MembersInjector.injectPronunciationPlayerManager(instance, pronunciationPlayerManagerProvider.get());
    return instance;
  }

  // Receives the four notification interactors that also make up the composite interactor, plus
  // the shared sale interactor.
  private LocalNotificationReceiver injectLocalNotificationReceiver(
      LocalNotificationReceiver instance) {
    LocalNotificationReceiver_MembersInjector.injectExerciseInteractor(instance, provideLocalNotificationExerciseInteractorProvider.get());
    LocalNotificationReceiver_MembersInjector.injectOnboardingInteractor(instance, localNotificationOnboardingInteractorProvider.get());
    LocalNotificationReceiver_MembersInjector.injectNotificationSaleInteractor(instance, localNotificationSaleInteractorProvider.get());
    LocalNotificationReceiver_MembersInjector.injectNotificationRegularInteractor(instance, localNotificationRegularInteractorProvider.get());
    LocalNotificationReceiver_MembersInjector.injectSaleInteractor(instance, provideSaleInteractorProvider.get());
    return instance;
  }

  // Each receiver injection builds its own LocalNotificationsDelegate; the boot and time-changed
  // injectors below do the same.
  private AppUpdateReceiver injectAppUpdateReceiver(AppUpdateReceiver instance) {
    AppUpdateReceiver_MembersInjector.injectLocalNotificationsDelegate(instance, localNotificationsDelegate());
    return instance;
  }

  private DeviceBootReceiver injectDeviceBootReceiver(DeviceBootReceiver instance) {
    DeviceBootReceiver_MembersInjector.injectLocalNotificationsDelegate(instance, localNotificationsDelegate());
    return instance;
  }

  private TimeChangedReceiver injectTimeChangedReceiver(TimeChangedReceiver instance) {
    TimeChangedReceiver_MembersInjector.injectLocalNotificationsDelegate(instance, localNotificationsDelegate());
    return instance;
  }

  // Receives the cached ErrorHandler.
  private ErrorUtils injectErrorUtils(ErrorUtils instance) {
    ErrorUtils_MembersInjector.injectErrorHandler(instance, provideErrorHandlerProvider.get());
    return instance;
  }

  // Sets seventeen fields. The Flipper plugins, the worker factory, the remote config, the events
  // logger and the install-date helper are fetched fresh and null-checked, the lifecycle observer
  // and parameter set are built here, and the rest come from cached providers.
  private EwaApp injectEwaApp(EwaApp instance) {
    EwaApp_MembersInjector.injectInspectorPlugin(instance, Preconditions.checkNotNullFromComponent(flipperProvider.provideFlipperInspectorPlugin()));
    EwaApp_MembersInjector.injectSharedPreferencesPlugin(instance, Preconditions.checkNotNullFromComponent(flipperProvider.provideFlipperSharedPreferencesPlugin()));
    EwaApp_MembersInjector.injectNetworkPlugin(instance, Preconditions.checkNotNullFromComponent(flipperProvider.provideNetworkFlipperPlugin()));
    EwaApp_MembersInjector.injectDatabasePlugin(instance, Preconditions.checkNotNullFromComponent(flipperProvider.provideDatabasesFlipperPlugin()));
    EwaApp_MembersInjector.injectAppLifecycleObserver(instance, appLifecycleObserver());
    // The worker factory comes from appComponentDependencies, not from the set that getWorkers
    // builds.
    EwaApp_MembersInjector.injectWorkerFactory(instance, Preconditions.checkNotNullFromComponent(appComponentDependencies.getDelegatingWorkerFactory()));
    EwaApp_MembersInjector.injectRemoteConfigUseCase(instance, Preconditions.checkNotNullFromComponent(experimentValueStorageProvider.provideRemoteConfigUseCase()));
    EwaApp_MembersInjector.injectUsageTimeController(instance, provideUsageTimeInteractorProvider.get());
    EwaApp_MembersInjector.injectNotificationDao(instance, provideNotificationDaoProvider.get());
    EwaApp_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(analyticsProvider.provideEventsLogger()));
    EwaApp_MembersInjector.injectParametersProviders(instance, setOfEventParametersProvider());
    EwaApp_MembersInjector.injectInstallDateStorageHelper(instance, Preconditions.checkNotNullFromComponent(analyticsProvider.provideInstallDateStorageHelper()));
    EwaApp_MembersInjector.injectAppLaunchAnalyticsHelper(instance, appLaunchAnalyticsHelperProvider.get());
    EwaApp_MembersInjector.injectEwaAppBindings(instance, ewaAppBindingsProvider.get());
    EwaApp_MembersInjector.injectLocalAlarmManager(instance, providesManagerProvider.get());
    EwaApp_MembersInjector.injectShareContent(instance, provideShareContentProvider.get());
    EwaApp_MembersInjector.injectLeakCanary2FlipperPlugin(instance, Preconditions.checkNotNullFromComponent(flipperProvider.provideLeakCanary2FlipperPlugin()));
    return instance;
  }

  // The only injected field is the trust maker, taken from the same module the learning client
  // uses.
  private EwaGlideModule injectEwaGlideModule(EwaGlideModule instance) {
    EwaGlideModule_MembersInjector.injectTrustMaker(instance, Preconditions.checkNotNullFromComponent(certificatePinnerProvider.provideOkHttpTrustMaker()));
    return instance;
  }

  // Adapts appComponentDependencies.getWorkManager() into a Provider. Each get() calls through
  // again with no caching and throws NullPointerException on a null result.
  private static final class AppComponentDependenciesWorkManagerGetProvider implements Provider<WorkManager> {
    private final AppComponentDependencies appComponentDependencies;

    AppComponentDependenciesWorkManagerGetProvider(
        AppComponentDependencies appComponentDependencies) {
      this.appComponentDependencies = appComponentDependencies;
    }

    @Override
    public WorkManager get() {
      return Preconditions.checkNotNullFromComponent(appComponentDependencies.getWorkManager());
    }
  }

  // Uncached Provider over analyticsProvider's install-date helper; provideAppInfoProvider is
  // built on it.
  private static final class AnalyticsProviderInstallDateStorageHelperGetProvider implements Provider<InstallDateStorageHelper> {
    private final AnalyticsProvider analyticsProvider;

    AnalyticsProviderInstallDateStorageHelperGetProvider(AnalyticsProvider analyticsProvider) {
      this.analyticsProvider = analyticsProvider;
    }

    @Override
    public InstallDateStorageHelper get() {
      return Preconditions.checkNotNullFromComponent(analyticsProvider.provideInstallDateStorageHelper());
    }
  }

  // Uncached Provider over the app state manager, read by the user-event, session-analytic and
  // onboarding-notification bindings.
  private static final class AppStateManagerProviderAppStateManagerGetProvider implements Provider<AppStateManager> {
    private final AppStateManagerProvider appStateManagerProvider;

    AppStateManagerProviderAppStateManagerGetProvider(
        AppStateManagerProvider appStateManagerProvider) {
      this.appStateManagerProvider = appStateManagerProvider;
    }

    @Override
    public AppStateManager get() {
      return Preconditions.checkNotNullFromComponent(appStateManagerProvider.provideAppStateManager());
    }
  }

  // Calls the Retrofit dependency module for the call adapter factory on every get(),
  // null-checking the result.
  private static final class RetrofitDependenciesProviderCallAdapterFactoryGetProvider implements Provider<CallAdapter.Factory> {
    private final RetrofitDependenciesProvider retrofitDependenciesProvider;

    RetrofitDependenciesProviderCallAdapterFactoryGetProvider(
        RetrofitDependenciesProvider retrofitDependenciesProvider) {
      this.retrofitDependenciesProvider = retrofitDependenciesProvider;
    }

    @Override
    public CallAdapter.Factory get() {
      return Preconditions.checkNotNullFromComponent(retrofitDependenciesProvider.callAdapterFactory());
    }
  }

  // Calls the Retrofit dependency module for the converter factory on every get(), null-checking
  // the result.
  private static final class RetrofitDependenciesProviderConverterFactoryGetProvider implements Provider<Converter.Factory> {
    private final RetrofitDependenciesProvider retrofitDependenciesProvider;

    RetrofitDependenciesProviderConverterFactoryGetProvider(
        RetrofitDependenciesProvider retrofitDependenciesProvider) {
      this.retrofitDependenciesProvider = retrofitDependenciesProvider;
    }

    @Override
    public Converter.Factory get() {
      return Preconditions.checkNotNullFromComponent(retrofitDependenciesProvider.provideConverterFactory());
    }
  }

  // Uncached Provider for the trust maker, consumed by the learning OkHttp client factory.
  private static final class CertificatePinnerProviderOkHttpTrustMakerGetProvider implements Provider<OkHttpTrustMaker> {
    private final CertificatePinnerProvider certificatePinnerProvider;

    CertificatePinnerProviderOkHttpTrustMakerGetProvider(
        CertificatePinnerProvider certificatePinnerProvider) {
      this.certificatePinnerProvider = certificatePinnerProvider;
    }

    @Override
    public OkHttpTrustMaker get() {
      return Preconditions.checkNotNullFromComponent(certificatePinnerProvider.provideOkHttpTrustMaker());
    }
  }

  // Uncached Provider for the certificate pinner, also consumed by the learning OkHttp client
  // factory.
  private static final class CertificatePinnerProviderCertificatePinnerGetProvider implements Provider<CertificatePinner> {
    private final CertificatePinnerProvider certificatePinnerProvider;

    CertificatePinnerProviderCertificatePinnerGetProvider(
        CertificatePinnerProvider certificatePinnerProvider) {
      this.certificatePinnerProvider = certificatePinnerProvider;
    }

    @Override
    public CertificatePinner get() {
      return Preconditions.checkNotNullFromComponent(certificatePinnerProvider.provideCertificatePinner());
    }
  }

  // Each get() asks interceptorProvider for the flipper interceptor again, with a null check.
  private static final class InterceptorProviderFlipperInterceptorGetProvider implements Provider<Interceptor> {
    private final InterceptorProvider interceptorProvider;

    InterceptorProviderFlipperInterceptorGetProvider(InterceptorProvider interceptorProvider) {
      this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptor get() {
      return Preconditions.checkNotNullFromComponent(interceptorProvider.provideFlipperInterceptor());
    }
  }

  // Each get() asks interceptorProvider for the errors interceptor again, with a null check.
  private static final class InterceptorProviderErrorsInterceptorGetProvider implements Provider<Interceptor> {
    private final InterceptorProvider interceptorProvider;

    InterceptorProviderErrorsInterceptorGetProvider(InterceptorProvider interceptorProvider) {
      this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptor get() {
      return Preconditions.checkNotNullFromComponent(interceptorProvider.provideErrorsInterceptor());
    }
  }

  // Each get() asks interceptorProvider for the logging interceptor again, with a null check.
  private static final class InterceptorProviderLoggingInterceptorGetProvider implements Provider<Interceptor> {
    private final InterceptorProvider interceptorProvider;

    InterceptorProviderLoggingInterceptorGetProvider(InterceptorProvider interceptorProvider) {
      this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptor get() {
      return Preconditions.checkNotNullFromComponent(interceptorProvider.provideLoggingInterceptor());
    }
  }

  // Each get() asks interceptorProvider for the headers interceptor again, with a null check.
  private static final class InterceptorProviderHeadersInterceptorGetProvider implements Provider<Interceptor> {
    private final InterceptorProvider interceptorProvider;

    InterceptorProviderHeadersInterceptorGetProvider(InterceptorProvider interceptorProvider) {
      this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptor get() {
      return Preconditions.checkNotNullFromComponent(interceptorProvider.provideHeadersInterceptor());
    }
  }

  // Holds the library-cleaner module, which the component stores nowhere else. Each get() asks it
  // again.
  private static final class LibraryCleanerProviderLibraryCleanerGetProvider implements Provider<LibraryCleaner> {
    private final LibraryCleanerProvider libraryCleanerProvider;

    LibraryCleanerProviderLibraryCleanerGetProvider(LibraryCleanerProvider libraryCleanerProvider) {
      this.libraryCleanerProvider = libraryCleanerProvider;
    }

    @Override
    public LibraryCleaner get() {
      return Preconditions.checkNotNullFromComponent(libraryCleanerProvider.provideLibraryCleaner());
    }
  }

  // Shared by many bindings; every get() asks the experiments module for the RemoteConfigUseCase
  // and null-checks it.
  private static final class ExperimentValueStorageProviderRemoteConfigUseCaseGetProvider implements Provider<RemoteConfigUseCase> {
    private final ExperimentValueStorageProvider experimentValueStorageProvider;

    ExperimentValueStorageProviderRemoteConfigUseCaseGetProvider(
        ExperimentValueStorageProvider experimentValueStorageProvider) {
      this.experimentValueStorageProvider = experimentValueStorageProvider;
    }

    @Override
    public RemoteConfigUseCase get() {
      return Preconditions.checkNotNullFromComponent(experimentValueStorageProvider.provideRemoteConfigUseCase());
    }
  }

  // Uncached Provider for the deeplink manager, passed to the session controller factory.
  private static final class DeeplinkManagerProviderDeeplinkManagerGetProvider implements Provider<DeeplinkManager> {
    private final DeeplinkManagerProvider deeplinkManagerProvider;

    DeeplinkManagerProviderDeeplinkManagerGetProvider(
        DeeplinkManagerProvider deeplinkManagerProvider) {
      this.deeplinkManagerProvider = deeplinkManagerProvider;
    }

    @Override
    public DeeplinkManager get() {
      return Preconditions.checkNotNullFromComponent(deeplinkManagerProvider.provideDeeplinkManager());
    }
  }

  // Uncached Provider for the memento repository, passed to the session controller factory.
  private static final class MementoRepositoryProviderMementoRepositoryGetProvider implements Provider<MementoRepository> {
    private final MementoRepositoryProvider mementoRepositoryProvider;

    MementoRepositoryProviderMementoRepositoryGetProvider(
        MementoRepositoryProvider mementoRepositoryProvider) {
      this.mementoRepositoryProvider = mementoRepositoryProvider;
    }

    @Override
    public MementoRepository get() {
      return Preconditions.checkNotNullFromComponent(mementoRepositoryProvider.provideMementoRepository());
    }
  }

  // Uncached Provider for the language use case, read by the session controller and the language
  // interactor facade.
  private static final class LanguageProviderLanguageUseCaseGetProvider implements Provider<LanguageUseCase> {
    private final LanguageProvider languageProvider;

    LanguageProviderLanguageUseCaseGetProvider(LanguageProvider languageProvider) {
      this.languageProvider = languageProvider;
    }

    @Override
    public LanguageUseCase get() {
      return Preconditions.checkNotNullFromComponent(languageProvider.provideLanguageUseCase());
    }
  }

  // Uncached Provider for device info, read by the session controller and the payload provider.
  private static final class DeviceInfoProviderDeviceInfoUseCaseGetProvider implements Provider<DeviceInfoUseCase> {
    private final DeviceInfoProvider deviceInfoProvider;

    DeviceInfoProviderDeviceInfoUseCaseGetProvider(DeviceInfoProvider deviceInfoProvider) {
      this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public DeviceInfoUseCase get() {
      return Preconditions.checkNotNullFromComponent(deviceInfoProvider.provideDeviceInfoUseCase());
    }
  }

  // Every get() asks analyticsProvider for the EventsLogger; only the memento wrapper caches what
  // it returns.
  private static final class AnalyticsProviderEventsLoggerGetProvider implements Provider<EventsLogger> {
    private final AnalyticsProvider analyticsProvider;

    AnalyticsProviderEventsLoggerGetProvider(AnalyticsProvider analyticsProvider) {
      this.analyticsProvider = analyticsProvider;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNullFromComponent(analyticsProvider.provideEventsLogger());
    }
  }

  // Every get() reads the Context from appComponentDependencies and throws NullPointerException if
  // it is null.
  private static final class AppComponentDependenciesContextGetProvider implements Provider<Context> {
    private final AppComponentDependencies appComponentDependencies;

    AppComponentDependenciesContextGetProvider(AppComponentDependencies appComponentDependencies) {
      this.appComponentDependencies = appComponentDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(appComponentDependencies.getContext());
    }
  }

  // Every get() calls retrofitProvider.provideRetrofit() again; the cached API providers built on
  // it hold their first result.
  private static final class RetrofitProviderRetrofitGetProvider implements Provider<Retrofit> {
    private final RetrofitProvider retrofitProvider;

    RetrofitProviderRetrofitGetProvider(RetrofitProvider retrofitProvider) {
      this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(retrofitProvider.provideRetrofit());
    }
  }

  // Implements the component's factory contract; it is made only by factory().
  private static final class Factory implements AppComponent.Factory {
    /**
     * Takes seventeen modules, checks them all, and builds a new component whose singletons belong
     * to it alone.
     */
    @Override
    public AppComponent create(AppComponentDependencies dependencies,
        CommonDbProvider commonDbProvider, FlipperProvider flipperProvider,
        InterceptorProvider interceptorProvider,
        RetrofitDependenciesProvider retrofitDependenciesProvider, OkHttpProvider okHttpProvider,
        RetrofitProvider retrofitProvider, LanguageProvider languageProvider,
        AnalyticsProvider analyticsProvider, ExperimentValueStorageProvider experimentsProvider,
        AdvertisingIdProvider advertisingIdProvider, DeviceInfoProvider deviceInfoProvider,
        CertificatePinnerProvider certificatePinnerProvider,
        MementoRepositoryProvider mementoRepositoryProvider,
        AppStateManagerProvider appStateManagerProvider,
        DeeplinkManagerProvider deeplinkManagerProvider,
        LibraryCleanerProvider libraryCleanerProvider) {
      // Each check throws NullPointerException on a null argument, so a missing module fails here
      // rather than at the first get() that reaches it.
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(commonDbProvider);
      Preconditions.checkNotNull(flipperProvider);
      Preconditions.checkNotNull(interceptorProvider);
      Preconditions.checkNotNull(retrofitDependenciesProvider);
      Preconditions.checkNotNull(okHttpProvider);
      Preconditions.checkNotNull(retrofitProvider);
      Preconditions.checkNotNull(languageProvider);
      Preconditions.checkNotNull(analyticsProvider);
      Preconditions.checkNotNull(experimentsProvider);
      Preconditions.checkNotNull(advertisingIdProvider);
      Preconditions.checkNotNull(deviceInfoProvider);
      Preconditions.checkNotNull(certificatePinnerProvider);
      Preconditions.checkNotNull(mementoRepositoryProvider);
      Preconditions.checkNotNull(appStateManagerProvider);
      Preconditions.checkNotNull(deeplinkManagerProvider);
      Preconditions.checkNotNull(libraryCleanerProvider);
      // The constructor's parameter order differs from this method's: okHttpProvider,
      // interceptorProvider and flipperProvider, and then retrofitProvider and
      // retrofitDependenciesProvider, are passed in a different sequence. Their types differ, so a
      // misplaced argument would not compile.
      return new DaggerAppComponent(dependencies, commonDbProvider, okHttpProvider, interceptorProvider, flipperProvider, retrofitProvider, retrofitDependenciesProvider, languageProvider, analyticsProvider, experimentsProvider, advertisingIdProvider, deviceInfoProvider, certificatePinnerProvider, mementoRepositoryProvider, appStateManagerProvider, deeplinkManagerProvider, libraryCleanerProvider);
    }
  }
}
