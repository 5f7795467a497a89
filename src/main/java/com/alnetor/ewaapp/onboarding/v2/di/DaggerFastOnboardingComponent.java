/*
 * Wires the fast onboarding screens from one FastOnboardingDependencies object. The static
 * factory() returns a Factory whose create rejects null dependencies and constructs the component,
 * and the constructor runs initialize once to fill every Provider field. Providers come in two
 * kinds: nested classes that forward each get() to the dependencies and reject a null result, and
 * DoubleCheck-wrapped factories that build their value on the first get() and hand back that same
 * instance afterwards. Accessor methods either forward to the dependencies or read a cached
 * provider, and the four inject methods push presenters, page factories and shared services into
 * fragments through their members injectors.
 */
package com.alnetor.ewaapp.onboarding.v2.di;

import android.content.Context;

import androidx.work.WorkManager;

import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.arch.base.FragmentBuilder;
import com.alnetor.commondb.language.LanguageDao;
import com.alnetor.data.language.LanguageApi;
import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoUseCase;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.courses.classic.data.database.dao.CoursesDao;
import com.alnetor.ewaapp.courses.classic.data.network.api.ClassicCoursesApi;
import com.alnetor.ewaapp.courses.classic.data.repository.CoursesRepositoryImpl;
import com.alnetor.ewaapp.courses.classic.data.repository.CoursesRepositoryImpl_Factory;
import com.alnetor.ewaapp.courses.classic.domain.repository.CoursesRepository;
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.notifications.local.domain.onboarding.LocalNotificationOnboardingInteractor;
import com.alnetor.ewaapp.onboarding.OnboardingCoordinator;
import com.alnetor.ewaapp.onboarding.common.data.network.api.OnboardingApi;
import com.alnetor.ewaapp.onboarding.v2.data.repository.OnboardingRepositoryImpl;
import com.alnetor.ewaapp.onboarding.v2.data.repository.OnboardingRepositoryImpl_Factory;
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor;
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingRepository;
import com.alnetor.ewaapp.onboarding.v2.domain.feature.OnboardingFeature;
import com.alnetor.ewaapp.onboarding.v2.domain.feature.OnboardingFeature_Factory;
import com.alnetor.ewaapp.onboarding.v2.pages.PageFactory;
import com.alnetor.ewaapp.onboarding.v2.pages.PageFactory2;
import com.alnetor.ewaapp.onboarding.v2.pages.PageFactory2_Factory;
import com.alnetor.ewaapp.onboarding.v2.pages.PageFactory_Factory;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.program.calculating.OnboardingProgramCalculatingFragment;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.program.calculating.OnboardingProgramCalculatingFragment_MembersInjector;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.program.calculating.OnboardingProgramCalculatingPresenter;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.program.calculating.OnboardingProgramCalculatingPresenter_Factory;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.program.report.OnboardingProgramReportFragment;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.program.report.OnboardingProgramReportFragment_MembersInjector;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.program.report.OnboardingProgramReportPresenter;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.program.report.OnboardingProgramReportPresenter_Factory;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.OnboardingRecommendationsFragment;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.OnboardingRecommendationsFragment_MembersInjector;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.OnboardingRecommendationsPresenter;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.data.OnboardingRecommendationsRepositoryImpl;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.data.OnboardingRecommendationsRepositoryImpl_Factory;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.di.OnboardingRecommendationsModule_ProvidePresenterFactory;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.domain.OnboardingRecommendationsInteractorImpl;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.domain.OnboardingRecommendationsInteractorImpl_Factory;
import com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations.domain.OnboardingRecommendationsRepository;
import com.alnetor.ewaapp.onboarding.v2.presentation.FastOnboardingBindings;
import com.alnetor.ewaapp.onboarding.v2.presentation.FastOnboardingBindings_Factory;
import com.alnetor.ewaapp.onboarding.v2.presentation.FastOnboardingFragment;
import com.alnetor.ewaapp.onboarding.v2.presentation.FastOnboardingFragment_MembersInjector;
import com.alnetor.ewaapp.onboarding.v2.presentation.OnboardingPresenter;
import com.alnetor.ewaapp.onboarding.v2.presentation.OnboardingPresenter_Factory;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.subscription.domain.PayloadCollector;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;
import com.alnetor.ewaapp.subscription.domain.PaymentController;
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di.SubscriptionsParamsProvider;
import com.alnetor.ewaapp.utils.RemoteConfigHelper;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;
import com.alnetor.remoteconfig.RemoteConfigUseCase;
import com.google.common.collect.ImmutableSet;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements FastOnboardingComponent. The constructor is private, so outside code gets instances
 * only through factory(), and every component built that way owns its own set of DoubleCheck
 * singletons.
 */
