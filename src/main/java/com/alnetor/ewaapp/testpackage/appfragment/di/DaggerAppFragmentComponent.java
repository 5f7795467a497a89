/*
 * Builds and holds the object graph for the app's root fragment, with Dagger's runtime helpers. A
 * static factory takes an AppFragmentDependencies, checks it is not null and hands it to the
 * private constructor, which wires every provider once in initialize. Values the fragment scope
 * creates itself (router, AppCoordinator, time capsule, in-app-update type and facade, fragment
 * builders, navigator holder) sit behind DoubleCheck, so each is created on first use and then
 * reused for the life of this component instance. Every other value is fetched from the
 * dependencies object on each call and null-checked on the way out. Finally, inject pushes the
 * fragment factory, router, navigator holder and coordinator into an AppFragment.
 */
package com.alnetor.ewaapp.testpackage.appfragment.di;

import android.app.Application;
import android.content.Context;

import androidx.work.WorkManager;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.arch.base.FragmentBuilder;
import com.alnetor.commondb.language.LanguageDao;
import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewa_core.prelogin.LoginRepository;
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoUseCase;
import com.alnetor.ewaapp.AppLaunchAnalyticsHelper;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper;
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl;
import com.alnetor.ewaapp.courses.classic.data.database.dao.CoursesDao;
import com.alnetor.ewaapp.courses.classic.data.network.api.ClassicCoursesApi;
import com.alnetor.ewaapp.courses.classic.domain.repository.LessonWordsRepository;
import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository;
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.courses.roadmap.domain.repository.RoadmapRepository;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.domain.repository.UserRepository;
import com.alnetor.ewaapp.experiments.domain.values.ExperimentManager;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.notifications.local.LocalAlarmManager;
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor;
import com.alnetor.ewaapp.notifications.local.domain.onboarding.LocalNotificationOnboardingInteractor;
import com.alnetor.ewaapp.onboarding.OnboardingCoordinator;
import com.alnetor.ewaapp.onboarding.OnboardingVersionProvider;
import com.alnetor.ewaapp.prelogin.login.LoginCoordinator;
import com.alnetor.ewaapp.presentation.lesson.domain.LessonRepository;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.session.subsession.SubSessionFeature;
import com.alnetor.ewaapp.share.ShareContent;
import com.alnetor.ewaapp.splash.v2.FastSplashCoordinator;
import com.alnetor.ewaapp.subscription.domain.PayloadCollector;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.subscription.domain.repository.SubscriptionRepository;
import com.alnetor.ewaapp.testpackage.appfragment.AppCoordinator;
import com.alnetor.ewaapp.testpackage.appfragment.AppCoordinator_Factory;
import com.alnetor.ewaapp.testpackage.appfragment.AppFragment;
import com.alnetor.ewaapp.testpackage.appfragment.AppFragment_MembersInjector;
import com.alnetor.ewaapp.usagetime.UsageTimeController;
import com.alnetor.ewaapp.utils.InternetState;
import com.alnetor.ewaapp.utils.RemoteConfigHelper;
import com.alnetor.ewaapp.utils.appstate.AppStateManager;
import com.alnetor.ewaapp.utils.inappupdates.InAppUpdate;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;
import com.alnetor.navigation.EwaRouter;
import com.alnetor.remoteconfig.InAppUpdateType;
import com.alnetor.remoteconfig.RemoteConfigUseCase;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.google.common.collect.ImmutableSet;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Serves both as the fragment's injector and, through the AppFragmentComponent interface, as the
 * provider of graph values for any code that holds a reference to this component.
 */
public final class DaggerAppFragmentComponent implements AppFragmentComponent {
  /**
   * Source of every value this component does not build itself; most accessor methods below
   * delegate straight to it.
   */
  private final AppFragmentDependencies appFragmentDependencies;

  /**
   * Set by a field initializer, so it already refers to this object before the constructor body
   * runs initialize, which wraps it for the fragment-builder factories.
   */
  private final DaggerAppFragmentComponent appFragmentComponent = this;

  /**
   * Hands the component itself to the fragment-builder factories, which lets the builders read
   * graph values from it when they create fragments.
   */
  private Provider<AppFragmentComponent> appFragmentComponentProvider;

  /**
   * Memoized, so getRouter, provideEwaRouter, the coordinators and the injected fragment all share
   * one router instance.
   */
  private Provider<EwaRouter> provideRouterProvider;

  private Provider<FragmentBuilder<?>> provideBottomNavigationBuilderProvider;

  private Provider<OnboardingVersionProvider> provideOnboardingVersionProvider;

