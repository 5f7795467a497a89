/*
 * Builds and holds the object graph for the courses bottom tab and uses it to fill the fields of
 * three fragments. Outside objects come from a CoursesBottomTabDependencies instance and are
 * fetched again and null-checked on every request. Local objects come from module factories, and
 * many of those are wrapped in DoubleCheck so that each is created once per component and then
 * shared. The constructor wires every provider field through initialize, and only after that can
 * the inject methods and the provide methods be used.
 */
package com.alnetor.ewaapp.testpackage.tabs.courses.di;

import android.content.Context;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.arch.base.FragmentBuilder;
import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.courses.classic.data.database.dao.CoursesDao;
import com.alnetor.ewaapp.courses.classic.data.network.api.ClassicCoursesApi;
import com.alnetor.ewaapp.courses.classic.data.repository.CoursesRepositoryImpl;
import com.alnetor.ewaapp.courses.classic.data.repository.CoursesRepositoryImpl_Factory;
import com.alnetor.ewaapp.courses.classic.details.CourseDetailFragment;
import com.alnetor.ewaapp.courses.classic.details.CourseDetailFragment_MembersInjector;
import com.alnetor.ewaapp.courses.classic.details.CourseDetailPresenter;
import com.alnetor.ewaapp.courses.classic.details.mapper.CourseDetailsMapper_Factory;
import com.alnetor.ewaapp.courses.classic.di.CoursesModule_ProvideCoursesInteractorFactory;
import com.alnetor.ewaapp.courses.classic.di.CoursesModule_ProvideCoursesListPresenterFactory;
import com.alnetor.ewaapp.courses.classic.di.CoursesModule_ProvideIsShowCustomErrorPopUpParamsFactory;
import com.alnetor.ewaapp.courses.classic.domain.interactor.CoursesInteractor;
import com.alnetor.ewaapp.courses.classic.domain.repository.CoursesRepository;
import com.alnetor.ewaapp.courses.classic.domain.repository.LessonWordsRepository;
import com.alnetor.ewaapp.courses.classic.main.MainCoursesFragment;
import com.alnetor.ewaapp.courses.classic.main.MainCoursesFragment_MembersInjector;
import com.alnetor.ewaapp.courses.classic.main.MainCoursesPresenter;
import com.alnetor.ewaapp.courses.classic.main.MainCoursesPresenter_Factory;
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.courses.common.utils.LanguageLevelTestHelper;
import com.alnetor.ewaapp.courses.common.utils.LanguageLevelTestHelper_Factory;
import com.alnetor.ewaapp.courses.roadmap.domain.repository.RoadmapRepository;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.subscription.SubscriptionContract;
import com.alnetor.ewaapp.testpackage.tabs.courses.CoursesBottomTabFragment;
import com.alnetor.ewaapp.testpackage.tabs.courses.CoursesBottomTabFragment_MembersInjector;
import com.alnetor.ewaapp.testpackage.tabs.courses.CoursesCoordinator;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;
import com.alnetor.ewaapp.utils.RemoteConfigHelper;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.langtoolbar.ui.LangToolbarDelegate;
import com.alnetor.navigation.EwaRouter;
import com.alnetor.navigation.FlowRouter;
import com.alnetor.remoteconfig.RemoteConfigUseCase;
import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.google.common.collect.ImmutableSet;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