public final class DaggerFastOnboardingComponent implements FastOnboardingComponent {
  /**
   * Held for the life of the component so that accessors and inject methods can ask it again on
   * each call; nothing read from it is stored here, so forwarding calls return whatever the
   * dependencies return at that moment.
   */
  private final FastOnboardingDependencies fastOnboardingDependencies;

  /**
   * Self-reference assigned during field initialization, before the constructor body runs
   * initialize, so it is already set when initialize wraps it in InstanceFactory for the
   * fragment-builder factories.
   */
  private final DaggerFastOnboardingComponent fastOnboardingComponent = this;

  /**
   * Every Provider field below is null until initialize assigns it, and initialize is the only
   * method that writes to them; fields wrapped in DoubleCheck keep one instance per component,
   * while the others fetch or build a value on every get().
   */
  private Provider<PreferencesManager> providePreferencesManagerProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<LanguageDao> provideLanguageDaoProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<LanguageApi> provideLanguageApiProvider;

  private Provider<Context> provideContextProvider;

  private Provider<LanguageUseCase> provideLanguageUseCaseProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<SubscriptionsParamsProvider> provideSubscriptionsParamsProvider;

  /**
   * This provider and the five builder providers below it are read only by setOfFragmentBuilderOf,
   * which gathers their cached builders into the set passed to DefaultFragmentFactory.
   */
  private Provider<FragmentBuilder<?>> provideLanguageToLearnBuilderProvider;

  private Provider<FragmentBuilder<?>> provideChooseLanguageBuilderProvider;

  private Provider<FragmentBuilder<?>> provideThreeTrialsBuilderProvider;

  private Provider<FragmentBuilder<?>> provideChineseSubscriptionFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideSaleFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideLoadingBuilderProvider;

  /**
   * Holds a PageFactory built with no inputs; it is cached by DoubleCheck, so every injected
   * FastOnboardingFragment of this component receives the same PageFactory.
   */
  private Provider<PageFactory> pageFactoryProvider;

  private Provider<SaleInteractor> provideSaleInteractorProvider;

  private Provider<DeeplinkManager> provideDeeplinkManagerProvider;

  private Provider<PageFactory2> pageFactory2Provider;

  private Provider<OnboardingFeature> onboardingFeatureProvider;

  private Provider<FastOnboardingBindings> fastOnboardingBindingsProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<DeviceInfoUseCase> provideDeviceInfoUseCaseProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  private Provider<SessionController> provideSessionControllerProvider;

  private Provider<LocalNotificationOnboardingInteractor> provideLocalNotificationOnboardingInteractorProvider;

  private Provider<OnboardingApi> provideOnboardingApiProvider;

  private Provider<OnboardingRepositoryImpl> onboardingRepositoryImplProvider;

  /**
   * Typed as the OnboardingRepository interface but backed by the OnboardingRepositoryImpl factory
   * through a raw cast in initialize; that unchecked conversion is what the SuppressWarnings on
   * initialize covers.
   */
  private Provider<OnboardingRepository> bindOnboardingRepositoryProvider;

  private Provider<OnboardingInteractor> provideOnboardingInteractorProvider;

  private Provider<ClassicCoursesApi> provideClassicCoursesApiProvider;

  private Provider<OnboardingRecommendationsRepositoryImpl> onboardingRecommendationsRepositoryImplProvider;

  private Provider<OnboardingRecommendationsRepository> bindsRepositoryProvider;

  private Provider<OnboardingRecommendationsInteractorImpl> onboardingRecommendationsInteractorImplProvider;

  private Provider<L10nResourcesProvider> provideL10nResourcesProvider;

  /**
   * Passed to FastOnboardingFragment as a Provider rather than as an instance, so the fragment
   * decides when get() runs; because it is DoubleCheck-wrapped, every get() within this component
   * returns the same presenter.
   */
  private Provider<OnboardingPresenter> onboardingPresenterProvider;

  private Provider<CoursesDao> provideCoursesDaoProvider;

  private Provider<CoursesRepositoryImpl> coursesRepositoryImplProvider;

  private Provider<CoursesRepository> bindsCourseRepositoryProvider;

  private Provider<CourseProgressRepository> provideCourseProgressRepositoryProvider;

  /**
   * Recommendations presenter built through the module's provide method instead of a constructor
   * factory, and cached per component like the main presenter.
   */
  private Provider<OnboardingRecommendationsPresenter> providePresenterProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() from the calculating fragment builds a new presenter
   * from the shared interactor and error handler.
   */
  private Provider<OnboardingProgramCalculatingPresenter> onboardingProgramCalculatingPresenterProvider;