  private Provider<AppStateManager> provideAppStateManagerProvider;

  private Provider<SubSessionFeature> provideSubSessionFeatureProvider;

  /**
   * Memoized, so every coordinator made below and the injected AppFragment receive the same
   * AppCoordinator.
   */
  private Provider<AppCoordinator> appCoordinatorProvider;

  private Provider<AndroidTimeCapsule> provideAndroidTimeCapsuleProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  /**
   * Cached after its first get, so the update type is derived from remote config only once per
   * component instance, and later config changes do not reach it.
   */
  private Provider<InAppUpdateType> provideInAppUpdateTypeProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  private Provider<Context> provideContextProvider;

  /**
   * Cached facade; provideGoogleInAppUpdate hands out this same instance on every call.
   */
  private Provider<InAppUpdate> provideInAppUpdatesFacadeProvider;

  /**
   * Memoized builder that, together with the bottom-navigation builder, makes up the set passed to
   * each DefaultFragmentFactory.
   */
  private Provider<FragmentBuilder<?>> provideInAppUpdateFragmentBuilderProvider;

  /**
   * Memoized, so repeated injections into fragments from this component share one NavigatorHolder.
   */
  private Provider<NavigatorHolder> provideNavigatorHolderProvider;

  /**
   * Private: instances are created only through Factory.create, which has already rejected a null
   * dependencies argument.
   */
  private DaggerAppFragmentComponent(AppFragmentDependencies appFragmentDependenciesParam) {
    this.appFragmentDependencies = appFragmentDependenciesParam;
    initialize(appFragmentDependenciesParam);

  }

  /**
   * Entry point for callers; each create call on the returned factory yields a separate component
   * with its own memoized instances.
   */
  public static AppFragmentComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Both builder providers are memoized, so every call returns a new set holding the same two
   * builder objects; ImmutableSet.of would collapse them into one element if they compared equal.
   */
  private Set<FragmentBuilder<?>> setOfFragmentBuilderOf() {
    return ImmutableSet.<FragmentBuilder<?>>of(provideBottomNavigationBuilderProvider.get(), provideInAppUpdateFragmentBuilderProvider.get());
  }

  /**
   * A fresh factory is made on each call, but it wraps the shared builders, so injecting twice
   * gives two factories backed by the same builders.
   */
  private DefaultFragmentFactory defaultFragmentFactory() {
    return new DefaultFragmentFactory(setOfFragmentBuilderOf());
  }