/**
 * The raw Provider cast in initialize, where the repository implementation provider is widened to
 * the repository interface, is what needs these suppressions.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCoursesBottomTabComponent implements CoursesBottomTabComponent {
  // Stored as given and handed unchanged to every MainCoursesFragment this component injects; it
  // is never invoked here.
  private final Function0<? extends LangToolbarDelegate> toolbarDelegateFactory;

  // Source of all outside objects; every forwarding method and provider adapter below calls it
  // again on each request instead of keeping the result.
  private final CoursesBottomTabDependencies coursesBottomTabDependencies;

  // Already null-checked by Factory.create, so provideAndroidTimeCapsule returns it without a
  // further check.
  private final AndroidTimeCapsule timeCapsule;

  // Points at this instance so that initialize can wrap it in a provider for the fragment builder
  // factories.
  private final DaggerCoursesBottomTabComponent coursesBottomTabComponent = this;

  // Every provider field is assigned once in initialize; those wrapped in DoubleCheck cache their
  // first result, while the others build or fetch a fresh value on each get.
  private Provider<Context> provideContextProvider;

  private Provider<LanguageLevelTestHelper> languageLevelTestHelperProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<RemoteConfigHelper> provideRemoteConfigHelperProvider;

  private Provider<EwaRouter> provideEwaRouterProvider;

  // Single Cicerone instance per component; the router and the navigator holder are both taken
  // from it, which is what ties the tab's router to its navigator.
  private Provider<Cicerone<FlowRouter>> provideCiceroneProvider;

  private Provider<FlowRouter> provideRouterProvider;

  private Provider<DeeplinkManager> provideDeeplinkManagerProvider;

  private Provider<AndroidTimeCapsule> timeCapsuleProvider;

  private Provider<CoursesCoordinator> provideCoursesCoordinatorProvider;

  // Supplies this same component, so the lesson preview and roadmap builders receive the graph
  // they belong to.
  private Provider<CoursesBottomTabComponent> coursesBottomTabComponentProvider;

  private Provider<FragmentBuilder<?>> provideLessonPreviewBuilderProvider;

  private Provider<FragmentBuilder<?>> provideRoadmapMainBuilderProvider;

  private Provider<NavigatorHolder> provideNavigatorHolderProvider;

  private Provider<SaleInteractor> provideSaleInteractorProvider;

  private Provider<SubscriptionContract> provideLessonPreviewComponentProvider;

  private Provider<ClassicCoursesApi> provideClassicCoursesApiProvider;

  private Provider<CoursesDao> provideCoursesDaoProvider;

  // Unscoped: each get builds a new CoursesRepositoryImpl; the field below adds the caching.
  private Provider<CoursesRepositoryImpl> coursesRepositoryImplProvider;

  private Provider<CoursesRepository> provideCoursesRepositoryProvider;

  private Provider<CourseProgressRepository> provideCourseProgressRepositoryProvider;

  private Provider<PreferencesManager> providePreferencesManagerProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  // Holds a DoubleCheck provider of CourseDetailPresenter, so every CourseDetailFragment injected
  // from this component gets the same presenter once it asks for one.
  private Provider<CourseDetailPresenter> provideCoursesListPresenterProvider;

  private Provider<CoursesInteractor> provideCoursesInteractorProvider;

  private Provider<Boolean> provideIsShowCustomErrorPopUpParamsProvider;

  // Not wrapped in DoubleCheck, so each get builds a new MainCoursesPresenter, while the scoped
  // objects it is built from stay shared.
  private Provider<MainCoursesPresenter> mainCoursesPresenterProvider;

  // Private; instances come only through Factory.create, which rejects null arguments before
  // reaching here.
  private DaggerCoursesBottomTabComponent(CoursesBottomTabDependencies coursesBottomTabDependenciesParam,
      AndroidTimeCapsule timeCapsuleParam,
      Function0<? extends LangToolbarDelegate> toolbarDelegateFactoryParam) {
    this.coursesBottomTabDependencies = coursesBottomTabDependenciesParam;
    this.timeCapsule = timeCapsuleParam;
    this.toolbarDelegateFactory = toolbarDelegateFactoryParam;
    // Runs last so that the graph is complete before the constructor returns; any inject or
    // provide call before this point would find null provider fields.
    initialize(coursesBottomTabDependenciesParam, timeCapsuleParam, toolbarDelegateFactoryParam);
  }

  // Entry point for building the component; each call returns a new Factory, and each create call
  // on it builds a separate graph.
  public static CoursesBottomTabComponent.Factory factory() {
    return new Factory();
  }

  // Built again on each call, but both builder providers are DoubleCheck-cached, so the set always
  // holds the same builder objects; ImmutableSet.of drops a duplicate, so two equal builders would
  // leave one element.
  private Set<FragmentBuilder<?>> setOfFragmentBuilderOf() {
    return ImmutableSet.<FragmentBuilder<?>>of(provideLessonPreviewBuilderProvider.get(), provideRoadmapMainBuilderProvider.get());
  }

  // A new fragment factory is made for each CoursesBottomTabFragment injection, backed by the
  // shared builders from the set above.
  private DefaultFragmentFactory defaultFragmentFactory() {
    return new DefaultFragmentFactory(setOfFragmentBuilderOf());
  }

  // Creates a new helper on each call, using an events logger fetched from the dependencies at
  // that moment.
  private AdAnalyticsEventHelper adAnalyticsEventHelper() {
    return new AdAnalyticsEventHelper(Preconditions.checkNotNullFromComponent(coursesBottomTabDependencies.provideEventsLogger()));
  }

  // Order matters here: each create call receives the current value of the provider fields passed
  // to it, so every provider must be assigned before any factory that depends on it is created.
  @SuppressWarnings("unchecked")
  private void initialize(final CoursesBottomTabDependencies coursesBottomTabDependenciesParam,
      final AndroidTimeCapsule timeCapsuleParam,
      final Function0<? extends LangToolbarDelegate> toolbarDelegateFactoryParam) {
    // Adapters over the dependencies are plain providers; wrapping them is what lets module
    // factories take outside objects as Provider arguments.
    this.provideContextProvider = new ContextProvider(coursesBottomTabDependenciesParam);
    this.languageLevelTestHelperProvider = LanguageLevelTestHelper_Factory.create(provideContextProvider);
    this.provideRemoteConfigUseCaseProvider = new RemoteConfigUseCaseProvider(coursesBottomTabDependenciesParam);
    this.provideUserInteractorProvider = new UserInteractorProvider(coursesBottomTabDependenciesParam);
    // Cached, so the remote config use case and user interactor are read only when the helper is
    // first built.
    this.provideRemoteConfigHelperProvider = DoubleCheck.provider(CoursesBottomTabModule_ProvideRemoteConfigHelperFactory.create(provideRemoteConfigUseCaseProvider, provideUserInteractorProvider));
    this.provideEwaRouterProvider = new EwaRouterProvider(coursesBottomTabDependenciesParam);
    // The Cicerone is built once from the outer router; the router and navigator holder providers
    // below both derive from this single instance.
    this.provideCiceroneProvider = DoubleCheck.provider(CoursesBottomTabModule_ProvideCiceroneFactory.create(provideEwaRouterProvider));
    this.provideRouterProvider = DoubleCheck.provider(CoursesBottomTabModule_ProvideRouterFactory.create(provideCiceroneProvider));
    this.provideDeeplinkManagerProvider = new DeeplinkManagerProvider(coursesBottomTabDependenciesParam);
    // InstanceFactory hands back the given time capsule on every get without copying it.
    this.timeCapsuleProvider = InstanceFactory.create(timeCapsuleParam);
    // Scoped coordinator built from six providers; the tab fragment, the detail presenter, the
    // main presenter and provideCoursesCoordinator all receive this one instance.
    this.provideCoursesCoordinatorProvider = DoubleCheck.provider(CoursesBottomTabModule_ProvideCoursesCoordinatorFactory.create(languageLevelTestHelperProvider, provideRemoteConfigHelperProvider, provideRouterProvider, provideUserInteractorProvider, provideDeeplinkManagerProvider, timeCapsuleProvider));
    // Wraps this component so that the builder factories on the next two lines can be created
    // before any of them is asked for a value.
    this.coursesBottomTabComponentProvider = InstanceFactory.create(this.coursesBottomTabComponent);
    this.provideLessonPreviewBuilderProvider = DoubleCheck.provider(CoursesBottomTabModule_ProvideLessonPreviewBuilderFactory.create(coursesBottomTabComponentProvider));
    this.provideRoadmapMainBuilderProvider = DoubleCheck.provider(CoursesBottomTabModule_ProvideRoadmapMainBuilderFactory.create(coursesBottomTabComponentProvider));
    this.provideNavigatorHolderProvider = DoubleCheck.provider(CoursesBottomTabModule_ProvideNavigatorHolderFactory.create(provideCiceroneProvider));
    this.provideSaleInteractorProvider = new SaleInteractorProvider(coursesBottomTabDependenciesParam);
    this.provideLessonPreviewComponentProvider = DoubleCheck.provider(CoursesBottomTabModule_ProvideLessonPreviewComponentFactory.create(provideSaleInteractorProvider));
    this.provideClassicCoursesApiProvider = new ClassicCoursesApiProvider(coursesBottomTabDependenciesParam);
    this.provideCoursesDaoProvider = new CoursesDaoProvider(coursesBottomTabDependenciesParam);
    this.coursesRepositoryImplProvider = CoursesRepositoryImpl_Factory.create(provideClassicCoursesApiProvider, provideCoursesDaoProvider);
    // The raw cast lets the implementation provider serve as a CoursesRepository provider;
    // DoubleCheck then keeps the first implementation built, so the detail presenter and the
    // interactor share one repository.
    this.provideCoursesRepositoryProvider = DoubleCheck.provider((Provider) coursesRepositoryImplProvider);
    this.provideCourseProgressRepositoryProvider = new CourseProgressRepositoryProvider(coursesBottomTabDependenciesParam);
    this.providePreferencesManagerProvider = new PreferencesManagerProvider(coursesBottomTabDependenciesParam);
    this.provideEventsLoggerProvider = new EventsLoggerProvider(coursesBottomTabDependenciesParam);
    this.provideErrorHandlerProvider = new ErrorHandlerProvider(coursesBottomTabDependenciesParam);
    // Only the mapper comes from an unscoped factory here; every other argument is either a
    // dependency adapter or a provider already set above.
    this.provideCoursesListPresenterProvider = DoubleCheck.provider(CoursesModule_ProvideCoursesListPresenterFactory.create(provideRemoteConfigUseCaseProvider, provideCoursesRepositoryProvider, provideCourseProgressRepositoryProvider, providePreferencesManagerProvider, provideSaleInteractorProvider, provideEventsLoggerProvider, CourseDetailsMapper_Factory.create(), provideErrorHandlerProvider, provideCoursesCoordinatorProvider, provideUserInteractorProvider));
    this.provideCoursesInteractorProvider = DoubleCheck.provider(CoursesModule_ProvideCoursesInteractorFactory.create(provideCoursesRepositoryProvider));
    // The flag is computed once from the user interactor and the remote config, then reused by
    // every main presenter.
    this.provideIsShowCustomErrorPopUpParamsProvider = DoubleCheck.provider(CoursesModule_ProvideIsShowCustomErrorPopUpParamsFactory.create(provideUserInteractorProvider, provideRemoteConfigUseCaseProvider));
    // Left unscoped so each presenter request creates a fresh MainCoursesPresenter built from the
    // shared objects.
    this.mainCoursesPresenterProvider = MainCoursesPresenter_Factory.create(provideCoursesInteractorProvider, provideErrorHandlerProvider, provideEventsLoggerProvider, provideCoursesCoordinatorProvider, provideUserInteractorProvider, provideIsShowCustomErrorPopUpParamsProvider, provideCourseProgressRepositoryProvider);
  }

  // These provide methods expose outside objects to code that holds this component, such as the
  // builders; each checkNotNullFromComponent throws if the dependencies return null.
  @Override
  public LessonWordsRepository provideLessonWordsRepository() {
    return Preconditions.checkNotNullFromComponent(coursesBottomTabDependencies.provideLessonWordsRepository());
  }

  @Override
  public SaleInteractor provideSaleInteractor() {
    return Preconditions.checkNotNullFromComponent(coursesBottomTabDependencies.provideSaleInteractor());
  }

  @Override
  public RoadmapRepository provideRoadmapRepository() {
    return Preconditions.checkNotNullFromComponent(coursesBottomTabDependencies.provideRoadmapRepository());
  }

  // The only outside-facing value returned without a check, because the Factory already rejected a
  // null time capsule.
  @Override
  public AndroidTimeCapsule provideAndroidTimeCapsule() {
    return timeCapsule;
  }

  @Override
  public L10nResourcesProvider provideL10nResourcesProvider() {
    return Preconditions.checkNotNullFromComponent(coursesBottomTabDependencies.provideL10nResourcesProvider());
  }

  @Override
  public LanguageInteractorFacade provideLanguageInteractorFacade() {
    return Preconditions.checkNotNullFromComponent(coursesBottomTabDependencies.provideLanguageInteractorFacade());
  }

  @Override
  public CourseProgressRepository provideCourseProgressRepository() {
    return Preconditions.checkNotNullFromComponent(coursesBottomTabDependencies.provideCourseProgressRepository());
  }

  @Override
  public UserInteractor provideUserInteractor() {
    return Preconditions.checkNotNullFromComponent(coursesBottomTabDependencies.provideUserInteractor());
  }

  @Override
  public ErrorHandler provideErrorHandler() {
    return Preconditions.checkNotNullFromComponent(coursesBottomTabDependencies.provideErrorHandler());
  }

  @Override
  public RemoteConfigUseCase provideRemoteConfigUseCase() {
    return Preconditions.checkNotNullFromComponent(coursesBottomTabDependencies.provideRemoteConfigUseCase());
  }

  // Unlike the other provide methods, this returns the component's own cached coordinator, the
  // same one injected into the tab fragment.
  @Override
  public CoursesCoordinator provideCoursesCoordinator() {
    return provideCoursesCoordinatorProvider.get();
  }

  @Override
  public DeeplinkManager provideDeeplinkManager() {
    return Preconditions.checkNotNullFromComponent(coursesBottomTabDependencies.provideDeeplinkManager());
  }

  @Override
  public EventsLogger provideEventsLogger() {
    return Preconditions.checkNotNullFromComponent(coursesBottomTabDependencies.provideEventsLogger());
  }

  // The three inject overloads each delegate to a private method that sets the fragment's fields
  // through its members injector.
  @Override
  public void inject(CoursesBottomTabFragment fragment) {
    injectCoursesBottomTabFragment(fragment);
  }

  @Override
  public void inject(CourseDetailFragment fragment) {
    injectCourseDetailFragment(fragment);
  }

  @Override
  public void inject(MainCoursesFragment fragment) {
    injectMainCoursesFragment(fragment);
  }

  // The fragment factory, navigator holder, router and coordinator are set in this order; the
  // navigator holder and router both come from the single shared Cicerone.
  private CoursesBottomTabFragment injectCoursesBottomTabFragment(CoursesBottomTabFragment instance) {
    CoursesBottomTabFragment_MembersInjector.injectFragmentFactory(instance, defaultFragmentFactory());
    CoursesBottomTabFragment_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    CoursesBottomTabFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
    CoursesBottomTabFragment_MembersInjector.injectCoordinator(instance, provideCoursesCoordinatorProvider.get());
    CoursesBottomTabFragment_MembersInjector.injectSubscriptionContract(instance, provideLessonPreviewComponentProvider.get());
    return instance;
  }

  private CourseDetailFragment injectCourseDetailFragment(CourseDetailFragment instance) {
    // The provider itself is passed, not a presenter, so the fragment decides when the presenter
    // is created; because it is DoubleCheck-wrapped, every get returns the same one.
    CourseDetailFragment_MembersInjector.injectPresenterProvider(instance, provideCoursesListPresenterProvider);
    CourseDetailFragment_MembersInjector.injectAdAnalyticsEventHelper(instance, adAnalyticsEventHelper());
    return instance;
  }

  private MainCoursesFragment injectMainCoursesFragment(MainCoursesFragment instance) {
    // The toolbar delegate factory is passed as received, so the fragment creates its delegate
    // whenever it chooses to.
    MainCoursesFragment_MembersInjector.injectLangToolbarDelegateFactory(instance, toolbarDelegateFactory);
    // Fetched from the dependencies at injection time rather than through the events logger
    // provider field; both paths call the same dependency method.
    MainCoursesFragment_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(coursesBottomTabDependencies.provideEventsLogger()));
    // This provider is unscoped, so each get made by the fragment yields a new presenter.
    MainCoursesFragment_MembersInjector.injectPresenterProvider(instance, mainCoursesPresenterProvider);
    return instance;
  }

  // Checks all three arguments before building; a null argument stops construction with an
  // exception, so a component never holds a null input.
  private static final class Factory implements CoursesBottomTabComponent.Factory {
    @Override
    public CoursesBottomTabComponent create(CoursesBottomTabDependencies coursesBottomTabDependencies,
        AndroidTimeCapsule timeCapsule,
        Function0<? extends LangToolbarDelegate> toolbarDelegateFactory) {
      Preconditions.checkNotNull(coursesBottomTabDependencies);
      Preconditions.checkNotNull(timeCapsule);
      Preconditions.checkNotNull(toolbarDelegateFactory);
      return new DaggerCoursesBottomTabComponent(coursesBottomTabDependencies, timeCapsule, toolbarDelegateFactory);
    }
  }

  // Each adapter keeps only the dependencies reference and calls the matching method on every get,
  // with no caching of its own.
  private static final class ContextProvider implements Provider<Context> {
    private final CoursesBottomTabDependencies coursesBottomTabDependencies;

    ContextProvider(CoursesBottomTabDependencies coursesBottomTabDependencies) {
      this.coursesBottomTabDependencies = coursesBottomTabDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(coursesBottomTabDependencies.provideContext());
    }
  }

  // Shared by the remote config helper, the detail presenter and the error pop-up flag factories,
  // so they all read the same dependency method.
  private static final class RemoteConfigUseCaseProvider implements Provider<RemoteConfigUseCase> {
    private final CoursesBottomTabDependencies coursesBottomTabDependencies;

    RemoteConfigUseCaseProvider(CoursesBottomTabDependencies coursesBottomTabDependencies) {
      this.coursesBottomTabDependencies = coursesBottomTabDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      return Preconditions.checkNotNullFromComponent(coursesBottomTabDependencies.provideRemoteConfigUseCase());
    }
  }

  // Passed to five factories in initialize; each get asks the dependencies again.
  private static final class UserInteractorProvider implements Provider<UserInteractor> {
    private final CoursesBottomTabDependencies coursesBottomTabDependencies;

    UserInteractorProvider(CoursesBottomTabDependencies coursesBottomTabDependencies) {
      this.coursesBottomTabDependencies = coursesBottomTabDependencies;
    }

    @Override
    public UserInteractor get() {
      return Preconditions.checkNotNullFromComponent(coursesBottomTabDependencies.provideUserInteractor());
    }
  }

  // Read only when the Cicerone is first built, since that provider is cached.
  private static final class EwaRouterProvider implements Provider<EwaRouter> {
    private final CoursesBottomTabDependencies coursesBottomTabDependencies;

    EwaRouterProvider(CoursesBottomTabDependencies coursesBottomTabDependencies) {
      this.coursesBottomTabDependencies = coursesBottomTabDependencies;
    }

    @Override
    public EwaRouter get() {
      return Preconditions.checkNotNullFromComponent(coursesBottomTabDependencies.provideEwaRouter());
    }
  }

  private static final class DeeplinkManagerProvider implements Provider<DeeplinkManager> {
    private final CoursesBottomTabDependencies coursesBottomTabDependencies;

    DeeplinkManagerProvider(CoursesBottomTabDependencies coursesBottomTabDependencies) {
      this.coursesBottomTabDependencies = coursesBottomTabDependencies;
    }

    @Override
    public DeeplinkManager get() {
      return Preconditions.checkNotNullFromComponent(coursesBottomTabDependencies.provideDeeplinkManager());
    }
  }

  // Used both by the subscription contract factory and by the detail presenter factory.
  private static final class SaleInteractorProvider implements Provider<SaleInteractor> {
    private final CoursesBottomTabDependencies coursesBottomTabDependencies;

    SaleInteractorProvider(CoursesBottomTabDependencies coursesBottomTabDependencies) {
      this.coursesBottomTabDependencies = coursesBottomTabDependencies;
    }

    @Override
    public SaleInteractor get() {
      return Preconditions.checkNotNullFromComponent(coursesBottomTabDependencies.provideSaleInteractor());
    }
  }

  // Together with the courses DAO adapter, this feeds the repository implementation factory.
  private static final class ClassicCoursesApiProvider implements Provider<ClassicCoursesApi> {
    private final CoursesBottomTabDependencies coursesBottomTabDependencies;

    ClassicCoursesApiProvider(CoursesBottomTabDependencies coursesBottomTabDependencies) {
      this.coursesBottomTabDependencies = coursesBottomTabDependencies;
    }

    @Override
    public ClassicCoursesApi get() {
      return Preconditions.checkNotNullFromComponent(coursesBottomTabDependencies.provideClassicCoursesApi());
    }
  }

  // Fetched only when the cached repository is first built.
  private static final class CoursesDaoProvider implements Provider<CoursesDao> {
    private final CoursesBottomTabDependencies coursesBottomTabDependencies;

    CoursesDaoProvider(CoursesBottomTabDependencies coursesBottomTabDependencies) {
      this.coursesBottomTabDependencies = coursesBottomTabDependencies;
    }

    @Override
    public CoursesDao get() {
      return Preconditions.checkNotNullFromComponent(coursesBottomTabDependencies.provideCoursesDao());
    }
  }

  // Passed to both presenters, whereas provideCourseProgressRepository fetches the repository
  // directly from the dependencies.
  private static final class CourseProgressRepositoryProvider implements Provider<CourseProgressRepository> {
    private final CoursesBottomTabDependencies coursesBottomTabDependencies;

    CourseProgressRepositoryProvider(CoursesBottomTabDependencies coursesBottomTabDependencies) {
      this.coursesBottomTabDependencies = coursesBottomTabDependencies;
    }

    @Override
    public CourseProgressRepository get() {
      return Preconditions.checkNotNullFromComponent(coursesBottomTabDependencies.provideCourseProgressRepository());
    }
  }

  // Used only by the detail presenter factory.
  private static final class PreferencesManagerProvider implements Provider<PreferencesManager> {
    private final CoursesBottomTabDependencies coursesBottomTabDependencies;

    PreferencesManagerProvider(CoursesBottomTabDependencies coursesBottomTabDependencies) {
      this.coursesBottomTabDependencies = coursesBottomTabDependencies;
    }

    @Override
    public PreferencesManager get() {
      return Preconditions.checkNotNullFromComponent(coursesBottomTabDependencies.providePreferencesManager());
    }
  }

  // Used by both presenters; adAnalyticsEventHelper and the main fragment fetch the logger
  // directly from the dependencies instead.
  private static final class EventsLoggerProvider implements Provider<EventsLogger> {
    private final CoursesBottomTabDependencies coursesBottomTabDependencies;

    EventsLoggerProvider(CoursesBottomTabDependencies coursesBottomTabDependencies) {
      this.coursesBottomTabDependencies = coursesBottomTabDependencies;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNullFromComponent(coursesBottomTabDependencies.provideEventsLogger());
    }
  }

  // Adapter for the error handler; like the others, it throws through checkNotNullFromComponent if
  // the dependencies return null.
  private static final class ErrorHandlerProvider implements Provider<ErrorHandler> {
    private final CoursesBottomTabDependencies coursesBottomTabDependencies;

    ErrorHandlerProvider(CoursesBottomTabDependencies coursesBottomTabDependencies) {
      this.coursesBottomTabDependencies = coursesBottomTabDependencies;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(coursesBottomTabDependencies.provideErrorHandler());
    }
  }
}