  /**
   * Also unscoped: each get() builds a new report presenter, while the interactor, error handler
   * and localisation provider it receives come from the other providers.
   */
  private Provider<OnboardingProgramReportPresenter> onboardingProgramReportPresenterProvider;

  /**
   * Always yields this component; the fragment-builder factories receive it so they can reach the
   * component when building fragments.
   */
  private Provider<FastOnboardingComponent> fastOnboardingComponentProvider;

  /**
   * Only the nested Factory calls this in the code shown. initialize must run here, because the
   * accessors and inject methods read provider fields directly and would hit null fields
   * otherwise.
   */
  private DaggerFastOnboardingComponent(FastOnboardingDependencies fastOnboardingDependenciesParam) {
    this.fastOnboardingDependencies = fastOnboardingDependenciesParam;
    initialize(fastOnboardingDependenciesParam);
  }

  /**
   * Each call returns a new Factory with no state; every create call on it builds an independent
   * component with separate cached singletons.
   */
  public static FastOnboardingComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Assignment order matters here: each create call captures the current value of the provider
   * fields it is given, so a provider must be assigned before any line that passes it along, or a
   * null would be captured. For example, the Context provider is assigned just before the
   * LanguageApi factory that consumes it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final FastOnboardingDependencies fastOnboardingDependenciesParam) {
    // Forwarding providers such as this one cache nothing, so each get() calls the matching method
    // on the dependencies and throws if that method returns null.
    this.provideLanguageDaoProvider = new LanguageDaoProvider(fastOnboardingDependenciesParam);
    this.provideContextProvider = new ContextProvider(fastOnboardingDependenciesParam);
    // DoubleCheck builds the LanguageApi on the first get() and returns the same instance
    // afterwards, so the API is created once per component from the Context provider.
    this.provideLanguageApiProvider = DoubleCheck.provider(FastOnboardingModule_ProvideLanguageApiFactory.create(provideContextProvider));
    // LanguageUseCase combines the DAO and API providers from the two preceding steps; the
    // provideLanguageUseCase accessor and the onboarding and recommendations interactors all read
    // this one cached provider and so share one instance.
    this.provideLanguageUseCaseProvider = DoubleCheck.provider(FastOnboardingModule_ProvideLanguageUseCaseFactory.create(provideLanguageDaoProvider, provideLanguageApiProvider));
    this.provideRemoteConfigUseCaseProvider = new RemoteConfigUseCaseProvider(fastOnboardingDependenciesParam);
    this.providePreferencesManagerProvider = new PreferencesManagerProvider(fastOnboardingDependenciesParam);
    this.provideSubscriptionsParamsProvider = DoubleCheck.provider(FastOnboardingModule_ProvideSubscriptionsParamsProviderFactory.create(provideRemoteConfigUseCaseProvider, providePreferencesManagerProvider));
    this.provideSessionControllerProvider = new SessionControllerProvider(fastOnboardingDependenciesParam);
    // OnboardingFeature depends on remote config and the session controller; it is cached so that
    // FastOnboardingBindings and the provideOnboardingFeature accessor see the same instance.
    this.onboardingFeatureProvider = DoubleCheck.provider(OnboardingFeature_Factory.create(provideRemoteConfigUseCaseProvider, provideSessionControllerProvider));
    this.provideRetrofitProvider = new RetrofitProvider(fastOnboardingDependenciesParam);
    // The Retrofit provider assigned one line above is the only input here; the cached
    // OnboardingApi then feeds both the onboarding repository and the recommendations repository.
    this.provideOnboardingApiProvider = DoubleCheck.provider(FastOnboardingModule_ProvideOnboardingApiFactory.create(provideRetrofitProvider));
    // The Impl factory itself is unscoped, so calling it directly would build a fresh repository
    // on every get(); only the interface-typed provider on the next line caches one.
    this.onboardingRepositoryImplProvider = OnboardingRepositoryImpl_Factory.create(providePreferencesManagerProvider, provideOnboardingApiProvider, provideRemoteConfigUseCaseProvider);
    // The raw cast lets a Provider of the Impl stand in for a Provider of the OnboardingRepository
    // interface; DoubleCheck then makes that interface binding a single shared instance.
    this.bindOnboardingRepositoryProvider = DoubleCheck.provider((Provider) onboardingRepositoryImplProvider);
    this.provideDeviceInfoUseCaseProvider = new DeviceInfoUseCaseProvider(fastOnboardingDependenciesParam);
    this.provideEventsLoggerProvider = new EventsLoggerProvider(fastOnboardingDependenciesParam);
    this.provideUserInteractorProvider = new UserInteractorProvider(fastOnboardingDependenciesParam);
    // Takes five providers, all assigned on earlier lines: the cached repository and language use
    // case, plus the forwarding device info, events logger and user interactor providers.
    this.provideOnboardingInteractorProvider = DoubleCheck.provider(FastOnboardingModule_ProvideOnboardingInteractorFactory.create(bindOnboardingRepositoryProvider, provideLanguageUseCaseProvider, provideDeviceInfoUseCaseProvider, provideEventsLoggerProvider, provideUserInteractorProvider));
    this.onboardingRecommendationsRepositoryImplProvider = OnboardingRecommendationsRepositoryImpl_Factory.create(provideOnboardingApiProvider);
    // Same pattern as the onboarding repository: the unscoped Impl factory is cast to the
    // interface type and wrapped so that the recommendations repository is shared.
    this.bindsRepositoryProvider = DoubleCheck.provider((Provider) onboardingRecommendationsRepositoryImplProvider);
    // The cached recommendations interactor is later passed, through raw casts, both to
    // OnboardingPresenter and to the recommendations presenter, so both hold the same instance.
    this.onboardingRecommendationsInteractorImplProvider = DoubleCheck.provider(OnboardingRecommendationsInteractorImpl_Factory.create(bindsRepositoryProvider, provideLanguageUseCaseProvider));
    this.provideErrorHandlerProvider = new ErrorHandlerProvider(fastOnboardingDependenciesParam);
    this.provideL10nResourcesProvider = new L10nResourcesProviderProvider(fastOnboardingDependenciesParam);
    this.provideLocalNotificationOnboardingInteractorProvider = new LocalNotificationOnboardingInteractorProvider(fastOnboardingDependenciesParam);
    // The main presenter takes ten providers; the recommendations interactor is cast because the
    // presenter's factory declares a different provider type than the Impl-typed field.
    this.onboardingPresenterProvider = DoubleCheck.provider(OnboardingPresenter_Factory.create(provideOnboardingInteractorProvider, (Provider) onboardingRecommendationsInteractorImplProvider, provideErrorHandlerProvider, provideL10nResourcesProvider, provideSessionControllerProvider, providePreferencesManagerProvider, provideEventsLoggerProvider, provideLocalNotificationOnboardingInteractorProvider, provideRemoteConfigUseCaseProvider, provideUserInteractorProvider));
    // Must be assigned before the six builder providers below, which each capture this field in
    // their create call.
    this.fastOnboardingComponentProvider = InstanceFactory.create(fastOnboardingComponent);
    this.provideLanguageToLearnBuilderProvider = DoubleCheck.provider(FastOnboardingModule_ProvideLanguageToLearnBuilderFactory.create(fastOnboardingComponentProvider));
    this.provideChooseLanguageBuilderProvider = DoubleCheck.provider(FastOnboardingModule_ProvideChooseLanguageBuilderFactory.create(fastOnboardingComponentProvider));
    this.provideThreeTrialsBuilderProvider = DoubleCheck.provider(FastOnboardingModule_ProvideThreeTrialsBuilderFactory.create(fastOnboardingComponentProvider));
    this.provideChineseSubscriptionFragmentBuilderProvider = DoubleCheck.provider(FastOnboardingModule_ProvideChineseSubscriptionFragmentBuilderFactory.create(fastOnboardingComponentProvider));
    this.provideSaleFragmentBuilderProvider = DoubleCheck.provider(FastOnboardingModule_ProvideSaleFragmentBuilderFactory.create(fastOnboardingComponentProvider));
    this.provideLoadingBuilderProvider = DoubleCheck.provider(FastOnboardingModule_ProvideLoadingBuilderFactory.create(fastOnboardingComponentProvider));
    // PageFactory_Factory.create() takes no providers, so the cached PageFactory depends on
    // nothing from the dependencies object.
    this.pageFactoryProvider = DoubleCheck.provider(PageFactory_Factory.create());
    this.provideSaleInteractorProvider = new SaleInteractorProvider(fastOnboardingDependenciesParam);
    this.provideDeeplinkManagerProvider = new DeeplinkManagerProvider(fastOnboardingDependenciesParam);
    // PageFactory2 draws on events logging, remote config, preferences, sales and deeplinks; only
    // the last two forwarding providers, assigned just above, are used by nothing else in this
    // method.
    this.pageFactory2Provider = DoubleCheck.provider(PageFactory2_Factory.create(provideEventsLoggerProvider, provideRemoteConfigUseCaseProvider, providePreferencesManagerProvider, provideSaleInteractorProvider, provideDeeplinkManagerProvider));
    // Both inputs are DoubleCheck-cached, so the bindings share their feature and interactor with
    // the provideOnboardingFeature and provideOnboardingInteractor accessors.
    this.fastOnboardingBindingsProvider = DoubleCheck.provider(FastOnboardingBindings_Factory.create(onboardingFeatureProvider, provideOnboardingInteractorProvider));
    this.provideClassicCoursesApiProvider = new ClassicCoursesApiProvider(fastOnboardingDependenciesParam);
    this.provideCoursesDaoProvider = new CoursesDaoProvider(fastOnboardingDependenciesParam);
    this.coursesRepositoryImplProvider = CoursesRepositoryImpl_Factory.create(provideClassicCoursesApiProvider, provideCoursesDaoProvider);
    // Cast-and-wrap as with the other repositories, so the recommendations presenter receives one
    // shared CoursesRepository built from the classic courses API and the courses DAO.
    this.bindsCourseRepositoryProvider = DoubleCheck.provider((Provider) coursesRepositoryImplProvider);
    this.provideCourseProgressRepositoryProvider = new CourseProgressRepositoryProvider(fastOnboardingDependenciesParam);
    // Assigned after the course repository and course progress providers it consumes; swapping
    // these lines would capture null fields.
    this.providePresenterProvider = DoubleCheck.provider(OnboardingRecommendationsModule_ProvidePresenterFactory.create((Provider) onboardingRecommendationsInteractorImplProvider, provideOnboardingInteractorProvider, bindsCourseRepositoryProvider, provideCourseProgressRepositoryProvider));
    // Left without DoubleCheck, so fragments using this provider get a new presenter per get().
    this.onboardingProgramCalculatingPresenterProvider = OnboardingProgramCalculatingPresenter_Factory.create(provideOnboardingInteractorProvider, provideErrorHandlerProvider);
    this.onboardingProgramReportPresenterProvider = OnboardingProgramReportPresenter_Factory.create(provideOnboardingInteractorProvider, provideErrorHandlerProvider, provideL10nResourcesProvider);
  }

  @Override
  public SessionController provideSessionController() {
    // Forwarding accessors like this one call the dependencies on every call;
    // checkNotNullFromComponent throws a NullPointerException when the dependency returns null
    // instead of passing the null on.
    return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideSessionController());
  }

  @Override
  public OnboardingCoordinator provideOnboardingCoordinator() {
    // OnboardingCoordinator, WorkManager, PayloadProvider, PayloadCollector, PaymentController,
    // PackageAnalyser and RemoteConfigHelper reach callers only through these accessors; no
    // provider field in initialize refers to them.
    return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideOnboardingCoordinator());
  }

  @Override
  public Context provideContext() {
    return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideContext());
  }

  @Override
  public WorkManager getWorkManager() {
    return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.getWorkManager());
  }

  @Override
  public LanguageUseCase provideLanguageUseCase() {
    // Unlike the forwarding accessors, this reads the cached provider, so the first call builds
    // the LanguageUseCase and later calls return that instance.
    return provideLanguageUseCaseProvider.get();
  }

  @Override
  public SubscriptionsParamsProvider provideSubscriptionsParamsProvider() {
    // Returns the cached SubscriptionsParamsProvider, built on first use from remote config and
    // preferences.
    return provideSubscriptionsParamsProvider.get();
  }

  @Override
  public PreferencesManager providePreferencesManager() {
    return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.providePreferencesManager());
  }

  @Override
  public PayloadProvider providePayloadProvider() {
    return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.providePayloadProvider());
  }

  @Override
  public UserInteractor provideUserInteractor() {
    return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideUserInteractor());
  }

  @Override
  public RemoteConfigHelper provideRemoteConfigHelper() {
    return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideRemoteConfigHelper());
  }

  @Override
  public SaleInteractor provideSaleInteractor() {
    return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideSaleInteractor());
  }

  @Override
  public PaymentController providePaymentController() {
    return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.providePaymentController());
  }

  @Override
  public L10nResourcesProvider provideL10nResourcesProvider() {
    // Goes to the dependencies directly rather than through the same-named provider field; both
    // paths end in the same dependency call with the same null check.
    return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideL10nResourcesProvider());
  }

  @Override
  public PackageAnalyser providePackageAnalyser() {
    return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.providePackageAnalyser());
  }

  @Override
  public EventsLogger provideEventsLogger() {
    return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideEventsLogger());
  }

  @Override
  public ErrorHandler provideErrorHandler() {
    return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideErrorHandler());
  }

  @Override
  public PayloadCollector providePayloadCollector() {
    return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.providePayloadCollector());
  }

  @Override
  public RemoteConfigUseCase provideRemoteConfigUseCase() {
    return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideRemoteConfigUseCase());
  }

  @Override
  public OnboardingFeature provideOnboardingFeature() {
    // Same cached instance that FastOnboardingBindings receives, since both read
    // onboardingFeatureProvider.
    return onboardingFeatureProvider.get();
  }

  @Override
  public OnboardingInteractor provideOnboardingInteractor() {
    // Same cached interactor the presenters, bindings and recommendations presenter receive.
    return provideOnboardingInteractorProvider.get();
  }

  @Override
  public RxBus provideRxBus() {
    // Fetched afresh on each call; injectFastOnboardingFragment makes its own separate call for
    // the RxBus it injects.
    return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideRxBus());
  }

  @Override
  public void inject(FastOnboardingFragment activity) {
    // Delegates to the private injector; the fragment's injected fields are set in place, and the
    // injector's return value is not used here.
    injectFastOnboardingFragment(activity);
  }

  @Override
  public void inject(OnboardingRecommendationsFragment fragment) {
    injectOnboardingRecommendationsFragment(fragment);
  }

  @Override
  public void inject(OnboardingProgramCalculatingFragment fragment) {
    injectOnboardingProgramCalculatingFragment(fragment);
  }

  @Override
  public void inject(OnboardingProgramReportFragment fragment) {
    injectOnboardingProgramReportFragment(fragment);
  }

  /**
   * Gathers the six cached builders into an immutable set; ImmutableSet.of keeps insertion order
   * and drops elements equal to earlier ones, so the set holds six builders only when none are
   * equal.
   */
  private Set<FragmentBuilder<?>> setOfFragmentBuilderOf() {
    return ImmutableSet.<FragmentBuilder<?>>of(provideLanguageToLearnBuilderProvider.get(), provideChooseLanguageBuilderProvider.get(), provideThreeTrialsBuilderProvider.get(), provideChineseSubscriptionFragmentBuilderProvider.get(), provideSaleFragmentBuilderProvider.get(), provideLoadingBuilderProvider.get());
  }

  /**
   * Builds a new DefaultFragmentFactory on every call, so each injected FastOnboardingFragment
   * gets its own factory while the builders inside it are shared across the component.
   */
  private DefaultFragmentFactory defaultFragmentFactory() {
    return new DefaultFragmentFactory(setOfFragmentBuilderOf());
  }

  /**
   * Fields are set in this order; if a dependency returns null, the null check throws partway
   * through and the fields after that step stay unset on the fragment.
   */
  private FastOnboardingFragment injectFastOnboardingFragment(FastOnboardingFragment instance) {
    // The provider itself is injected, not a presenter, so the presenter is only built when the
    // fragment first calls get().
    FastOnboardingFragment_MembersInjector.injectPresenterProvider(instance, onboardingPresenterProvider);
    FastOnboardingFragment_MembersInjector.injectRxBus(instance, Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideRxBus()));
    FastOnboardingFragment_MembersInjector.injectPreferencesManager(instance, Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.providePreferencesManager()));
    FastOnboardingFragment_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideEventsLogger()));
    // A fresh DefaultFragmentFactory per injection, built from the shared builder set.
    FastOnboardingFragment_MembersInjector.injectFragmentFactory(instance, defaultFragmentFactory());
    FastOnboardingFragment_MembersInjector.injectPageFactory(instance, pageFactoryProvider.get());
    FastOnboardingFragment_MembersInjector.injectPageFactory2(instance, pageFactory2Provider.get());
    FastOnboardingFragment_MembersInjector.injectBindings(instance, fastOnboardingBindingsProvider.get());
    FastOnboardingFragment_MembersInjector.injectOnboardingCoordinator(instance, Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideOnboardingCoordinator()));
    return instance;
  }

  private OnboardingRecommendationsFragment injectOnboardingRecommendationsFragment(OnboardingRecommendationsFragment instance) {
    // Injects the cached recommendations presenter provider, so every get() from any
    // recommendations fragment of this component returns the same presenter.
    OnboardingRecommendationsFragment_MembersInjector.injectPresenterProvider(instance, providePresenterProvider);
    OnboardingRecommendationsFragment_MembersInjector.injectOnboardingCoordinator(instance, Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideOnboardingCoordinator()));
    return instance;
  }

  private OnboardingProgramCalculatingFragment injectOnboardingProgramCalculatingFragment(OnboardingProgramCalculatingFragment instance) {
    // Injects the unscoped provider, so each get() in the fragment yields a new calculating
    // presenter.
    OnboardingProgramCalculatingFragment_MembersInjector.injectPresenterProvider(instance, onboardingProgramCalculatingPresenterProvider);
    return instance;
  }

  private OnboardingProgramReportFragment injectOnboardingProgramReportFragment(OnboardingProgramReportFragment instance) {
    // Also unscoped: each get() builds a new report presenter.
    OnboardingProgramReportFragment_MembersInjector.injectPresenterProvider(instance, onboardingProgramReportPresenterProvider);
    return instance;
  }

  /**
   * The only construction route exposed by factory(); it holds no state between create calls.
   */
  private static final class Factory implements FastOnboardingComponent.Factory {
    @Override
    public FastOnboardingComponent create(FastOnboardingDependencies fastOnboardingDependencies) {
      // A null dependencies argument throws here, before any component or provider is built.
      Preconditions.checkNotNull(fastOnboardingDependencies);
      return new DaggerFastOnboardingComponent(fastOnboardingDependencies);
    }
  }

  /**
   * Each nested provider class keeps the dependencies reference and forwards every get(),
   * rejecting null results; this one feeds the subscriptions params, the onboarding repository,
   * the main presenter and PageFactory2.
   */
  private static final class PreferencesManagerProvider implements Provider<PreferencesManager> {
    private final FastOnboardingDependencies fastOnboardingDependencies;

    PreferencesManagerProvider(FastOnboardingDependencies fastOnboardingDependencies) {
      this.fastOnboardingDependencies = fastOnboardingDependencies;
    }

    @Override
    public PreferencesManager get() {
      return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.providePreferencesManager());
    }
  }

  /**
   * Consumed by OnboardingPresenter and by the calculating and report presenter factories.
   */
  private static final class ErrorHandlerProvider implements Provider<ErrorHandler> {
    private final FastOnboardingDependencies fastOnboardingDependencies;

    ErrorHandlerProvider(FastOnboardingDependencies fastOnboardingDependencies) {
      this.fastOnboardingDependencies = fastOnboardingDependencies;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideErrorHandler());
    }
  }

  /**
   * Its only consumer in initialize is the LanguageUseCase factory.
   */
  private static final class LanguageDaoProvider implements Provider<LanguageDao> {
    private final FastOnboardingDependencies fastOnboardingDependencies;

    LanguageDaoProvider(FastOnboardingDependencies fastOnboardingDependencies) {
      this.fastOnboardingDependencies = fastOnboardingDependencies;
    }

    @Override
    public LanguageDao get() {
      return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideLanguageDao());
    }
  }

  /**
   * Its only consumer in initialize is the cached OnboardingApi factory.
   */
  private static final class RetrofitProvider implements Provider<Retrofit> {
    private final FastOnboardingDependencies fastOnboardingDependencies;

    RetrofitProvider(FastOnboardingDependencies fastOnboardingDependencies) {
      this.fastOnboardingDependencies = fastOnboardingDependencies;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideRetrofit());
    }
  }

  /**
   * Used in initialize only by the LanguageApi factory; the provideContext accessor calls the
   * dependencies directly instead.
   */
  private static final class ContextProvider implements Provider<Context> {
    private final FastOnboardingDependencies fastOnboardingDependencies;

    ContextProvider(FastOnboardingDependencies fastOnboardingDependencies) {
      this.fastOnboardingDependencies = fastOnboardingDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideContext());
    }
  }

  /**
   * Read by five consumers in initialize: subscriptions params, OnboardingFeature, the onboarding
   * repository, the main presenter and PageFactory2.
   */
  private static final class RemoteConfigUseCaseProvider implements Provider<RemoteConfigUseCase> {
    private final FastOnboardingDependencies fastOnboardingDependencies;

    RemoteConfigUseCaseProvider(FastOnboardingDependencies fastOnboardingDependencies) {
      this.fastOnboardingDependencies = fastOnboardingDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideRemoteConfigUseCase());
    }
  }

  /**
   * Used only by PageFactory2 in initialize; the provideSaleInteractor accessor forwards to the
   * dependencies directly.
   */
  private static final class SaleInteractorProvider implements Provider<SaleInteractor> {
    private final FastOnboardingDependencies fastOnboardingDependencies;

    SaleInteractorProvider(FastOnboardingDependencies fastOnboardingDependencies) {
      this.fastOnboardingDependencies = fastOnboardingDependencies;
    }

    @Override
    public SaleInteractor get() {
      return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideSaleInteractor());
    }
  }

  /**
   * Used only by PageFactory2.
   */
  private static final class DeeplinkManagerProvider implements Provider<DeeplinkManager> {
    private final FastOnboardingDependencies fastOnboardingDependencies;

    DeeplinkManagerProvider(FastOnboardingDependencies fastOnboardingDependencies) {
      this.fastOnboardingDependencies = fastOnboardingDependencies;
    }

    @Override
    public DeeplinkManager get() {
      return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideDeeplinkManager());
    }
  }

  /**
   * Feeds the onboarding interactor and the main presenter.
   */
  private static final class UserInteractorProvider implements Provider<UserInteractor> {
    private final FastOnboardingDependencies fastOnboardingDependencies;

    UserInteractorProvider(FastOnboardingDependencies fastOnboardingDependencies) {
      this.fastOnboardingDependencies = fastOnboardingDependencies;
    }

    @Override
    public UserInteractor get() {
      return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideUserInteractor());
    }
  }

  /**
   * Its only consumer is the onboarding interactor factory.
   */
  private static final class DeviceInfoUseCaseProvider implements Provider<DeviceInfoUseCase> {
    private final FastOnboardingDependencies fastOnboardingDependencies;

    DeviceInfoUseCaseProvider(FastOnboardingDependencies fastOnboardingDependencies) {
      this.fastOnboardingDependencies = fastOnboardingDependencies;
    }

    @Override
    public DeviceInfoUseCase get() {
      return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideDeviceInfoUseCase());
    }
  }

  /**
   * Feeds the onboarding interactor, the main presenter and PageFactory2.
   */
  private static final class EventsLoggerProvider implements Provider<EventsLogger> {
    private final FastOnboardingDependencies fastOnboardingDependencies;

    EventsLoggerProvider(FastOnboardingDependencies fastOnboardingDependencies) {
      this.fastOnboardingDependencies = fastOnboardingDependencies;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideEventsLogger());
    }
  }

  /**
   * Feeds OnboardingFeature and the main presenter.
   */
  private static final class SessionControllerProvider implements Provider<SessionController> {
    private final FastOnboardingDependencies fastOnboardingDependencies;

    SessionControllerProvider(FastOnboardingDependencies fastOnboardingDependencies) {
      this.fastOnboardingDependencies = fastOnboardingDependencies;
    }

    @Override
    public SessionController get() {
      return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideSessionController());
    }
  }

  /**
   * Its only consumer is the main presenter.
   */
  private static final class LocalNotificationOnboardingInteractorProvider implements Provider<LocalNotificationOnboardingInteractor> {
    private final FastOnboardingDependencies fastOnboardingDependencies;

    LocalNotificationOnboardingInteractorProvider(FastOnboardingDependencies fastOnboardingDependencies) {
      this.fastOnboardingDependencies = fastOnboardingDependencies;
    }

    @Override
    public LocalNotificationOnboardingInteractor get() {
      return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideLocalNotificationOnboardingInteractor());
    }
  }

  /**
   * Combined with the courses DAO provider to build the courses repository.
   */
  private static final class ClassicCoursesApiProvider implements Provider<ClassicCoursesApi> {
    private final FastOnboardingDependencies fastOnboardingDependencies;

    ClassicCoursesApiProvider(FastOnboardingDependencies fastOnboardingDependencies) {
      this.fastOnboardingDependencies = fastOnboardingDependencies;
    }

    @Override
    public ClassicCoursesApi get() {
      return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideClassicCoursesApi());
    }
  }

  /**
   * Feeds the main presenter and the report presenter.
   */
  private static final class L10nResourcesProviderProvider implements Provider<L10nResourcesProvider> {
    private final FastOnboardingDependencies fastOnboardingDependencies;

    L10nResourcesProviderProvider(FastOnboardingDependencies fastOnboardingDependencies) {
      this.fastOnboardingDependencies = fastOnboardingDependencies;
    }

    @Override
    public L10nResourcesProvider get() {
      return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideL10nResourcesProvider());
    }
  }

  /**
   * Second input of the courses repository factory, next to the classic courses API.
   */
  private static final class CoursesDaoProvider implements Provider<CoursesDao> {
    private final FastOnboardingDependencies fastOnboardingDependencies;

    CoursesDaoProvider(FastOnboardingDependencies fastOnboardingDependencies) {
      this.fastOnboardingDependencies = fastOnboardingDependencies;
    }

    @Override
    public CoursesDao get() {
      return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideCoursesDao());
    }
  }

  /**
   * Its only consumer is the recommendations presenter.
   */
  private static final class CourseProgressRepositoryProvider implements Provider<CourseProgressRepository> {
    private final FastOnboardingDependencies fastOnboardingDependencies;

    CourseProgressRepositoryProvider(FastOnboardingDependencies fastOnboardingDependencies) {
      this.fastOnboardingDependencies = fastOnboardingDependencies;
    }

    @Override
    public CourseProgressRepository get() {
      return Preconditions.checkNotNullFromComponent(fastOnboardingDependencies.provideCourseProgressRepository());
    }
  }
}