  /**
   * Order matters here: each factory captures the provider fields passed to it at creation time,
   * so any provider must be assigned before a later line passes it on, or a null would be
   * captured. The app coordinator is built after its four inputs, and the in-app-update facade
   * after the coordinator.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppFragmentDependencies appFragmentDependenciesParam) {
    this.provideRouterProvider = DoubleCheck.provider(AppFragmentModule_ProvideRouterFactory.create());
    // These dependency-backed providers do no caching of their own; each get calls back into the
    // dependencies object.
    this.provideOnboardingVersionProvider = new DependencyOnboardingVersionProvider(appFragmentDependenciesParam);
    this.provideAppStateManagerProvider = new AppStateManagerProvider(appFragmentDependenciesParam);
    this.provideSubSessionFeatureProvider = new SubSessionFeatureProvider(appFragmentDependenciesParam);
    // The coordinator is built from the router, onboarding version provider, app state manager and
    // sub-session feature; DoubleCheck makes the first get build it and every later get return
    // that object.
    this.appCoordinatorProvider = DoubleCheck.provider(AppCoordinator_Factory.create(provideRouterProvider, provideOnboardingVersionProvider, provideAppStateManagerProvider, provideSubSessionFeatureProvider));
    this.provideAndroidTimeCapsuleProvider = DoubleCheck.provider(AppFragmentModule_ProvideAndroidTimeCapsuleFactory.create());
    this.provideRemoteConfigUseCaseProvider = new RemoteConfigUseCaseProvider(appFragmentDependenciesParam);
    // Depends on the remote-config provider assigned just above, which is why that assignment
    // comes first.
    this.provideInAppUpdateTypeProvider = DoubleCheck.provider(AppFragmentModule_ProvideInAppUpdateTypeFactory.create(provideRemoteConfigUseCaseProvider));
    this.provideEventsLoggerProvider = new EventsLoggerProvider(appFragmentDependenciesParam);
    this.provideContextProvider = new ContextProvider(appFragmentDependenciesParam);
    // The last of the four inputs is appCoordinatorProvider, so this facade always shares the one
    // coordinator used elsewhere in the component.
    this.provideInAppUpdatesFacadeProvider = DoubleCheck.provider(AppFragmentModule_ProvideInAppUpdatesFacadeFactory.create(provideRemoteConfigUseCaseProvider, provideEventsLoggerProvider, provideContextProvider, appCoordinatorProvider));
    // Wraps the existing component in a provider that always returns the same object; it must come
    // before the two builder providers that take it.
    this.appFragmentComponentProvider = InstanceFactory.create(appFragmentComponent);
    this.provideBottomNavigationBuilderProvider = DoubleCheck.provider(AppFragmentModule_ProvideBottomNavigationBuilderFactory.create(appFragmentComponentProvider));
    this.provideInAppUpdateFragmentBuilderProvider = DoubleCheck.provider(AppFragmentModule_ProvideInAppUpdateFragmentBuilderFactory.create(appFragmentComponentProvider));
    // Needs no inputs, so its place in the order does not matter; it is still memoized like the
    // other scoped values.
    this.provideNavigatorHolderProvider = DoubleCheck.provider(AppFragmentModule_ProvideNavigatorHolderFactory.create());
  }

  @Override
  public EwaRouter getRouter() {
    // Same memoized router as provideEwaRouter; the two names expose one instance.
    return provideRouterProvider.get();
  }

  @Override
  public LocalAlarmManager provideLocalAlarmManager() {
    // Pass-through pattern used by most methods below: the value comes from the dependencies
    // object on each call, and checkNotNullFromComponent throws a NullPointerException if that
    // object returned null, rather than letting a null enter the graph.
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideLocalAlarmManager());
  }

  @Override
  public AppLaunchAnalyticsHelper provideAppLaunchAnalyticsHelper() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideAppLaunchAnalyticsHelper());
  }

  @Override
  public ExperimentManager provideExperimentManager() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideExperimentManager());
  }

  @Override
  public FastSplashCoordinator provideFastSplashCoordinator() {
    // A new FastSplashCoordinator is made on each call; only its AppCoordinator is shared, while
    // the user interactor and preferences manager are fetched from the dependencies each time.
    return new FastSplashCoordinator(appCoordinatorProvider.get(), Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideUserInteractor()), Preconditions.checkNotNullFromComponent(appFragmentDependencies.providePreferencesManager()));
  }

  @Override
  public DbProviderFactory provideDbProviderFactory() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideDbProviderFactory());
  }

  @Override
  public PayloadProvider providePayloadProvider() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.providePayloadProvider());
  }

  @Override
  public PackageAnalyser providePackageAnalyser() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.providePackageAnalyser());
  }

  @Override
  public PayloadCollector providePayloadCollector() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.providePayloadCollector());
  }

  @Override
  public Application provideApplication() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideApplication());
  }

  @Override
  public SubscriptionRepository provideSubscriptionRepository() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideSubscriptionRepository());
  }

  @Override
  public DeviceInfoUseCase provideDeviceInfoUseCase() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideDeviceInfoUseCase());
  }

  @Override
  public LocalNotificationOnboardingInteractor provideLocalNotificationOnboardingInteractor() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideLocalNotificationOnboardingInteractor());
  }

  @Override
  public InstallDateStorageHelper provideInstallDataStorageHelper() {
    // Method name differs from the dependency accessor, but it returns the same value as
    // provideInstallDateStorageHelper below.
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideInstallDateStorageHelper());
  }

  @Override
  public WorkManager getWorkManager() {
    // Same dependency call as provideWorkManager; both names give the dependencies' WorkManager.
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.getWorkManager());
  }

  @Override
  public LanguageUseCase provideLanguageUseCase() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideLanguageUseCase());
  }

  @Override
  public AppCoordinator provideAppCoordinator() {
    // Returns the memoized coordinator, the same object the fragment and every coordinator made
    // here receive.
    return appCoordinatorProvider.get();
  }

  @Override
  public AndroidTimeCapsule provideAndroidTimeCapsule() {
    // Created by the module on first request and then reused for this component instance.
    return provideAndroidTimeCapsuleProvider.get();
  }

  @Override
  public LessonRepository provideLessonRepository() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideLessonRepository());
  }

  @Override
  public CourseProgressRepository provideCourseProgressRepository() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideCourseProgressRepository());
  }

  @Override
  public RoadmapRepository provideRoadmapRepository() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideRoadmapRepository());
  }

  @Override
  public SaleInteractor provideSaleInteractor() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideSaleInteractor());
  }

  @Override
  public ApiService provideApiService() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideApiService());
  }

  @Override
  public LessonWordsRepository provideLessonWordsRepository() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideLessonWordsRepository());
  }

  @Override
  public InternetState provideInternetState() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideInternetState());
  }

  @Override
  public InstallDateStorageHelper provideInstallDateStorageHelper() {
    // Delegates to the same dependency method as provideInstallDataStorageHelper, so the two
    // accessors agree.
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideInstallDateStorageHelper());
  }

  @Override
  public ShareContent provideShareContent() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideShareContent());
  }

  @Override
  public UsageTimeController provideUsageTimeController() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideUsageTimeController());
  }

  @Override
  public UserRepository provideUserRepository() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideUserRepository());
  }

  @Override
  public RxBus provideRxBus() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideRxBus());
  }

  @Override
  public LocalNotificationExerciseInteractor provideLocalNotificationExerciseInteractor() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideLocalNotificationExerciseInteractor());
  }

  @Override
  public RemoteConfigHelper provideRemoteConfigHelper() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideRemoteConfigHelper());
  }

  @Override
  public AudiobookControl provideAudiobookControl() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideAudiobookControl());
  }

  @Override
  public CoursesDao provideCoursesDao() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideCoursesDao());
  }

  @Override
  public RateAppController provideRateAppController() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideRateAppController());
  }

  @Override
  public ClassicCoursesApi provideClassicCoursesApi() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideClassicCoursesApi());
  }

  @Override
  public CommonCoursesRepository provideCommonCoursesRepository() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideCommonCoursesRepository());
  }

  @Override
  public SubSessionFeature provideSubSessionFeature() {
    // Reads the dependencies directly rather than through provideSubSessionFeatureProvider; both
    // paths end in the same dependency call, and neither caches here.
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideSubSessionFeature());
  }

  @Override
  public DeeplinkManager provideDeeplinkManager() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideDeeplinkManager());
  }

  @Override
  public L10nResourcesProvider provideL10nResourcesProvider() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideL10nResourcesProvider());
  }

  @Override
  public EwaRouter provideEwaRouter() {
    // Alias of getRouter: both read provideRouterProvider.
    return provideRouterProvider.get();
  }

  @Override
  public Context provideContext() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideContext());
  }

  @Override
  public OnboardingCoordinator provideOnboardingCoordinator() {
    // Each call builds a new OnboardingCoordinator; the coordinator and router are the shared
    // memoized ones, while the app state manager and deeplink manager are fetched from the
    // dependencies and null-checked on every call.
    return new OnboardingCoordinator(appCoordinatorProvider.get(), provideRouterProvider.get(), Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideAppStateManager()), Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideDeeplinkManager()));
  }

  @Override
  public Retrofit provideRetrofit() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideRetrofit());
  }

  @Override
  public UserInteractor provideUserInteractor() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideUserInteractor());
  }

  @Override
  public PaymentController providePaymentController() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.providePaymentController());
  }

  @Override
  public LanguageDao provideLanguageDao() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideLanguageDao());
  }

  @Override
  public WorkManager provideWorkManager() {
    // Same source as getWorkManager.
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.getWorkManager());
  }

  @Override
  public LoginRepository provideLoginRepository() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideLoginRepository());
  }

  @Override
  public PreferencesManager providePreferencesManager() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.providePreferencesManager());
  }

  @Override
  public ErrorHandler provideErrorHandler() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideErrorHandler());
  }

  @Override
  public SessionController provideSessionController() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideSessionController());
  }

  @Override
  public LanguageInteractorFacade provideLanguageInteractorFacade() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideLanguageInteractorFacade());
  }

  @Override
  public RemoteConfigUseCase provideRemoteConfigUseCase() {
    // Direct fetch from the dependencies; unlike provideInAppUpdateType, this value is not cached
    // by the component.
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideRemoteConfigUseCase());
  }

  @Override
  public OnboardingVersionProvider provideOnboardingVersionProvider() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideOnboardingVersionProvider());
  }

  @Override
  public LoginCoordinator provideLoginCoordinator() {
    // A new LoginCoordinator per call, always wrapping the single AppCoordinator.
    return new LoginCoordinator(appCoordinatorProvider.get());
  }

  @Override
  public EventsLogger provideEventsLogger() {
    return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideEventsLogger());
  }

  @Override
  public InAppUpdateType provideInAppUpdateType() {
    // Returns the cached type, so later changes in remote config do not change what this returns.
    return provideInAppUpdateTypeProvider.get();
  }

  @Override
  public InAppUpdate provideGoogleInAppUpdate() {
    // Returns the memoized in-app-update facade built in initialize.
    return provideInAppUpdatesFacadeProvider.get();
  }

  @Override
  public void inject(AppFragment appFragment) {
    // Delegates to injectAppFragment; the returned instance is discarded since the fragment is
    // filled in place.
    injectAppFragment(appFragment);
  }

  /**
   * Sets the fragment's members one after another and returns the same instance it was given.
   */
  private AppFragment injectAppFragment(AppFragment instance) {
    // A new DefaultFragmentFactory on each injection, backed by the two shared fragment builders.
    AppFragment_MembersInjector.injectFragmentFactory(instance, defaultFragmentFactory());
    AppFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    AppFragment_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    // Gives the fragment the same AppCoordinator that the splash, onboarding and login
    // coordinators use.
    AppFragment_MembersInjector.injectAppCoordinator(instance, appCoordinatorProvider.get());
    return instance;
  }

