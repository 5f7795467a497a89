/*
 * Builds the object graph for the bottom navigation screen from a BottomNavigationDependencies
 * object that the caller supplies. The static factory() returns a Factory, whose create rejects
 * null and then constructs the component. The constructor runs initialize, which wires every
 * Provider field once, in dependency order. Providers wrapped in DoubleCheck hold one instance per
 * component, while the nested provider classes ask the dependencies again on each get(). The
 * provide methods hand upstream objects on with a non-null check, and
 * inject(BottomNavigationFragment) fills the fragment's fields from this graph.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation.di;

import android.content.Context;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.arch.base.FragmentBuilder;
import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.language.LanguageUseCase;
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
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.domain.repository.UserRepository;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor;
import com.alnetor.ewaapp.presentation.lesson.domain.LessonRepository;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.session.subsession.SubSessionFeature;
import com.alnetor.ewaapp.share.ShareContent;
import com.alnetor.ewaapp.testpackage.appfragment.AppCoordinator;
import com.alnetor.ewaapp.testpackage.bottomnavigation.BottomNavigationCoordinator;
import com.alnetor.ewaapp.testpackage.bottomnavigation.BottomNavigationCoordinator_Factory;
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.TabsFactory;
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.TabsFactory_Factory;
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.feature.BottomNavigationFeature;
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.feature.DataCleanerFeature;
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.feature.DataCleanerFeature_Factory;
import com.alnetor.ewaapp.testpackage.bottomnavigation.ui.BottomNavigationBindings;
import com.alnetor.ewaapp.testpackage.bottomnavigation.ui.BottomNavigationBindings_Factory;
import com.alnetor.ewaapp.testpackage.bottomnavigation.ui.BottomNavigationFragment;
import com.alnetor.ewaapp.testpackage.bottomnavigation.ui.BottomNavigationFragment_MembersInjector;
import com.alnetor.ewaapp.testpackage.bottomnavigation.ui.transformer.BottomNavigationTransformer;
import com.alnetor.ewaapp.testpackage.bottomnavigation.ui.transformer.BottomNavigationTransformer_Factory;
import com.alnetor.ewaapp.usagetime.UsageTimeController;
import com.alnetor.ewaapp.utils.InternetState;
import com.alnetor.ewaapp.utils.RemoteConfigHelper;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;
import com.alnetor.navigation.EwaRouter;
import com.alnetor.remoteconfig.RemoteConfigUseCase;
import com.google.common.collect.ImmutableSet;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

/**
 * The constructor is private, so instances come only through factory().create(...). Each instance
 * owns its own set of DoubleCheck-cached objects, so two components never share a coordinator,
 * feature or bindings object.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerBottomNavigationComponent implements BottomNavigationComponent {
  // Cached through DoubleCheck, so the coordinator given to the fragment in
  // injectBottomNavigationFragment is the same object that the bindings factory receives.
  private Provider<BottomNavigationCoordinator> bottomNavigationCoordinatorProvider;

  // Cached and built with no inputs. Its only consumer is the bindings factory.
  private Provider<BottomNavigationTransformer> bottomNavigationTransformerProvider;

  // Wraps this component itself through InstanceFactory, so the four tab fragment builder
  // factories can take the component as an ordinary Provider input.
  private Provider<BottomNavigationComponent> bottomNavigationComponentProvider;

  // This and the next three builder providers are each cached through DoubleCheck.
  // setOfFragmentBuilderOf gathers all four into the set that the fragment factory receives.
  private Provider<FragmentBuilder<?>> provideGamesBottomTabFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideWordsBottomTabFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideSettingsBottomTabFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideCoursesBottomTabFragment2BuilderProvider;

  // This field and the eight that follow hold delegating providers built in initialize. They cache
  // nothing, and each get() calls the matching method on the dependencies again.
  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<EwaRouter> provideEwaRouterProvider;

  private Provider<AppCoordinator> provideAppCoordinatorProvider;

  private Provider<PreferencesManager> providePreferencesManagerProvider;

  private Provider<SaleInteractor> provideSaleInteractorProvider;

  private Provider<DeeplinkManager> provideDeeplinkManagerProvider;

  private Provider<AndroidTimeCapsule> provideAndroidTimeCapsuleProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<LanguageUseCase> provideLanguageUseCaseProvider;

  // Not wrapped in DoubleCheck, so this provider does no caching of its own. Its only consumer
  // here is the cached feature provider, so a TabsFactory is requested only when that feature is
  // first built.
  private Provider<TabsFactory> tabsFactoryProvider;

  // Cached, so the coordinator and the bindings factory both receive the one feature instance of
  // this component.
  private Provider<BottomNavigationFeature> provideBottomNavigationFeatureProvider;

  private Provider<AudiobookControl> provideAudiobookControlProvider;

  private Provider<CommonCoursesRepository> provideCommonCoursesRepositoryProvider;

  private Provider<CourseProgressRepository> provideCourseProgressRepositoryProvider;

  // Cached and built from the common courses and course progress repository providers. Only the
  // bindings factory uses it.
  private Provider<DataCleanerFeature> dataCleanerFeatureProvider;

  private Provider<SubSessionFeature> provideSubSessionFeatureProvider;

  // Passed to the fragment as the Provider itself, not as an instance, so the fragment decides
  // when the bindings are built. DoubleCheck makes repeated get() calls return the same object.
  private Provider<BottomNavigationBindings> bottomNavigationBindingsProvider;

  // Read by every provide method and by injectBottomNavigationFragment for the in-app update
  // object. initialize uses the parameter rather than this field.
  private final BottomNavigationDependencies bottomNavigationDependencies;

  // Self-reference that initialize passes to InstanceFactory.create. It is assigned before the
  // constructor body runs, so it is already non-null when initialize reads it.
  private final DaggerBottomNavigationComponent bottomNavigationComponent = this;

  // The field is set before initialize runs. The delegating providers, however, capture the
  // parameter, so both point at the same dependencies object.
  private DaggerBottomNavigationComponent(BottomNavigationDependencies bottomNavigationDependenciesParam) {
    this.bottomNavigationDependencies = bottomNavigationDependenciesParam;
    initialize(bottomNavigationDependenciesParam);

  }

  // Each call returns a new stateless Factory. Each create call on it builds a separate component.
  public static BottomNavigationComponent.Factory factory() {
    return new Factory();
  }

  // Calls get() on the four cached builder providers, so the first call builds the builders and
  // later calls reuse them. Guava's ImmutableSet.of keeps the argument order for iteration, and it
  // keeps one copy of any elements that are equal.
  @SuppressWarnings("KotlinInternalInJava")
  private Set<FragmentBuilder<?>> setOfFragmentBuilderOf() {
    return ImmutableSet.<FragmentBuilder<?>>of(provideGamesBottomTabFragmentBuilderProvider.get(), provideWordsBottomTabFragmentBuilderProvider.get(), provideSettingsBottomTabFragmentBuilderProvider.get(), provideCoursesBottomTabFragment2BuilderProvider.get());
  }

  // Builds a new DefaultFragmentFactory on every call. The only caller here is
  // injectBottomNavigationFragment, so each injected fragment gets its own factory backed by the
  // same cached builders.
  private DefaultFragmentFactory defaultFragmentFactory() {
    return new DefaultFragmentFactory(setOfFragmentBuilderOf());
  }

  // The order of assignments matters. Each create or DoubleCheck.provider call captures the
  // current value of the fields it is given, so a field read before its own assignment would be
  // passed as null. For example, swapping the feature line with the coordinator line below would
  // hand BottomNavigationCoordinator_Factory a null feature provider.
  @SuppressWarnings("unchecked")
  private void initialize(final BottomNavigationDependencies bottomNavigationDependenciesParam) {
    // Must come first, because the four builder factories on the next lines take this provider as
    // input.
    this.bottomNavigationComponentProvider = InstanceFactory.create(bottomNavigationComponent);
    this.provideGamesBottomTabFragmentBuilderProvider = DoubleCheck.provider(BottomNavigationModule_ProvideGamesBottomTabFragmentBuilderFactory.create(bottomNavigationComponentProvider));
    this.provideWordsBottomTabFragmentBuilderProvider = DoubleCheck.provider(BottomNavigationModule_ProvideWordsBottomTabFragmentBuilderFactory.create(bottomNavigationComponentProvider));
    this.provideSettingsBottomTabFragmentBuilderProvider = DoubleCheck.provider(BottomNavigationModule_ProvideSettingsBottomTabFragmentBuilderFactory.create(bottomNavigationComponentProvider));
    this.provideCoursesBottomTabFragment2BuilderProvider = DoubleCheck.provider(BottomNavigationModule_ProvideCoursesBottomTabFragment2BuilderFactory.create(bottomNavigationComponentProvider));
    // The delegating providers capture the parameter. They only need to exist before the factories
    // that consume them, such as the TabsFactory and coordinator factories below.
    this.provideUserInteractorProvider = new UserInteractorProvider(bottomNavigationDependenciesParam);
    this.provideEwaRouterProvider = new EwaRouterProvider(bottomNavigationDependenciesParam);
    this.provideAppCoordinatorProvider = new AppCoordinatorProvider(bottomNavigationDependenciesParam);
    this.providePreferencesManagerProvider = new PreferencesManagerProvider(bottomNavigationDependenciesParam);
    this.provideSaleInteractorProvider = new SaleInteractorProvider(bottomNavigationDependenciesParam);
    this.provideDeeplinkManagerProvider = new DeeplinkManagerProvider(bottomNavigationDependenciesParam);
    this.provideAndroidTimeCapsuleProvider = new AndroidTimeCapsuleProvider(bottomNavigationDependenciesParam);
    this.provideRemoteConfigUseCaseProvider = new RemoteConfigUseCaseProvider(bottomNavigationDependenciesParam);
    this.provideLanguageUseCaseProvider = new LanguageUseCaseProvider(bottomNavigationDependenciesParam);
    // Needs the remote config, language and deeplink providers, all of which are assigned above
    // this line.
    this.tabsFactoryProvider = TabsFactory_Factory.create(provideRemoteConfigUseCaseProvider, provideLanguageUseCaseProvider, provideDeeplinkManagerProvider);
    // The feature takes the time capsule, the user interactor and the tabs factory. Because it is
    // cached, the TabsFactory is requested once per component, when the feature is first built.
    this.provideBottomNavigationFeatureProvider = DoubleCheck.provider(BottomNavigationModule_ProvideBottomNavigationFeatureFactory.create(provideAndroidTimeCapsuleProvider, provideUserInteractorProvider, tabsFactoryProvider));
    // Takes seven providers, the feature among them, so it must follow the feature line. The
    // deeplink manager and user interactor providers are shared with other consumers here, but
    // each get() on them still calls upstream.
    this.bottomNavigationCoordinatorProvider = DoubleCheck.provider(BottomNavigationCoordinator_Factory.create(provideEwaRouterProvider, provideAppCoordinatorProvider, provideUserInteractorProvider, providePreferencesManagerProvider, provideSaleInteractorProvider, provideDeeplinkManagerProvider, provideBottomNavigationFeatureProvider));
    this.bottomNavigationTransformerProvider = DoubleCheck.provider(BottomNavigationTransformer_Factory.create());
    this.provideAudiobookControlProvider = new AudiobookControlProvider(bottomNavigationDependenciesParam);
    this.provideCommonCoursesRepositoryProvider = new CommonCoursesRepositoryProvider(bottomNavigationDependenciesParam);
    this.provideCourseProgressRepositoryProvider = new CourseProgressRepositoryProvider(bottomNavigationDependenciesParam);
    // Its two repository providers are created on the two lines just above.
    this.dataCleanerFeatureProvider = DoubleCheck.provider(DataCleanerFeature_Factory.create(provideCommonCoursesRepositoryProvider, provideCourseProgressRepositoryProvider));
    this.provideSubSessionFeatureProvider = new SubSessionFeatureProvider(bottomNavigationDependenciesParam);
    // Assigned last because it consumes the coordinator, transformer, feature and data cleaner
    // providers built earlier. It also takes five other providers: user interactor, audiobook
    // control, deeplink manager and sub-session feature.
    this.bottomNavigationBindingsProvider = DoubleCheck.provider(BottomNavigationBindings_Factory.create(provideUserInteractorProvider, bottomNavigationCoordinatorProvider, bottomNavigationTransformerProvider, provideBottomNavigationFeatureProvider, provideAudiobookControlProvider, dataCleanerFeatureProvider, provideDeeplinkManagerProvider, provideSubSessionFeatureProvider));
  }

  // This provide method and those below it forward each call to the dependencies and cache
  // nothing. checkNotNullFromComponent throws a NullPointerException if the upstream method
  // returns null, so callers never receive null.
  @Override
  public LessonRepository provideLessonRepository() {
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideLessonRepository());
  }

  // Calls the same upstream method as CourseProgressRepositoryProvider, which the data cleaner
  // uses. Whether both paths yield one object is up to the dependencies implementation.
  @Override
  public CourseProgressRepository provideCourseProgressRepository() {
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideCourseProgressRepository());
  }

  @Override
  public RoadmapRepository provideRoadmapRepository() {
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideRoadmapRepository());
  }

  @Override
  public RateAppController provideRateAppController() {
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideRateAppController());
  }

  @Override
  public ClassicCoursesApi provideClassicCoursesApi() {
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideClassicCoursesApi());
  }

  @Override
  public LessonWordsRepository provideLessonWordsRepository() {
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideLessonWordsRepository());
  }

  @Override
  public InternetState provideInternetState() {
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideInternetState());
  }

  @Override
  public InstallDateStorageHelper provideInstallDateStorageHelper() {
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideInstallDateStorageHelper());
  }

  @Override
  public ShareContent provideShareContent() {
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideShareContent());
  }

  @Override
  public CoursesDao provideCoursesDao() {
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideCoursesDao());
  }

  // Like the other provide methods, this gives whatever the dependencies return and adds only the
  // null check.
  @Override
  public Context provideContext() {
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideContext());
  }

  @Override
  public UsageTimeController provideUsageTimeController() {
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideUsageTimeController());
  }

  @Override
  public UserRepository provideUserRepository() {
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideUserRepository());
  }

  @Override
  public RxBus provideRxBus() {
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideRxBus());
  }

  // Both this method and EwaRouterProvider, which feeds the coordinator, reach provideEwaRouter
  // upstream. Neither path keeps a copy here.
  @Override
  public EwaRouter provideEwaRouter() {
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideEwaRouter());
  }

  @Override
  public AppCoordinator provideAppCoordinator() {
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideAppCoordinator());
  }

  @Override
  public EventsLogger provideEventsLogger() {
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideEventsLogger());
  }

  @Override
  public ErrorHandler provideErrorHandler() {
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideErrorHandler());
  }

  @Override
  public SaleInteractor provideSaleInteractor() {
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideSaleInteractor());
  }

  @Override
  public SessionController provideSessionController() {
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideSessionController());
  }

  @Override
  public LocalNotificationExerciseInteractor provideLocalNotificationExerciseInteractor() {
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideLocalNotificationExerciseInteractor());
  }

  @Override
  public RemoteConfigUseCase provideRemoteConfigUseCase() {
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideRemoteConfigUseCase());
  }

  // Forwards to provideUserInteractor, the same method UserInteractorProvider calls for the
  // feature, coordinator and bindings factories.
  @Override
  public UserInteractor provideUserInteractor() {
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideUserInteractor());
  }

  @Override
  public LanguageInteractorFacade provideLanguageInteractorFacade() {
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideLanguageInteractorFacade());
  }

  @Override
  public PreferencesManager providePreferencesManager() {
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.providePreferencesManager());
  }

  @Override
  public RemoteConfigHelper provideRemoteConfigHelper() {
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideRemoteConfigHelper());
  }

  @Override
  public L10nResourcesProvider provideL10nResourcesProvider() {
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideL10nResourcesProvider());
  }

  @Override
  public ApiService provideApiService() {
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideApiService());
  }

  @Override
  public DeeplinkManager provideDeeplinkManager() {
    // Forwards to provideDeeplinkManager, which DeeplinkManagerProvider also calls for three
    // consumers inside this graph.
    return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideDeeplinkManager());
  }

  // Delegates to injectBottomNavigationFragment and discards its return value.
  @Override
  public void inject(BottomNavigationFragment fragment) {
    injectBottomNavigationFragment(fragment);
  }

  // Sets four members in order: a fresh fragment factory, the bindings Provider itself, the cached
  // coordinator and the in-app update object. The coordinator get() on the first injection also
  // builds the feature and requests a TabsFactory, and a failing upstream call surfaces here.
  private BottomNavigationFragment injectBottomNavigationFragment(BottomNavigationFragment instance) {
    BottomNavigationFragment_MembersInjector.injectFragmentFactory(instance, defaultFragmentFactory());
    BottomNavigationFragment_MembersInjector.injectBindingsProvider(instance, bottomNavigationBindingsProvider);
    BottomNavigationFragment_MembersInjector.injectBottomNavigationCoordinator(instance, bottomNavigationCoordinatorProvider.get());
    // This object has no provider field and no provide method in this component. It is read
    // directly from the dependencies on each injection, with the same non-null check.
    BottomNavigationFragment_MembersInjector.injectInAppUpdate(instance, Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideGoogleInAppUpdate()));
    return instance;
  }

  // Implements the component's Factory contract. It holds no state, so one instance can build many
  // components.
  private static final class Factory implements BottomNavigationComponent.Factory {
    @Override
    public BottomNavigationComponent create(BottomNavigationDependencies bottomNavigationDependencies) {
      // Rejects a null argument here, at creation time, rather than at the first provider get()
      // call.
      Preconditions.checkNotNull(bottomNavigationDependencies);
      return new DaggerBottomNavigationComponent(bottomNavigationDependencies);
    }
  }

  // This class and the nested provider classes after it share one pattern. Each keeps the
  // dependencies reference and forwards every get() with a non-null check, without caching.
  private static final class UserInteractorProvider implements Provider<UserInteractor> {
    private final BottomNavigationDependencies bottomNavigationDependencies;

    UserInteractorProvider(BottomNavigationDependencies bottomNavigationDependencies) {
      this.bottomNavigationDependencies = bottomNavigationDependencies;
    }

    @Override
    public UserInteractor get() {
      return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideUserInteractor());
    }
  }

  private static final class EwaRouterProvider implements Provider<EwaRouter> {
    private final BottomNavigationDependencies bottomNavigationDependencies;

    EwaRouterProvider(BottomNavigationDependencies bottomNavigationDependencies) {
      this.bottomNavigationDependencies = bottomNavigationDependencies;
    }

    @Override
    public EwaRouter get() {
      return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideEwaRouter());
    }
  }

  private static final class AppCoordinatorProvider implements Provider<AppCoordinator> {
    private final BottomNavigationDependencies bottomNavigationDependencies;

    AppCoordinatorProvider(BottomNavigationDependencies bottomNavigationDependencies) {
      this.bottomNavigationDependencies = bottomNavigationDependencies;
    }

    @Override
    public AppCoordinator get() {
      return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideAppCoordinator());
    }
  }

  private static final class PreferencesManagerProvider implements Provider<PreferencesManager> {
    private final BottomNavigationDependencies bottomNavigationDependencies;

    PreferencesManagerProvider(BottomNavigationDependencies bottomNavigationDependencies) {
      this.bottomNavigationDependencies = bottomNavigationDependencies;
    }

    @Override
    public PreferencesManager get() {
      return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.providePreferencesManager());
    }
  }

  private static final class SaleInteractorProvider implements Provider<SaleInteractor> {
    private final BottomNavigationDependencies bottomNavigationDependencies;

    SaleInteractorProvider(BottomNavigationDependencies bottomNavigationDependencies) {
      this.bottomNavigationDependencies = bottomNavigationDependencies;
    }

    @Override
    public SaleInteractor get() {
      return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideSaleInteractor());
    }
  }

  // Feeds three factories: TabsFactory, the coordinator and the bindings. Each of their get()
  // calls goes to the dependencies again.
  private static final class DeeplinkManagerProvider implements Provider<DeeplinkManager> {
    private final BottomNavigationDependencies bottomNavigationDependencies;

    DeeplinkManagerProvider(BottomNavigationDependencies bottomNavigationDependencies) {
      this.bottomNavigationDependencies = bottomNavigationDependencies;
    }

    @Override
    public DeeplinkManager get() {
      return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideDeeplinkManager());
    }
  }

  // Used only by the feature factory, which is cached, so in this graph it is requested once per
  // component.
  private static final class AndroidTimeCapsuleProvider implements Provider<AndroidTimeCapsule> {
    private final BottomNavigationDependencies bottomNavigationDependencies;

    AndroidTimeCapsuleProvider(BottomNavigationDependencies bottomNavigationDependencies) {
      this.bottomNavigationDependencies = bottomNavigationDependencies;
    }

    @Override
    public AndroidTimeCapsule get() {
      return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideAndroidTimeCapsule());
    }
  }

  private static final class RemoteConfigUseCaseProvider implements Provider<RemoteConfigUseCase> {
    private final BottomNavigationDependencies bottomNavigationDependencies;

    RemoteConfigUseCaseProvider(BottomNavigationDependencies bottomNavigationDependencies) {
      this.bottomNavigationDependencies = bottomNavigationDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideRemoteConfigUseCase());
    }
  }

  // Reached only through the TabsFactory factory, together with the remote config and deeplink
  // providers.
  private static final class LanguageUseCaseProvider implements Provider<LanguageUseCase> {
    private final BottomNavigationDependencies bottomNavigationDependencies;

    LanguageUseCaseProvider(BottomNavigationDependencies bottomNavigationDependencies) {
      this.bottomNavigationDependencies = bottomNavigationDependencies;
    }

    @Override
    public LanguageUseCase get() {
      return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideLanguageUseCase());
    }
  }

  // Consumed only by the bindings factory.
  private static final class AudiobookControlProvider implements Provider<AudiobookControl> {
    private final BottomNavigationDependencies bottomNavigationDependencies;

    AudiobookControlProvider(BottomNavigationDependencies bottomNavigationDependencies) {
      this.bottomNavigationDependencies = bottomNavigationDependencies;
    }

    @Override
    public AudiobookControl get() {
      return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideAudiobookControl());
    }
  }

  // Consumed only by the data cleaner factory, paired with CourseProgressRepositoryProvider.
  private static final class CommonCoursesRepositoryProvider implements Provider<CommonCoursesRepository> {
    private final BottomNavigationDependencies bottomNavigationDependencies;

    CommonCoursesRepositoryProvider(BottomNavigationDependencies bottomNavigationDependencies) {
      this.bottomNavigationDependencies = bottomNavigationDependencies;
    }

    @Override
    public CommonCoursesRepository get() {
      return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideCommonCoursesRepository());
    }
  }

  // Calls the same upstream method as the public provideCourseProgressRepository, but this path
  // feeds only the data cleaner.
  private static final class CourseProgressRepositoryProvider implements Provider<CourseProgressRepository> {
    private final BottomNavigationDependencies bottomNavigationDependencies;

    CourseProgressRepositoryProvider(BottomNavigationDependencies bottomNavigationDependencies) {
      this.bottomNavigationDependencies = bottomNavigationDependencies;
    }

    @Override
    public CourseProgressRepository get() {
      return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideCourseProgressRepository());
    }
  }

  // Consumed only by the bindings factory, which receives it as the last of its eight inputs.
  private static final class SubSessionFeatureProvider implements Provider<SubSessionFeature> {
    private final BottomNavigationDependencies bottomNavigationDependencies;

    SubSessionFeatureProvider(BottomNavigationDependencies bottomNavigationDependencies) {
      this.bottomNavigationDependencies = bottomNavigationDependencies;
    }

    @Override
    public SubSessionFeature get() {
      return Preconditions.checkNotNullFromComponent(bottomNavigationDependencies.provideSubSessionFeature());
    }
  }
}
