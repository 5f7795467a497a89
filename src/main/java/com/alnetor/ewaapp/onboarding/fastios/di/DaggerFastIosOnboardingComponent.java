/*
 * Wires the objects of the fast onboarding flow from one FastIosOnboardingDependencies instance,
 * which is passed in through the nested Factory. The constructor stores the dependencies and calls
 * initialize once. initialize builds a chain of Provider objects in dependency order. Objects
 * owned by this component are wrapped in DoubleCheck, so each is created on its first get and
 * reused for the component's lifetime, while objects taken from the dependencies are fetched again
 * on each get. The interface accessors and the four inject methods read from these providers and
 * from the dependencies, and the inject methods hand presenters, factories and shared services to
 * fragments. A null returned by the dependencies shows up as a NullPointerException where it is
 * first used, not when the component is built.
 */
package com.alnetor.ewaapp.onboarding.fastios.di;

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
import com.alnetor.ewaapp.onboarding.fastios.data.repository.OnboardingRepositoryImpl;
import com.alnetor.ewaapp.onboarding.fastios.data.repository.OnboardingRepositoryImpl_Factory;
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor;
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingRepository;
import com.alnetor.ewaapp.onboarding.fastios.domain.feature.OnboardingFeature;
import com.alnetor.ewaapp.onboarding.fastios.domain.feature.OnboardingFeature_Factory;
import com.alnetor.ewaapp.onboarding.fastios.pages.PageFactory;
import com.alnetor.ewaapp.onboarding.fastios.pages.PageFactory2;
import com.alnetor.ewaapp.onboarding.fastios.pages.PageFactory2_Factory;
import com.alnetor.ewaapp.onboarding.fastios.pages.PageFactory_Factory;
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.calculating.OnboardingProgramCalculatingFragment;
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.calculating.OnboardingProgramCalculatingFragment_MembersInjector;
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.calculating.OnboardingProgramCalculatingPresenter;
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.calculating.OnboardingProgramCalculatingPresenter_Factory;
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.report.OnboardingProgramReportFragment;
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.report.OnboardingProgramReportFragment_MembersInjector;
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.report.OnboardingProgramReportPresenter;
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.report.OnboardingProgramReportPresenter_Factory;
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.OnboardingRecommendationsFragment;
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.OnboardingRecommendationsFragment_MembersInjector;
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.OnboardingRecommendationsPresenter;
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.data.OnboardingRecommendationsRepositoryImpl;
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.data.OnboardingRecommendationsRepositoryImpl_Factory;
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.di.OnboardingRecommendationsModule_ProvidePresenterFactory;
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.domain.OnboardingRecommendationsInteractorImpl;
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.domain.OnboardingRecommendationsInteractorImpl_Factory;
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.domain.OnboardingRecommendationsRepository;
import com.alnetor.ewaapp.onboarding.fastios.presentation.FastIosOnboardingBindings;
import com.alnetor.ewaapp.onboarding.fastios.presentation.FastIosOnboardingBindings_Factory;
import com.alnetor.ewaapp.onboarding.fastios.presentation.FastIosOnboardingFragment;
import com.alnetor.ewaapp.onboarding.fastios.presentation.FastIosOnboardingFragment_MembersInjector;
import com.alnetor.ewaapp.onboarding.fastios.presentation.OnboardingPresenter;
import com.alnetor.ewaapp.onboarding.fastios.presentation.OnboardingPresenter_Factory;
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
 * Each component object holds its own set of cached instances. Two components built from the same
 * dependencies share only what the dependencies return, not the presenters, repositories,
 * interactors or builders created here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerFastIosOnboardingComponent implements FastIosOnboardingComponent {
  // Self-reference set by the field initializer. Field initializers run before the constructor
  // body, so it is already non-null when initialize wraps it in an InstanceFactory for the
  // fragment builder providers.
  private final DaggerFastIosOnboardingComponent fastIosOnboardingComponent = this;

  private Provider<Context> provideContextProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<PreferencesManager> providePreferencesManagerProvider;

  private Provider<LanguageApi> provideLanguageApiProvider;

  private Provider<LanguageDao> provideLanguageDaoProvider;

  private Provider<LanguageUseCase> provideLanguageUseCaseProvider;

  private Provider<SubscriptionsParamsProvider> provideSubscriptionsParamsProvider;

  private Provider<SessionController> provideSessionControllerProvider;

  private Provider<OnboardingFeature> onboardingFeatureProvider;

  private Provider<OnboardingApi> provideOnboardingApiProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<OnboardingRepositoryImpl> onboardingRepositoryImplProvider;

  private Provider<OnboardingRepository> bindOnboardingRepositoryProvider;

  private Provider<DeviceInfoUseCase> provideDeviceInfoUseCaseProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<OnboardingInteractor> provideOnboardingInteractorProvider;

  private Provider<OnboardingRecommendationsRepositoryImpl> onboardingRecommendationsRepositoryImplProvider;

  private Provider<OnboardingRecommendationsRepository> bindsRepositoryProvider;

  private Provider<OnboardingRecommendationsInteractorImpl> onboardingRecommendationsInteractorImplProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<L10nResourcesProvider> provideL10nResourcesProvider;

  private Provider<LocalNotificationOnboardingInteractor> provideLocalNotificationOnboardingInteractorProvider;

  // Cached flag built from the user interactor and remote config providers. The DoubleCheck
  // wrapper computes the Boolean on its first get and returns that same value afterwards, so later
  // changes to either source do not reach it while this component lives.
  private Provider<Boolean> provideIsShowCustomErrorPopUpParamsProvider;

  private Provider<OnboardingPresenter> onboardingPresenterProvider;

  // Returns this component itself. It is handed to each of the six fragment builder factories so
  // the builders receive the component that owns them.
  private Provider<FastIosOnboardingComponent> fastIosOnboardingComponentProvider;

  private Provider<FragmentBuilder<?>> provideLanguageToLearnBuilderProvider;

  private Provider<FragmentBuilder<?>> provideChooseLanguageBuilderProvider;

  private Provider<FragmentBuilder<?>> provideThreeTrialsBuilderProvider;

  private Provider<FragmentBuilder<?>> provideChineseSubscriptionFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideSaleFragmentBuilderProvider;

  private Provider<FragmentBuilder<?>> provideLoadingBuilderProvider;

  private Provider<PageFactory> pageFactoryProvider;

  private Provider<SaleInteractor> provideSaleInteractorProvider;

  private Provider<DeeplinkManager> provideDeeplinkManagerProvider;

  private Provider<PageFactory2> pageFactory2Provider;

  private Provider<FastIosOnboardingBindings> fastIosOnboardingBindingsProvider;

  private Provider<ClassicCoursesApi> provideClassicCoursesApiProvider;

  private Provider<CoursesDao> provideCoursesDaoProvider;

  private Provider<CoursesRepositoryImpl> coursesRepositoryImplProvider;

  private Provider<CoursesRepository> bindsCourseRepositoryProvider;

  private Provider<CourseProgressRepository> provideCourseProgressRepositoryProvider;

  private Provider<OnboardingRecommendationsPresenter> providePresenterProvider;

  private Provider<OnboardingProgramCalculatingPresenter> onboardingProgramCalculatingPresenterProvider;

  private Provider<OnboardingProgramReportPresenter> onboardingProgramReportPresenterProvider;

  // Used directly by the accessors and inject methods on every call, without going through the
  // Provider wrappers. Each read therefore reflects whatever the dependencies return at that
  // moment.
  private final FastIosOnboardingDependencies fastIosOnboardingDependencies;

  // The field is stored before initialize runs, so the accessors work as soon as construction
  // ends. initialize takes the parameter rather than the field, and the provider wrappers keep
  // their own reference to it.
  private DaggerFastIosOnboardingComponent(FastIosOnboardingDependencies fastIosOnboardingDependenciesParam) {
    this.fastIosOnboardingDependencies = fastIosOnboardingDependenciesParam;
    initialize(fastIosOnboardingDependenciesParam);

  }

  // The only way to obtain a component, since the constructor is private. Factory.create
  // null-checks the dependencies before any provider is built.
  public static FastIosOnboardingComponent.Factory factory() {
    return new Factory();
  }

  // Builds a new Guava ImmutableSet of the six fragment builders on each call. The builders are
  // cached by their DoubleCheck providers, so every set holds the same builder objects.
  // ImmutableSet.of throws NullPointerException on a null element and keeps only the first of
  // equal elements, so two builders that compare equal would collapse into one entry.
  @SuppressWarnings("rawtypes")
  private Set<FragmentBuilder<?>> setOfFragmentBuilderOf() {
    return ImmutableSet.<FragmentBuilder<?>>of(provideLanguageToLearnBuilderProvider.get(), provideChooseLanguageBuilderProvider.get(), provideThreeTrialsBuilderProvider.get(), provideChineseSubscriptionFragmentBuilderProvider.get(), provideSaleFragmentBuilderProvider.get(), provideLoadingBuilderProvider.get());
  }

  // Returns a fresh DefaultFragmentFactory per call, so each FastIosOnboardingFragment injection
  // gets its own factory object wrapping the shared, cached builders.
  private DefaultFragmentFactory defaultFragmentFactory() {
    return new DefaultFragmentFactory(setOfFragmentBuilderOf());
  }

  // Assignment order matters. Each create call and each DoubleCheck wrapper captures the provider
  // values passed in at that moment, so a field must be assigned before it is used as an argument;
  // reading one that is still null would hand the factory a null provider. DoubleCheck defers
  // building the wrapped object until its first get.
  @SuppressWarnings("unchecked")
  private void initialize(final FastIosOnboardingDependencies fastIosOnboardingDependenciesParam) {
    this.provideContextProvider = new ContextProvider(fastIosOnboardingDependenciesParam);
    this.provideRemoteConfigUseCaseProvider = new RemoteConfigUseCaseProvider(fastIosOnboardingDependenciesParam);
    this.providePreferencesManagerProvider = new PreferencesManagerProvider(fastIosOnboardingDependenciesParam);
    this.provideLanguageDaoProvider = new LanguageDaoProvider(fastIosOnboardingDependenciesParam);
    // This field is declared before the DAO field but assigned after it; only assignment order
    // counts. The Context is read through its provider when the cached language API is first
    // built.
    this.provideLanguageApiProvider = DoubleCheck.provider(FastIosOnboardingModule_ProvideLanguageApiFactory.create(provideContextProvider));
    // One LanguageUseCase per component, shared by the onboarding interactor, the recommendations
    // interactor and the provideLanguageUseCase accessor.
    this.provideLanguageUseCaseProvider = DoubleCheck.provider(FastIosOnboardingModule_ProvideLanguageUseCaseFactory.create(provideLanguageDaoProvider, provideLanguageApiProvider));
    // Cached, and read only through the provideSubscriptionsParamsProvider accessor.
    this.provideSubscriptionsParamsProvider = DoubleCheck.provider(FastIosOnboardingModule_ProvideSubscriptionsParamsProviderFactory.create(provideRemoteConfigUseCaseProvider, providePreferencesManagerProvider));
    this.provideSessionControllerProvider = new SessionControllerProvider(fastIosOnboardingDependenciesParam);
    // One OnboardingFeature per component, shared by the bindings and the provideOnboardingFeature
    // accessor.
    this.onboardingFeatureProvider = DoubleCheck.provider(OnboardingFeature_Factory.create(provideRemoteConfigUseCaseProvider, provideSessionControllerProvider));
    this.provideRetrofitProvider = new RetrofitProvider(fastIosOnboardingDependenciesParam);
    // Retrofit is fetched from the dependencies when the onboarding API is first built. The API is
    // then cached and shared by both onboarding repositories.
    this.provideOnboardingApiProvider = DoubleCheck.provider(FastIosOnboardingModule_ProvideOnboardingApiFactory.create(provideRetrofitProvider));
    // The implementation factory is not cached itself. The next line wraps it, cast to the
    // repository interface type, so one repository instance per component is what the onboarding
    // interactor receives.
    this.onboardingRepositoryImplProvider = OnboardingRepositoryImpl_Factory.create(providePreferencesManagerProvider, provideOnboardingApiProvider, provideRemoteConfigUseCaseProvider);
    this.bindOnboardingRepositoryProvider = DoubleCheck.provider((Provider) onboardingRepositoryImplProvider);
    this.provideDeviceInfoUseCaseProvider = new DeviceInfoUseCaseProvider(fastIosOnboardingDependenciesParam);
    this.provideEventsLoggerProvider = new EventsLoggerProvider(fastIosOnboardingDependenciesParam);
    this.provideUserInteractorProvider = new UserInteractorProvider(fastIosOnboardingDependenciesParam);
    // One interactor per component. The onboarding presenter, the bindings, the recommendations
    // presenter, the calculating and report presenters and the accessor all share it, so any state
    // it holds is seen by every onboarding page in this component.
    this.provideOnboardingInteractorProvider = DoubleCheck.provider(FastIosOnboardingModule_ProvideOnboardingInteractorFactory.create(bindOnboardingRepositoryProvider, provideLanguageUseCaseProvider, provideDeviceInfoUseCaseProvider, provideEventsLoggerProvider, provideUserInteractorProvider));
    // Same pattern as the onboarding repository: an uncached implementation factory wrapped once
    // in DoubleCheck under the interface type.
    this.onboardingRecommendationsRepositoryImplProvider = OnboardingRecommendationsRepositoryImpl_Factory.create(provideOnboardingApiProvider);
    this.bindsRepositoryProvider = DoubleCheck.provider((Provider) onboardingRecommendationsRepositoryImplProvider);
    // Cached, then passed with a raw cast to both the onboarding presenter and the recommendations
    // presenter, so both work with the same interactor object.
    this.onboardingRecommendationsInteractorImplProvider = DoubleCheck.provider(OnboardingRecommendationsInteractorImpl_Factory.create(bindsRepositoryProvider, provideLanguageUseCaseProvider));
    this.provideErrorHandlerProvider = new ErrorHandlerProvider(fastIosOnboardingDependenciesParam);
    this.provideL10nResourcesProvider = new L10nResourcesProviderProvider(fastIosOnboardingDependenciesParam);
    this.provideLocalNotificationOnboardingInteractorProvider = new LocalNotificationOnboardingInteractorProvider(fastIosOnboardingDependenciesParam);
    this.provideIsShowCustomErrorPopUpParamsProvider = DoubleCheck.provider(FastIosOnboardingModule_ProvideIsShowCustomErrorPopUpParamsFactory.create(provideUserInteractorProvider, provideRemoteConfigUseCaseProvider));
    // Cached, so every get on the presenter provider handed to FastIosOnboardingFragment returns
    // the same presenter. This holds even for different fragment instances injected by this
    // component.
    this.onboardingPresenterProvider = DoubleCheck.provider(OnboardingPresenter_Factory.create(provideOnboardingInteractorProvider, (Provider) onboardingRecommendationsInteractorImplProvider, provideErrorHandlerProvider, provideL10nResourcesProvider, provideSessionControllerProvider, provideEventsLoggerProvider, provideLocalNotificationOnboardingInteractorProvider, provideRemoteConfigUseCaseProvider, provideUserInteractorProvider, provideIsShowCustomErrorPopUpParamsProvider));
    // Wraps the self-reference as a provider, so the builders below get the component without
    // needing it fully set up yet.
    this.fastIosOnboardingComponentProvider = InstanceFactory.create(fastIosOnboardingComponent);
    // Each of the six fragment builders is created on first get and then reused.
    // setOfFragmentBuilderOf reads all six.
    this.provideLanguageToLearnBuilderProvider = DoubleCheck.provider(FastIosOnboardingModule_ProvideLanguageToLearnBuilderFactory.create(fastIosOnboardingComponentProvider));
    this.provideChooseLanguageBuilderProvider = DoubleCheck.provider(FastIosOnboardingModule_ProvideChooseLanguageBuilderFactory.create(fastIosOnboardingComponentProvider));
    this.provideThreeTrialsBuilderProvider = DoubleCheck.provider(FastIosOnboardingModule_ProvideThreeTrialsBuilderFactory.create(fastIosOnboardingComponentProvider));
    this.provideChineseSubscriptionFragmentBuilderProvider = DoubleCheck.provider(FastIosOnboardingModule_ProvideChineseSubscriptionFragmentBuilderFactory.create(fastIosOnboardingComponentProvider));
    this.provideSaleFragmentBuilderProvider = DoubleCheck.provider(FastIosOnboardingModule_ProvideSaleFragmentBuilderFactory.create(fastIosOnboardingComponentProvider));
    this.provideLoadingBuilderProvider = DoubleCheck.provider(FastIosOnboardingModule_ProvideLoadingBuilderFactory.create(fastIosOnboardingComponentProvider));
    // The page factory takes no inputs and is cached like the others.
    this.pageFactoryProvider = DoubleCheck.provider(PageFactory_Factory.create());
    this.provideSaleInteractorProvider = new SaleInteractorProvider(fastIosOnboardingDependenciesParam);
    this.provideDeeplinkManagerProvider = new DeeplinkManagerProvider(fastIosOnboardingDependenciesParam);
    // The second page factory reads remote config, preferences, sales and deeplinks. The latter
    // two come only from the dependencies and are fetched through their providers.
    this.pageFactory2Provider = DoubleCheck.provider(PageFactory2_Factory.create(provideRemoteConfigUseCaseProvider, providePreferencesManagerProvider, provideSaleInteractorProvider, provideDeeplinkManagerProvider));
    // The bindings combine the cached feature and the cached interactor, so they see the same
    // instances as the accessors.
    this.fastIosOnboardingBindingsProvider = DoubleCheck.provider(FastIosOnboardingBindings_Factory.create(onboardingFeatureProvider, provideOnboardingInteractorProvider));
    this.provideClassicCoursesApiProvider = new ClassicCoursesApiProvider(fastIosOnboardingDependenciesParam);
    this.provideCoursesDaoProvider = new CoursesDaoProvider(fastIosOnboardingDependenciesParam);
    // Courses repository wiring, cached in the same way. Its only consumer is the recommendations
    // presenter.
    this.coursesRepositoryImplProvider = CoursesRepositoryImpl_Factory.create(provideClassicCoursesApiProvider, provideCoursesDaoProvider);
    this.bindsCourseRepositoryProvider = DoubleCheck.provider((Provider) coursesRepositoryImplProvider);
    this.provideCourseProgressRepositoryProvider = new CourseProgressRepositoryProvider(fastIosOnboardingDependenciesParam);
    // Cached: every get returns the same recommendations presenter, built from the shared
    // recommendations interactor, the onboarding interactor, the courses repository and the course
    // progress repository.
    this.providePresenterProvider = DoubleCheck.provider(OnboardingRecommendationsModule_ProvidePresenterFactory.create((Provider) onboardingRecommendationsInteractorImplProvider, provideOnboardingInteractorProvider, bindsCourseRepositoryProvider, provideCourseProgressRepositoryProvider));
    // Not wrapped in DoubleCheck, so no instance is kept here. Each get asks the factory again,
    // and the error handler is read from the dependencies on each such call.
    this.onboardingProgramCalculatingPresenterProvider = OnboardingProgramCalculatingPresenter_Factory.create(provideOnboardingInteractorProvider, provideErrorHandlerProvider);
    // Also uncached; besides the interactor and error handler, it reads the localisation resources
    // provider from the dependencies.
    this.onboardingProgramReportPresenterProvider = OnboardingProgramReportPresenter_Factory.create(provideOnboardingInteractorProvider, provideErrorHandlerProvider, provideL10nResourcesProvider);
  }

  // Reads the dependencies on every call and caches nothing. checkNotNullFromComponent throws
  // NullPointerException if the dependencies return null.
  @Override
  public SessionController provideSessionController() {
    return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideSessionController());
  }

  @Override
  public OnboardingCoordinator provideOnboardingCoordinator() {
    return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideOnboardingCoordinator());
  }

  @Override
  public Context provideContext() {
    return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideContext());
  }

  @Override
  public WorkManager getWorkManager() {
    return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.getWorkManager());
  }

  // Unlike the pass-through accessors, this one returns the component's own cached
  // LanguageUseCase, the same object the interactors use.
  @Override
  public LanguageUseCase provideLanguageUseCase() {
    return provideLanguageUseCaseProvider.get();
  }

  @Override
  public SubscriptionsParamsProvider provideSubscriptionsParamsProvider() {
    // The cached instance; the first call builds it from remote config and preferences.
    return provideSubscriptionsParamsProvider.get();
  }

  @Override
  public PreferencesManager providePreferencesManager() {
    return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.providePreferencesManager());
  }

  @Override
  public PayloadProvider providePayloadProvider() {
    return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.providePayloadProvider());
  }

  @Override
  public UserInteractor provideUserInteractor() {
    return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideUserInteractor());
  }

  @Override
  public RemoteConfigHelper provideRemoteConfigHelper() {
    return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideRemoteConfigHelper());
  }

  @Override
  public SaleInteractor provideSaleInteractor() {
    return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideSaleInteractor());
  }

  @Override
  public PaymentController providePaymentController() {
    return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.providePaymentController());
  }

  // Goes straight to the dependencies rather than through the localisation provider field. Both
  // paths end at the same dependency method.
  @Override
  public L10nResourcesProvider provideL10nResourcesProvider() {
    return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideL10nResourcesProvider());
  }

  @Override
  public PackageAnalyser providePackageAnalyser() {
    return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.providePackageAnalyser());
  }

  @Override
  public EventsLogger provideEventsLogger() {
    return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideEventsLogger());
  }

  @Override
  public ErrorHandler provideErrorHandler() {
    return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideErrorHandler());
  }

  @Override
  public PayloadCollector providePayloadCollector() {
    return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.providePayloadCollector());
  }

  @Override
  public RemoteConfigUseCase provideRemoteConfigUseCase() {
    return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideRemoteConfigUseCase());
  }

  @Override
  public OnboardingFeature provideOnboardingFeature() {
    // Returns the cached feature that the bindings also hold.
    return onboardingFeatureProvider.get();
  }

  @Override
  public OnboardingInteractor provideOnboardingInteractor() {
    // Returns the cached interactor shared by all presenters of this component.
    return provideOnboardingInteractorProvider.get();
  }

  @Override
  public RxBus provideRxBus() {
    // Fetched fresh from the dependencies. The fragment injection reads it in the same way.
    return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideRxBus());
  }

  @Override
  public void inject(FastIosOnboardingFragment fragment) {
    // Each call overwrites the fragment's injected members. Calling it again on one fragment gives
    // the same cached presenter, a new fragment factory and fresh reads from the dependencies.
    injectFastIosOnboardingFragment(fragment);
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

  // The presenter arrives as a Provider, so the fragment can obtain it later. RxBus, preferences,
  // events logger and coordinator are fetched from the dependencies right now, so the dependencies
  // must be able to supply them at injection time.
  private FastIosOnboardingFragment injectFastIosOnboardingFragment(FastIosOnboardingFragment instance) {
    FastIosOnboardingFragment_MembersInjector.injectPresenterProvider(instance, onboardingPresenterProvider);
    FastIosOnboardingFragment_MembersInjector.injectRxBus(instance, Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideRxBus()));
    FastIosOnboardingFragment_MembersInjector.injectPreferencesManager(instance, Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.providePreferencesManager()));
    FastIosOnboardingFragment_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideEventsLogger()));
    // Builds a new fragment factory for this fragment; the six builders inside it are the shared
    // cached ones.
    FastIosOnboardingFragment_MembersInjector.injectFragmentFactory(instance, defaultFragmentFactory());
    // Both page factories and the bindings are resolved immediately, creating them on the first
    // injection if needed.
    FastIosOnboardingFragment_MembersInjector.injectPageFactory(instance, pageFactoryProvider.get());
    FastIosOnboardingFragment_MembersInjector.injectPageFactory2(instance, pageFactory2Provider.get());
    FastIosOnboardingFragment_MembersInjector.injectBindings(instance, fastIosOnboardingBindingsProvider.get());
    FastIosOnboardingFragment_MembersInjector.injectOnboardingCoordinator(instance, Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideOnboardingCoordinator()));
    return instance;
  }

  // The recommendations fragment gets the cached presenter provider and a coordinator read from
  // the dependencies at injection time.
  private OnboardingRecommendationsFragment injectOnboardingRecommendationsFragment(OnboardingRecommendationsFragment instance) {
    OnboardingRecommendationsFragment_MembersInjector.injectPresenterProvider(instance, providePresenterProvider);
    OnboardingRecommendationsFragment_MembersInjector.injectOnboardingCoordinator(instance, Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideOnboardingCoordinator()));
    return instance;
  }

  // Receives the uncached presenter provider, so each get the fragment makes goes back to the
  // presenter factory.
  private OnboardingProgramCalculatingFragment injectOnboardingProgramCalculatingFragment(OnboardingProgramCalculatingFragment instance) {
    OnboardingProgramCalculatingFragment_MembersInjector.injectPresenterProvider(instance, onboardingProgramCalculatingPresenterProvider);
    return instance;
  }

  // Same arrangement as the calculating fragment, with the uncached report presenter provider.
  private OnboardingProgramReportFragment injectOnboardingProgramReportFragment(OnboardingProgramReportFragment instance) {
    OnboardingProgramReportFragment_MembersInjector.injectPresenterProvider(instance, onboardingProgramReportPresenterProvider);
    return instance;
  }

  // Creates a component from the dependencies.
  private static final class Factory implements FastIosOnboardingComponent.Factory {
    @Override
    public FastIosOnboardingComponent create(FastIosOnboardingDependencies fastIosOnboardingDependencies) {
      // Rejects null dependencies with NullPointerException before any provider is built, because
      // every provider wrapper and accessor depends on them.
      Preconditions.checkNotNull(fastIosOnboardingDependencies);
      return new DaggerFastIosOnboardingComponent(fastIosOnboardingDependencies);
    }
  }

  // Reads the Context from the dependencies on each get, with no caching. Its only consumer is the
  // cached LanguageApi provider.
  private static final class ContextProvider implements Provider<Context> {
    private final FastIosOnboardingDependencies fastIosOnboardingDependencies;

    ContextProvider(FastIosOnboardingDependencies fastIosOnboardingDependencies) {
      this.fastIosOnboardingDependencies = fastIosOnboardingDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideContext());
    }
  }

  // Re-reads remote config on each get. Its consumers are the subscriptions params, the onboarding
  // feature, the onboarding repository, the error pop-up flag, the onboarding presenter and the
  // second page factory.
  private static final class RemoteConfigUseCaseProvider implements Provider<RemoteConfigUseCase> {
    private final FastIosOnboardingDependencies fastIosOnboardingDependencies;

    RemoteConfigUseCaseProvider(FastIosOnboardingDependencies fastIosOnboardingDependencies) {
      this.fastIosOnboardingDependencies = fastIosOnboardingDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideRemoteConfigUseCase());
    }
  }

  // Re-reads preferences on each get. It feeds the subscriptions params, the onboarding repository
  // and the second page factory, while the accessor and fragment injection call the dependencies
  // directly.
  private static final class PreferencesManagerProvider implements Provider<PreferencesManager> {
    private final FastIosOnboardingDependencies fastIosOnboardingDependencies;

    PreferencesManagerProvider(FastIosOnboardingDependencies fastIosOnboardingDependencies) {
      this.fastIosOnboardingDependencies = fastIosOnboardingDependencies;
    }

    @Override
    public PreferencesManager get() {
      return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.providePreferencesManager());
    }
  }

  // Consumed only when the cached LanguageUseCase is first built.
  private static final class LanguageDaoProvider implements Provider<LanguageDao> {
    private final FastIosOnboardingDependencies fastIosOnboardingDependencies;

    LanguageDaoProvider(FastIosOnboardingDependencies fastIosOnboardingDependencies) {
      this.fastIosOnboardingDependencies = fastIosOnboardingDependencies;
    }

    @Override
    public LanguageDao get() {
      return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideLanguageDao());
    }
  }

  // Feeds the onboarding feature and the onboarding presenter. The provideSessionController
  // accessor bypasses it and calls the dependencies itself.
  private static final class SessionControllerProvider implements Provider<SessionController> {
    private final FastIosOnboardingDependencies fastIosOnboardingDependencies;

    SessionControllerProvider(FastIosOnboardingDependencies fastIosOnboardingDependencies) {
      this.fastIosOnboardingDependencies = fastIosOnboardingDependencies;
    }

    @Override
    public SessionController get() {
      return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideSessionController());
    }
  }

  // Used only when the cached onboarding API is built. An error from the dependencies here would
  // surface on first use of either onboarding repository.
  private static final class RetrofitProvider implements Provider<Retrofit> {
    private final FastIosOnboardingDependencies fastIosOnboardingDependencies;

    RetrofitProvider(FastIosOnboardingDependencies fastIosOnboardingDependencies) {
      this.fastIosOnboardingDependencies = fastIosOnboardingDependencies;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideRetrofit());
    }
  }

  // Consumed only by the cached onboarding interactor.
  private static final class DeviceInfoUseCaseProvider implements Provider<DeviceInfoUseCase> {
    private final FastIosOnboardingDependencies fastIosOnboardingDependencies;

    DeviceInfoUseCaseProvider(FastIosOnboardingDependencies fastIosOnboardingDependencies) {
      this.fastIosOnboardingDependencies = fastIosOnboardingDependencies;
    }

    @Override
    public DeviceInfoUseCase get() {
      return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideDeviceInfoUseCase());
    }
  }

  // Feeds the onboarding interactor and onboarding presenter. Fragment injection and the accessor
  // fetch the logger from the dependencies directly.
  private static final class EventsLoggerProvider implements Provider<EventsLogger> {
    private final FastIosOnboardingDependencies fastIosOnboardingDependencies;

    EventsLoggerProvider(FastIosOnboardingDependencies fastIosOnboardingDependencies) {
      this.fastIosOnboardingDependencies = fastIosOnboardingDependencies;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideEventsLogger());
    }
  }

  // Feeds the onboarding interactor, the error pop-up flag and the onboarding presenter.
  private static final class UserInteractorProvider implements Provider<UserInteractor> {
    private final FastIosOnboardingDependencies fastIosOnboardingDependencies;

    UserInteractorProvider(FastIosOnboardingDependencies fastIosOnboardingDependencies) {
      this.fastIosOnboardingDependencies = fastIosOnboardingDependencies;
    }

    @Override
    public UserInteractor get() {
      return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideUserInteractor());
    }
  }

  // Consumed by the cached onboarding presenter and by the two uncached presenters, which read it
  // each time their provider's get is called.
  private static final class ErrorHandlerProvider implements Provider<ErrorHandler> {
    private final FastIosOnboardingDependencies fastIosOnboardingDependencies;

    ErrorHandlerProvider(FastIosOnboardingDependencies fastIosOnboardingDependencies) {
      this.fastIosOnboardingDependencies = fastIosOnboardingDependencies;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideErrorHandler());
    }
  }

  // Feeds the onboarding presenter and the report presenter.
  private static final class L10nResourcesProviderProvider implements Provider<L10nResourcesProvider> {
    private final FastIosOnboardingDependencies fastIosOnboardingDependencies;

    L10nResourcesProviderProvider(FastIosOnboardingDependencies fastIosOnboardingDependencies) {
      this.fastIosOnboardingDependencies = fastIosOnboardingDependencies;
    }

    @Override
    public L10nResourcesProvider get() {
      return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideL10nResourcesProvider());
    }
  }

  // Consumed only by the cached onboarding presenter.
  private static final class LocalNotificationOnboardingInteractorProvider implements Provider<LocalNotificationOnboardingInteractor> {
    private final FastIosOnboardingDependencies fastIosOnboardingDependencies;

    LocalNotificationOnboardingInteractorProvider(FastIosOnboardingDependencies fastIosOnboardingDependencies) {
      this.fastIosOnboardingDependencies = fastIosOnboardingDependencies;
    }

    @Override
    public LocalNotificationOnboardingInteractor get() {
      return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideLocalNotificationOnboardingInteractor());
    }
  }

  // Feeds the second page factory. The provideSaleInteractor accessor reads the dependencies
  // directly.
  private static final class SaleInteractorProvider implements Provider<SaleInteractor> {
    private final FastIosOnboardingDependencies fastIosOnboardingDependencies;

    SaleInteractorProvider(FastIosOnboardingDependencies fastIosOnboardingDependencies) {
      this.fastIosOnboardingDependencies = fastIosOnboardingDependencies;
    }

    @Override
    public SaleInteractor get() {
      return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideSaleInteractor());
    }
  }

  // Consumed only by the second page factory.
  private static final class DeeplinkManagerProvider implements Provider<DeeplinkManager> {
    private final FastIosOnboardingDependencies fastIosOnboardingDependencies;

    DeeplinkManagerProvider(FastIosOnboardingDependencies fastIosOnboardingDependencies) {
      this.fastIosOnboardingDependencies = fastIosOnboardingDependencies;
    }

    @Override
    public DeeplinkManager get() {
      return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideDeeplinkManager());
    }
  }

  // Together with the courses DAO provider, it feeds the courses repository that is cached under
  // its interface type.
  private static final class ClassicCoursesApiProvider implements Provider<ClassicCoursesApi> {
    private final FastIosOnboardingDependencies fastIosOnboardingDependencies;

    ClassicCoursesApiProvider(FastIosOnboardingDependencies fastIosOnboardingDependencies) {
      this.fastIosOnboardingDependencies = fastIosOnboardingDependencies;
    }

    @Override
    public ClassicCoursesApi get() {
      return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideClassicCoursesApi());
    }
  }

  // Read when the cached courses repository is first built.
  private static final class CoursesDaoProvider implements Provider<CoursesDao> {
    private final FastIosOnboardingDependencies fastIosOnboardingDependencies;

    CoursesDaoProvider(FastIosOnboardingDependencies fastIosOnboardingDependencies) {
      this.fastIosOnboardingDependencies = fastIosOnboardingDependencies;
    }

    @Override
    public CoursesDao get() {
      return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideCoursesDao());
    }
  }

  // Consumed only by the cached recommendations presenter.
  private static final class CourseProgressRepositoryProvider implements Provider<CourseProgressRepository> {
    private final FastIosOnboardingDependencies fastIosOnboardingDependencies;

    CourseProgressRepositoryProvider(FastIosOnboardingDependencies fastIosOnboardingDependencies) {
      this.fastIosOnboardingDependencies = fastIosOnboardingDependencies;
    }

    @Override
    public CourseProgressRepository get() {
      return Preconditions.checkNotNullFromComponent(fastIosOnboardingDependencies.provideCourseProgressRepository());
    }
  }
}