  /**
   * The only way to obtain a component; factory() returns a new one of these.
   */
  private static final class Factory implements AppFragmentComponent.Factory {
    @Override
    public AppFragmentComponent create(AppFragmentDependencies appFragmentDependencies) {
      // Rejects a null dependencies argument here with a NullPointerException, so the component
      // and the providers it creates never hold a null dependencies object.
      Preconditions.checkNotNull(appFragmentDependencies);
      return new DaggerAppFragmentComponent(appFragmentDependencies);
    }
  }

  /**
   * Adapts one dependency accessor to the Provider interface so it can be passed into the memoized
   * factories; it holds only the dependencies reference.
   */
  private static final class DependencyOnboardingVersionProvider implements Provider<OnboardingVersionProvider> {
    private final AppFragmentDependencies appFragmentDependencies;

    DependencyOnboardingVersionProvider(AppFragmentDependencies appFragmentDependencies) {
      this.appFragmentDependencies = appFragmentDependencies;
    }

    @Override
    public OnboardingVersionProvider get() {
      // No caching: each get repeats the dependency call and its null check.
      return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideOnboardingVersionProvider());
    }
  }

  /**
   * Feeds the AppCoordinator factory; the dependency is fetched on each get and null-checked.
   */
  private static final class AppStateManagerProvider implements Provider<AppStateManager> {
    private final AppFragmentDependencies appFragmentDependencies;

    AppStateManagerProvider(AppFragmentDependencies appFragmentDependencies) {
      this.appFragmentDependencies = appFragmentDependencies;
    }

    @Override
    public AppStateManager get() {
      return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideAppStateManager());
    }
  }

  /**
   * Feeds the AppCoordinator factory as well; because that coordinator is memoized, this get runs
   * only while the first coordinator is being built.
   */
  private static final class SubSessionFeatureProvider implements Provider<SubSessionFeature> {
    private final AppFragmentDependencies appFragmentDependencies;

    SubSessionFeatureProvider(AppFragmentDependencies appFragmentDependencies) {
      this.appFragmentDependencies = appFragmentDependencies;
    }

    @Override
    public SubSessionFeature get() {
      return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideSubSessionFeature());
    }
  }

  /**
   * Shared by the in-app-update type and the facade factories; because both are memoized, each
   * reads remote config only when it is first built.
   */
  private static final class RemoteConfigUseCaseProvider implements Provider<RemoteConfigUseCase> {
    private final AppFragmentDependencies appFragmentDependencies;

    RemoteConfigUseCaseProvider(AppFragmentDependencies appFragmentDependencies) {
      this.appFragmentDependencies = appFragmentDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideRemoteConfigUseCase());
    }
  }

  /**
   * Used only as an input to the in-app-update facade factory.
   */
  private static final class EventsLoggerProvider implements Provider<EventsLogger> {
    private final AppFragmentDependencies appFragmentDependencies;

    EventsLoggerProvider(AppFragmentDependencies appFragmentDependencies) {
      this.appFragmentDependencies = appFragmentDependencies;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideEventsLogger());
    }
  }

  /**
   * Supplies the Context input of the in-app-update facade; fetched from the dependencies on each
   * get and null-checked.
   */
  private static final class ContextProvider implements Provider<Context> {
    private final AppFragmentDependencies appFragmentDependencies;

    ContextProvider(AppFragmentDependencies appFragmentDependencies) {
      this.appFragmentDependencies = appFragmentDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(appFragmentDependencies.provideContext());
    }
  }
}
