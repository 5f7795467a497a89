/*
 * Wires the duels game screens. A one-time pass over Dagger providers builds the graph, which then
 * serves the activity, three fragments and the accessor methods. Outside objects come from three
 * sources given to the factory: DuelsGameDependencies, InterceptorProvider and
 * CertificatePinnerProvider. Small nested classes adapt each source into a Provider. These
 * adapters feed an OkHttp client, a websocket controller, the repository and the duels game
 * interactor, which in turn feed the presenters. Providers wrapped in DoubleCheck keep one
 * instance per component, the rest build afresh on each get.
 */
package com.alnetor.ewaapp.games.duelsgame.di;

import android.content.Context;

import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.arch.base.DefaultFragmentFactory_Factory;
import com.alnetor.arch.base.FragmentBuilder;
import com.alnetor.commonui.games.restrictions.GameRestriction;
import com.alnetor.commonui.games.restrictions.RestrictionCounter;
import com.alnetor.commonui.games.restrictions.RestrictionCounter_Factory;
import com.alnetor.commonui.games.restrictions.RestrictionCounter_GameTypeAssistedFactory_Impl;
import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.di.network.providers.CertificatePinnerProvider;
import com.alnetor.ewa_core.di.network.providers.EndpointProvider;
import com.alnetor.ewa_core.di.network.providers.InterceptorProvider;
import com.alnetor.ewa_core.domain.User;
import com.alnetor.ewa_core.network.OkHttpTrustMaker;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.di.providers.endpoint.DuelsEndpointProvider;
import com.alnetor.ewaapp.di.providers.endpoint.DuelsEndpointProvider_Factory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.games.duelsgame.data.DuelsGameRepositoryImpl;
import com.alnetor.ewaapp.games.duelsgame.data.DuelsGameRepositoryImpl_Factory;
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameInteractor;
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameRepository;
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsNetworkController;
import com.alnetor.ewaapp.games.duelsgame.presentation.DuelsGameActivity;
import com.alnetor.ewaapp.games.duelsgame.presentation.DuelsGameActivity_MembersInjector;
import com.alnetor.ewaapp.games.duelsgame.presentation.challenge.ChallengeDuelFragment;
import com.alnetor.ewaapp.games.duelsgame.presentation.challenge.ChallengeDuelFragment_MembersInjector;
import com.alnetor.ewaapp.games.duelsgame.presentation.challenge.ChallengeDuelPresenter;
import com.alnetor.ewaapp.games.duelsgame.presentation.challenge.ChallengeDuelPresenter_Factory;
import com.alnetor.ewaapp.games.duelsgame.presentation.result.ResultDuelFragment;
import com.alnetor.ewaapp.games.duelsgame.presentation.result.ResultDuelFragment_MembersInjector;
import com.alnetor.ewaapp.games.duelsgame.presentation.result.ResultDuelPresenter;
import com.alnetor.ewaapp.games.duelsgame.presentation.result.ResultDuelPresenter_Factory;
import com.alnetor.ewaapp.games.duelsgame.presentation.search.SearchDuelFragment;
import com.alnetor.ewaapp.games.duelsgame.presentation.search.SearchDuelFragment_MembersInjector;
import com.alnetor.ewaapp.games.duelsgame.presentation.search.SearchDuelPresenter;
import com.alnetor.ewaapp.games.duelsgame.presentation.search.SearchDuelPresenter_Factory;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.rate.ShowRateRepository;
import com.alnetor.ewaapp.rate.ShowRateRepository_Factory;
import com.alnetor.ewaapp.rate.TimeToShowRate;
import com.alnetor.ewaapp.share.ShareContent;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper_Factory;
import com.alnetor.remoteconfig.RemoteConfigUseCase;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import io.reactivex.Flowable;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerDuelsGameComponent implements DuelsGameComponent {
  // The same object as this, held in a field so initialize can wrap it as a provider; field
  // initializers run before the constructor body, so it is already set when initialize reads it.
  private final DaggerDuelsGameComponent duelsGameComponent = this;

  // Always returns this component, which the three dialog builder factories receive as their
  // input.
  private Provider<DuelsGameComponent> duelsGameComponentProvider;

  private Provider<FragmentBuilder<?>> provideShareDialogBuilderProvider;

  private Provider<FragmentBuilder<?>> provideRateDialogBuilderProvider;

  private Provider<FragmentBuilder<?>> providePleaseRateDialogBuilderProvider;

  // The set of the three dialog builders that DefaultFragmentFactory is built from.
  private Provider<Set<FragmentBuilder<?>>> setOfFragmentBuilderProvider;

  private Provider<DefaultFragmentFactory> defaultFragmentFactoryProvider;

  private Provider<SessionController> provideSessionControllerProvider;

  private Provider<Interceptor> provideHeadersInterceptorProvider;

  private Provider<Interceptor> provideLoggingInterceptorProvider;

  private Provider<Interceptor> provideFlipperInterceptorProvider;

  private Provider<CertificatePinner> provideCertificatePinnerProvider;

  private Provider<OkHttpTrustMaker> provideOkHttpTrustMakerProvider;

  // The single OkHttp client used by the websocket controller.
  private Provider<OkHttpClient> providesGameOkHttpClient$app_ewaReleaseProvider;

  private Provider<PreferencesManager> providePreferencesManagerProvider;

  private Provider<DuelsEndpointProvider> duelsEndpointProviderProvider;

  // The same DuelsEndpointProvider binding seen under the EndpointProvider type and memoized.
  private Provider<EndpointProvider> provideDuelsEndpointProviderProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<DuelsNetworkController> provideWebSocketControllerProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<DuelsGameRepositoryImpl> duelsGameRepositoryImplProvider;

  private Provider<DuelsGameRepository> provideDuelsGameRepositoryProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  private Provider<DuelsGameInteractor> provideDuelsGameManagerProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  // Unscoped: each get creates a new SearchDuelPresenter.
  private Provider<SearchDuelPresenter> searchDuelPresenterProvider;

  private Provider<ChallengeDuelPresenter> challengeDuelPresenterProvider;

  private Provider<Context> provideContextProvider;

  private Provider<ShowRateRepository> showRateRepositoryProvider;

  private Provider<InstallDateStorageHelper> provideInstallDateStorageHelperProvider;

  private Provider<TimeToShowRate> provideTimeToShowRateProvider;

  private Provider<RateAppController> provideRateAppControllerProvider;

  private Provider<ShareContent> provideShareContentProvider;

  private Provider<Flowable<User>> provideUserFlowableProvider;

  // Turns the RestrictionCounter factory, fed by the context, user stream and remote config
  // providers, into the GameTypeAssistedFactory that the game restriction provider consumes.
  private Provider<RestrictionCounter.GameTypeAssistedFactory> gameTypeAssistedFactoryProvider;

  private Provider<GameRestriction> provideGameRestrictionProvider;

  private Provider<ResultDuelPresenter> resultDuelPresenterProvider;

  private Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider;

  // Private, so instances come only through factory(); the three sources are not stored as fields,
  // only captured by the adapter providers built in initialize.
  private DaggerDuelsGameComponent(DuelsGameDependencies duelsGameDependenciesParam,
      InterceptorProvider interceptorProviderParam,
      CertificatePinnerProvider certificatePinnerProviderParam) {
    initialize(duelsGameDependenciesParam, interceptorProviderParam, certificatePinnerProviderParam);
  }

  // Entry point: callers take the nested Factory and pass the three dependency sources to its
  // create method.
  public static DuelsGameComponent.Factory factory() {
    return new Factory();
  }

  // Assigns every provider field in dependency order. Each create call captures the current value
  // of the fields it is handed, so a field must be set before any later line passes it on. Moving
  // a line above its inputs would leave a null provider inside a factory, and the first get
  // through it would fail.
  private void initialize(final DuelsGameDependencies duelsGameDependenciesParam,
      final InterceptorProvider interceptorProviderParam,
      final CertificatePinnerProvider certificatePinnerProviderParam) {
    this.duelsGameComponentProvider = InstanceFactory.create((DuelsGameComponent) duelsGameComponent);
    // DoubleCheck makes each dialog builder a single instance per component, created on first get
    // and returned on every later one.
    this.provideShareDialogBuilderProvider = DoubleCheck.provider(DuelsGameModule_ProvideShareDialogBuilderFactory.create(duelsGameComponentProvider));
    this.provideRateDialogBuilderProvider = DoubleCheck.provider(DuelsGameModule_ProvideRateDialogBuilderFactory.create(duelsGameComponentProvider));
    this.providePleaseRateDialogBuilderProvider = DoubleCheck.provider(DuelsGameModule_ProvidePleaseRateDialogBuilderFactory.create(duelsGameComponentProvider));
    // Builder sized for three single-element providers and no collection providers. Each get of
    // the set calls the three memoized builders, so the elements stay the same objects across
    // calls.
    this.setOfFragmentBuilderProvider = SetFactory.<FragmentBuilder<?>>builder(3, 0).addProvider(provideShareDialogBuilderProvider).addProvider(provideRateDialogBuilderProvider).addProvider(providePleaseRateDialogBuilderProvider).build();
    // Not wrapped in DoubleCheck, so each activity injection receives a new DefaultFragmentFactory
    // over the same builder set.
    this.defaultFragmentFactoryProvider = DefaultFragmentFactory_Factory.create(setOfFragmentBuilderProvider);
    // Adapter providers from here on call into their source on every get without caching; whether
    // results are shared depends on the source objects.
    this.provideSessionControllerProvider = new ProvideSessionControllerProvider(duelsGameDependenciesParam);
    this.provideHeadersInterceptorProvider = new ProvideHeadersInterceptorProvider(interceptorProviderParam);
    this.provideLoggingInterceptorProvider = new ProvideLoggingInterceptorProvider(interceptorProviderParam);
    this.provideFlipperInterceptorProvider = new ProvideFlipperInterceptorProvider(interceptorProviderParam);
    this.provideCertificatePinnerProvider = new ProvideCertificatePinnerProvider(certificatePinnerProviderParam);
    this.provideOkHttpTrustMakerProvider = new ProvideOkHttpTrustMakerProvider(certificatePinnerProviderParam);
    // One OkHttp client per component, built from three interceptors, the certificate pinner and
    // the trust maker. Those five adapters are read only when this memoized provider is first
    // asked.
    this.providesGameOkHttpClient$app_ewaReleaseProvider = DoubleCheck.provider(DuelsGameModule_ProvidesGameOkHttpClient$app_ewaReleaseFactory.create(provideHeadersInterceptorProvider, provideLoggingInterceptorProvider, provideFlipperInterceptorProvider, provideCertificatePinnerProvider, provideOkHttpTrustMakerProvider));
    this.providePreferencesManagerProvider = new ProvidePreferencesManagerProvider(duelsGameDependenciesParam);
    this.duelsEndpointProviderProvider = DuelsEndpointProvider_Factory.create(providePreferencesManagerProvider);
    // The raw Provider cast lets the DuelsEndpointProvider factory satisfy the EndpointProvider
    // type. DoubleCheck keeps one endpoint provider per component even though the underlying
    // factory builds a new one per get.
    this.provideDuelsEndpointProviderProvider = DoubleCheck.provider((Provider) duelsEndpointProviderProvider);
    this.provideGsonProvider = new ProvideGsonProvider(duelsGameDependenciesParam);
    // The websocket controller shares the single OkHttp client and endpoint provider through their
    // memoized providers, plus the session controller and Gson from the dependencies.
    this.provideWebSocketControllerProvider = DoubleCheck.provider(DuelsGameModule_ProvideWebSocketControllerFactory.create(provideSessionControllerProvider, providesGameOkHttpClient$app_ewaReleaseProvider, provideDuelsEndpointProviderProvider, provideGsonProvider));
    this.provideUserInteractorProvider = new ProvideUserInteractorProvider(duelsGameDependenciesParam);
    this.provideRemoteConfigUseCaseProvider = new ProvideRemoteConfigUseCaseProvider(duelsGameDependenciesParam);
    this.provideApiServiceProvider = new ProvideApiServiceProvider(duelsGameDependenciesParam);
    this.duelsGameRepositoryImplProvider = DuelsGameRepositoryImpl_Factory.create(provideApiServiceProvider);
    // Same raw-cast pattern as the endpoint binding: the repository implementation is exposed as
    // DuelsGameRepository and memoized, so it is built at most once per component.
    this.provideDuelsGameRepositoryProvider = DoubleCheck.provider((Provider) duelsGameRepositoryImplProvider);
    this.provideEventsLoggerProvider = new ProvideEventsLoggerProvider(duelsGameDependenciesParam);
    // The interactor is memoized, so the search, challenge and result presenters all work against
    // one interactor instance within a component.
    this.provideDuelsGameManagerProvider = DoubleCheck.provider(DuelsGameModule_ProvideDuelsGameManagerFactory.create(provideWebSocketControllerProvider, provideUserInteractorProvider, provideRemoteConfigUseCaseProvider, provideDuelsGameRepositoryProvider, provideEventsLoggerProvider));
    this.provideErrorHandlerProvider = new ProvideErrorHandlerProvider(duelsGameDependenciesParam);
    // Presenter factories are unscoped: each get makes a new presenter that still shares the
    // memoized interactor.
    this.searchDuelPresenterProvider = SearchDuelPresenter_Factory.create(provideDuelsGameManagerProvider, provideErrorHandlerProvider, provideEventsLoggerProvider);
    this.challengeDuelPresenterProvider = ChallengeDuelPresenter_Factory.create(provideDuelsGameManagerProvider, provideErrorHandlerProvider, provideEventsLoggerProvider);
    this.provideContextProvider = new ProvideContextProvider(duelsGameDependenciesParam);
    // ShowRateRepository is unscoped, but only the memoized TimeToShowRate below consumes it, so
    // in this graph it is built at most once per component.
    this.showRateRepositoryProvider = ShowRateRepository_Factory.create(provideContextProvider, provideRemoteConfigUseCaseProvider);
    this.provideInstallDateStorageHelperProvider = new ProvideInstallDateStorageHelperProvider(duelsGameDependenciesParam);
    this.provideTimeToShowRateProvider = DoubleCheck.provider(DuelsGameModule_ProvideTimeToShowRateFactory.create(showRateRepositoryProvider, provideInstallDateStorageHelperProvider));
    // Combines user, preferences, remote config and the memoized time-to-show-rate. Being
    // memoized, the result fragment and both rate accessors get the same controller.
    this.provideRateAppControllerProvider = DoubleCheck.provider(DuelsGameModule_ProvideRateAppControllerFactory.create(provideUserInteractorProvider, providePreferencesManagerProvider, provideRemoteConfigUseCaseProvider, provideTimeToShowRateProvider));
    this.provideShareContentProvider = new ProvideShareContentProvider(duelsGameDependenciesParam);
    // User stream produced once per component and shared by every RestrictionCounter made through
    // the assisted factory.
    this.provideUserFlowableProvider = DoubleCheck.provider(DuelsGameModule_ProvideUserFlowableFactory.create(provideUserInteractorProvider));
    this.gameTypeAssistedFactoryProvider = RestrictionCounter_GameTypeAssistedFactory_Impl.create(RestrictionCounter_Factory.create(provideContextProvider, provideUserFlowableProvider, provideRemoteConfigUseCaseProvider));
    // A single GameRestriction per component, built from the user interactor and the assisted
    // counter factory.
    this.provideGameRestrictionProvider = DoubleCheck.provider(DuelsGameModule_ProvideGameRestrictionFactory.create(provideUserInteractorProvider, gameTypeAssistedFactoryProvider));
    // ResultDuelPresenter takes the most inputs. The interactor, rate controller and game
    // restriction arrive as memoized single instances; error handler, logger, preferences, remote
    // config and share content come through the adapters on each presenter creation.
    this.resultDuelPresenterProvider = ResultDuelPresenter_Factory.create(provideDuelsGameManagerProvider, provideErrorHandlerProvider, provideEventsLoggerProvider, provideRateAppControllerProvider, providePreferencesManagerProvider, provideRemoteConfigUseCaseProvider, provideShareContentProvider, provideGameRestrictionProvider);
    // Unscoped, so each result fragment injection gets a new helper.
    this.adAnalyticsEventHelperProvider = AdAnalyticsEventHelper_Factory.create(provideEventsLoggerProvider);
  }

  @Override
  public void inject(DuelsGameActivity duelsGameActivity) {
    injectDuelsGameActivity(duelsGameActivity);
  }

  // Only the default fragment factory is set on the activity, and it is resolved at injection time
  // rather than lazily.
  private DuelsGameActivity injectDuelsGameActivity(DuelsGameActivity instance) {
    DuelsGameActivity_MembersInjector.injectDefaultFragmentFactory(instance, defaultFragmentFactoryProvider.get());
    return instance;
  }

  @Override
  public void inject(SearchDuelFragment duelSearchFragment) {
    injectSearchDuelFragment(duelSearchFragment);
  }

  // The fragment receives the provider itself rather than a presenter, so it can ask for one when
  // needed; each request yields a new presenter.
  private SearchDuelFragment injectSearchDuelFragment(SearchDuelFragment instance) {
    SearchDuelFragment_MembersInjector.injectPresenterProvider(instance, searchDuelPresenterProvider);
    return instance;
  }

  @Override
  public void inject(ChallengeDuelFragment challengeDuelFragment) {
    injectChallengeDuelFragment(challengeDuelFragment);
  }

  // Same pattern as the search fragment, using the challenge presenter provider.
  private ChallengeDuelFragment injectChallengeDuelFragment(ChallengeDuelFragment instance) {
    ChallengeDuelFragment_MembersInjector.injectPresenterProvider(instance, challengeDuelPresenterProvider);
    return instance;
  }

  @Override
  public void inject(ResultDuelFragment resultDuelFragment) {
    injectResultDuelFragment(resultDuelFragment);
  }

  // Three members: a presenter provider the fragment calls later, plus the rate controller and ad
  // helper resolved now.
  private ResultDuelFragment injectResultDuelFragment(ResultDuelFragment instance) {
    ResultDuelFragment_MembersInjector.injectPresenterProvider(instance, resultDuelPresenterProvider);
    ResultDuelFragment_MembersInjector.injectRateAppController(instance, provideRateAppControllerProvider.get());
    ResultDuelFragment_MembersInjector.injectAdAnalyticsEventHelper(instance, adAnalyticsEventHelperProvider.get());
    return instance;
  }

  // Asks DuelsGameDependencies for the context again on each call through the adapter, with a null
  // check.
  @Override
  public Context provideContext() {
    return provideContextProvider.get();
  }

  // This and getRateAppController read the same memoized provider, so both return one shared
  // controller per component.
  @Override
  public RateAppController provideRateVersionRouter() {
    return provideRateAppControllerProvider.get();
  }

  @Override
  public RateAppController getRateAppController() {
    return provideRateAppControllerProvider.get();
  }

  // Pass-through to the dependencies, null-checked on each call.
  @Override
  public EventsLogger getEventsLogger() {
    return provideEventsLoggerProvider.get();
  }

  // Same pass-through as the logger accessor; remote config is not cached by this component.
  @Override
  public RemoteConfigUseCase getRemoteConfigUseCase() {
    return provideRemoteConfigUseCaseProvider.get();
  }

  // Throws a NullPointerException for a null argument before building, so the adapter providers
  // never capture a null source; dependencies are checked first, then the interceptor provider,
  // then the pinner provider.
  private static final class Factory implements DuelsGameComponent.Factory {
    @Override
    public DuelsGameComponent create(DuelsGameDependencies dependencies,
        InterceptorProvider interceptorProvider,
        CertificatePinnerProvider certificatePinnerProvider) {
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(interceptorProvider);
      Preconditions.checkNotNull(certificatePinnerProvider);
      return new DaggerDuelsGameComponent(dependencies, interceptorProvider, certificatePinnerProvider);
    }
  }

  // Adapters like this one implement Provider over one dependency method: they keep the source,
  // call it on every get, and throw through checkNotNullFromComponent if it returns null, without
  // caching.
  private static final class ProvideSessionControllerProvider implements Provider<SessionController> {
    private final DuelsGameDependencies duelsGameDependencies;

    ProvideSessionControllerProvider(DuelsGameDependencies duelsGameDependencies) {
      this.duelsGameDependencies = duelsGameDependencies;
    }

    @Override
    public SessionController get() {
      return Preconditions.checkNotNullFromComponent(duelsGameDependencies.provideSessionController());
    }
  }

  // The three interceptor adapters share one InterceptorProvider but call different methods on it,
  // so each yields its own interceptor for the client.
  private static final class ProvideHeadersInterceptorProvider implements Provider<Interceptor> {
    private final InterceptorProvider interceptorProvider;

    ProvideHeadersInterceptorProvider(InterceptorProvider interceptorProvider) {
      this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptor get() {
      return Preconditions.checkNotNullFromComponent(interceptorProvider.provideHeadersInterceptor());
    }
  }

  private static final class ProvideLoggingInterceptorProvider implements Provider<Interceptor> {
    private final InterceptorProvider interceptorProvider;

    ProvideLoggingInterceptorProvider(InterceptorProvider interceptorProvider) {
      this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptor get() {
      return Preconditions.checkNotNullFromComponent(interceptorProvider.provideLoggingInterceptor());
    }
  }

  private static final class ProvideFlipperInterceptorProvider implements Provider<Interceptor> {
    private final InterceptorProvider interceptorProvider;

    ProvideFlipperInterceptorProvider(InterceptorProvider interceptorProvider) {
      this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptor get() {
      return Preconditions.checkNotNullFromComponent(interceptorProvider.provideFlipperInterceptor());
    }
  }

  // The certificate pinner and trust maker come from the same CertificatePinnerProvider and are
  // read only through the memoized OkHttp client provider, so at most once per component.
  private static final class ProvideCertificatePinnerProvider implements Provider<CertificatePinner> {
    private final CertificatePinnerProvider certificatePinnerProvider;

    ProvideCertificatePinnerProvider(CertificatePinnerProvider certificatePinnerProvider) {
      this.certificatePinnerProvider = certificatePinnerProvider;
    }

    @Override
    public CertificatePinner get() {
      return Preconditions.checkNotNullFromComponent(certificatePinnerProvider.provideCertificatePinner());
    }
  }

  private static final class ProvideOkHttpTrustMakerProvider implements Provider<OkHttpTrustMaker> {
    private final CertificatePinnerProvider certificatePinnerProvider;

    ProvideOkHttpTrustMakerProvider(CertificatePinnerProvider certificatePinnerProvider) {
      this.certificatePinnerProvider = certificatePinnerProvider;
    }

    @Override
    public OkHttpTrustMaker get() {
      return Preconditions.checkNotNullFromComponent(certificatePinnerProvider.provideOkHttpTrustMaker());
    }
  }

  // Read by the endpoint provider factory, the rate controller and the result presenter; each read
  // goes back to the dependencies.
  private static final class ProvidePreferencesManagerProvider implements Provider<PreferencesManager> {
    private final DuelsGameDependencies duelsGameDependencies;

    ProvidePreferencesManagerProvider(DuelsGameDependencies duelsGameDependencies) {
      this.duelsGameDependencies = duelsGameDependencies;
    }

    @Override
    public PreferencesManager get() {
      return Preconditions.checkNotNullFromComponent(duelsGameDependencies.providePreferencesManager());
    }
  }

  // Consumed only by the memoized websocket controller, so this adapter is asked at most once per
  // component.
  private static final class ProvideGsonProvider implements Provider<Gson> {
    private final DuelsGameDependencies duelsGameDependencies;

    ProvideGsonProvider(DuelsGameDependencies duelsGameDependencies) {
      this.duelsGameDependencies = duelsGameDependencies;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNullFromComponent(duelsGameDependencies.provideGson());
    }
  }

  // Feeds the interactor, rate controller, user stream and game restriction; all of those are
  // memoized, so it is read a bounded number of times.
  private static final class ProvideUserInteractorProvider implements Provider<UserInteractor> {
    private final DuelsGameDependencies duelsGameDependencies;

    ProvideUserInteractorProvider(DuelsGameDependencies duelsGameDependencies) {
      this.duelsGameDependencies = duelsGameDependencies;
    }

    @Override
    public UserInteractor get() {
      return Preconditions.checkNotNullFromComponent(duelsGameDependencies.provideUserInteractor());
    }
  }

  // Used by several factories and by getRemoteConfigUseCase; each use calls the dependencies
  // again.
  private static final class ProvideRemoteConfigUseCaseProvider implements Provider<RemoteConfigUseCase> {
    private final DuelsGameDependencies duelsGameDependencies;

    ProvideRemoteConfigUseCaseProvider(DuelsGameDependencies duelsGameDependencies) {
      this.duelsGameDependencies = duelsGameDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      return Preconditions.checkNotNullFromComponent(duelsGameDependencies.provideRemoteConfigUseCase());
    }
  }

  // Only the memoized repository consumes the API service, so it is fetched at most once per
  // component.
  private static final class ProvideApiServiceProvider implements Provider<ApiService> {
    private final DuelsGameDependencies duelsGameDependencies;

    ProvideApiServiceProvider(DuelsGameDependencies duelsGameDependencies) {
      this.duelsGameDependencies = duelsGameDependencies;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNullFromComponent(duelsGameDependencies.provideApiService());
    }
  }

  // Passed to the interactor, all three presenters, the ad helper and the logger accessor;
  // unscoped consumers trigger a fresh read each time.
  private static final class ProvideEventsLoggerProvider implements Provider<EventsLogger> {
    private final DuelsGameDependencies duelsGameDependencies;

    ProvideEventsLoggerProvider(DuelsGameDependencies duelsGameDependencies) {
      this.duelsGameDependencies = duelsGameDependencies;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNullFromComponent(duelsGameDependencies.provideEventsLogger());
    }
  }

  // Read once per presenter creation, since all three presenter factories take it and none of them
  // is memoized.
  private static final class ProvideErrorHandlerProvider implements Provider<ErrorHandler> {
    private final DuelsGameDependencies duelsGameDependencies;

    ProvideErrorHandlerProvider(DuelsGameDependencies duelsGameDependencies) {
      this.duelsGameDependencies = duelsGameDependencies;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(duelsGameDependencies.provideErrorHandler());
    }
  }

  // Used by the rate repository, the restriction counter factory and the context accessor.
  private static final class ProvideContextProvider implements Provider<Context> {
    private final DuelsGameDependencies duelsGameDependencies;

    ProvideContextProvider(DuelsGameDependencies duelsGameDependencies) {
      this.duelsGameDependencies = duelsGameDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(duelsGameDependencies.provideContext());
    }
  }

  // Needed only by the memoized TimeToShowRate, so this adapter is read at most once per
  // component.
  private static final class ProvideInstallDateStorageHelperProvider implements Provider<InstallDateStorageHelper> {
    private final DuelsGameDependencies duelsGameDependencies;

    ProvideInstallDateStorageHelperProvider(DuelsGameDependencies duelsGameDependencies) {
      this.duelsGameDependencies = duelsGameDependencies;
    }

    @Override
    public InstallDateStorageHelper get() {
      return Preconditions.checkNotNullFromComponent(duelsGameDependencies.provideInstallDateStorageHelper());
    }
  }

  // Consumed only by the result presenter factory, so it is read again for each new
  // ResultDuelPresenter.
  private static final class ProvideShareContentProvider implements Provider<ShareContent> {
    private final DuelsGameDependencies duelsGameDependencies;

    ProvideShareContentProvider(DuelsGameDependencies duelsGameDependencies) {
      this.duelsGameDependencies = duelsGameDependencies;
    }

    @Override
    public ShareContent get() {
      return Preconditions.checkNotNullFromComponent(duelsGameDependencies.provideShareContent());
    }
  }
}
