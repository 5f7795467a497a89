/*
 * Wires the object graph for the word-craft game. It turns four externally supplied holders into
 * providers for the HTTP stack, repository, interactor, analytics, rate-app and restriction logic,
 * presenters and dialog builders, and it injects these into WordCraftActivity and
 * FinishWordCraftDialog. Callers get an instance through factory().create(...), which rejects null
 * arguments, and the private constructor runs initialize once to link every provider field. Values
 * flow from the holder interfaces through small adapter Providers into module factories. Many
 * graph nodes are wrapped in DoubleCheck, which makes them single per component instance. A few of
 * those nodes are also exposed directly through accessor methods.
 */
package com.alnetor.ewaapp.games.wordcraftgame.di;

import android.content.Context;

import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.arch.base.DefaultFragmentFactory_Factory;
import com.alnetor.arch.base.FragmentBuilder;
import com.alnetor.commonui.games.restrictions.GameRestriction;
import com.alnetor.commonui.games.restrictions.RestrictionCounter;
import com.alnetor.commonui.games.restrictions.RestrictionCounter_Factory;
import com.alnetor.commonui.games.restrictions.RestrictionCounter_GameTypeAssistedFactory_Impl;
import com.alnetor.ewa_core.di.network.providers.CertificatePinnerProvider;
import com.alnetor.ewa_core.di.network.providers.EndpointProvider;
import com.alnetor.ewa_core.di.network.providers.InterceptorProvider;
import com.alnetor.ewa_core.di.network.providers.RetrofitDependenciesProvider;
import com.alnetor.ewa_core.domain.User;
import com.alnetor.ewa_core.network.OkHttpTrustMaker;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper;
import com.alnetor.ewaapp.data.network.api.WordCraftApi;
import com.alnetor.ewaapp.di.providers.endpoint.WordcraftEndpointProvider;
import com.alnetor.ewaapp.di.providers.endpoint.WordcraftEndpointProvider_Factory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.games.wordcraftgame.data.WordCraftAnalytics;
import com.alnetor.ewaapp.games.wordcraftgame.data.WordCraftRepositoryImpl;
import com.alnetor.ewaapp.games.wordcraftgame.data.WordCraftRepositoryImpl_Factory;
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordCraftInteractor;
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordCraftRepository;
import com.alnetor.ewaapp.games.wordcraftgame.presentation.WordCraftActivity;
import com.alnetor.ewaapp.games.wordcraftgame.presentation.WordCraftActivity_MembersInjector;
import com.alnetor.ewaapp.games.wordcraftgame.presentation.WordCraftPresenter;
import com.alnetor.ewaapp.games.wordcraftgame.presentation.WordCraftPresenter_Factory;
import com.alnetor.ewaapp.games.wordcraftgame.presentation.WordCraftResultPresenter;
import com.alnetor.ewaapp.games.wordcraftgame.presentation.WordCraftResultPresenter_Factory;
import com.alnetor.ewaapp.games.wordcraftgame.presentation.views.FinishWordCraftDialog;
import com.alnetor.ewaapp.games.wordcraftgame.presentation.views.FinishWordCraftDialog_MembersInjector;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.rate.ShowRateRepository;
import com.alnetor.ewaapp.rate.ShowRateRepository_Factory;
import com.alnetor.ewaapp.rate.TimeToShowRate;
import com.alnetor.ewaapp.share.ShareContent;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper_Factory;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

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

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The raw and unchecked suppression covers the (Provider) casts in initialize. Those casts let a
 * provider of an implementation type stand in for a provider of its interface type, which Java
 * generics would otherwise reject.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerWordCraftComponent implements WordCraftComponent {
  // A reference to this component. initialize later wraps it in InstanceFactory so that the
  // dialog-builder factories can receive the component itself as a dependency.
  private final DaggerWordCraftComponent wordCraftComponent = this;

  private Provider<PreferencesManager> providePreferencesManagerProvider;

  // Unscoped factory for the endpoint provider. Only its DoubleCheck wrapper is passed on, so the
  // endpoint interceptor and the interactor share one WordcraftEndpointProvider.
  private Provider<WordcraftEndpointProvider> wordcraftEndpointProviderProvider;

  private Provider<EndpointProvider> provideWordcraftEndpointProviderProvider;

  private Provider<Interceptor> provideWordCraftEndpointInterceptorProvider;

  private Provider<Interceptor> provideHeadersInterceptorProvider;

  private Provider<Interceptor> provideLoggingInterceptorProvider;

  private Provider<Interceptor> provideErrorsInterceptorProvider;

  private Provider<Interceptor> provideFlipperInterceptorProvider;

  private Provider<CertificatePinner> provideCertificatePinnerProvider;

  private Provider<OkHttpTrustMaker> provideOkHttpTrustMakerProvider;

  // Cached OkHttpClient assembled from the endpoint interceptor, the four interceptors from
  // InterceptorProvider, the certificate pinner and the trust maker.
  private Provider<OkHttpClient> providesWordCraftOkHttpClientProvider;

  private Provider<Converter.Factory> provideConverterFactoryProvider;

  private Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  private Provider<Retrofit> provideRetrofitWordCraftProvider;

  // Cached API service built from the cached Retrofit. As a result, the whole HTTP chain is
  // created at most once per component.
  private Provider<WordCraftApi> provideWordCraftApiServiceProvider;

  // Unscoped, but used only through the cached provideWordCraftRepositoryProvider, so every
  // consumer sees one repository.
  private Provider<WordCraftRepositoryImpl> wordCraftRepositoryImplProvider;

  private Provider<WordCraftRepository> provideWordCraftRepositoryProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  private Provider<WordCraftAnalytics> provideWordCraftAnalyticsProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<WordCraftInteractor> provideWordCraftInteractorProvider;

  private Provider<RemoteConfigUseCase> provideRemoteConfigUseCaseProvider;

  private Provider<Context> provideContextProvider;

  // Unscoped, but consumed only by the cached TimeToShowRate provider, so in practice it is built
  // once per component.
  private Provider<ShowRateRepository> showRateRepositoryProvider;

  private Provider<InstallDateStorageHelper> provideInstallDateStorageHelperProvider;

  private Provider<TimeToShowRate> provideTimeToShowRateProvider;

  private Provider<RateAppController> provideRateAppControllerProvider;

  private Provider<Flowable<User>> provideUserFlowableProvider;

  // Wraps the RestrictionCounter factory in the assisted-factory type. The counter's injected
  // arguments come from the context, user flowable and remote config providers, and any assisted
  // arguments are passed by whoever calls the factory.
  private Provider<RestrictionCounter.GameTypeAssistedFactory> gameTypeAssistedFactoryProvider;

  private Provider<GameRestriction> provideGameRestrictionProvider;

  // Unscoped, so every get() builds a new WordCraftPresenter. Each one still shares the cached
  // interactor, analytics, rate controller and game restriction.
  private Provider<WordCraftPresenter> wordCraftPresenterProvider;

  // Unscoped, so each activity injection receives its own helper.
  private Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider;

  // A provider whose get() returns this component instance.
  private Provider<WordCraftComponent> wordCraftComponentProvider;

  private Provider<FragmentBuilder<?>> provideShareDialogBuilderProvider;

  private Provider<FragmentBuilder<?>> provideRateDiaogBuilderProvider;

  private Provider<FragmentBuilder<?>> providePleaseRateDialogBuilderProvider;

  // Built from three cached builder providers. Each get() creates a new Set, but it always holds
  // the same three builder objects.
  private Provider<Set<FragmentBuilder<?>>> setOfFragmentBuilderProvider;

  // Unscoped, so each activity injection creates a new DefaultFragmentFactory over that set.
  private Provider<DefaultFragmentFactory> defaultFragmentFactoryProvider;

  private Provider<ShareContent> provideShareContentProvider;

  // Unscoped, so each get() gives a new result presenter that shares the cached analytics.
  private Provider<WordCraftResultPresenter> wordCraftResultPresenterProvider;

  // Reachable only through Factory.create, which has already checked all four arguments for null.
  private DaggerWordCraftComponent(WordCraftDependencies wordCraftDependenciesParam,
      InterceptorProvider interceptorProviderParam,
      RetrofitDependenciesProvider retrofitDependenciesProviderParam,
      CertificatePinnerProvider certificatePinnerProviderParam) {
    initialize(wordCraftDependenciesParam, interceptorProviderParam, retrofitDependenciesProviderParam, certificatePinnerProviderParam);
  }

  // Each Factory.create call returns a separate component with its own cached instances. Two
  // components built this way share nothing except what the supplied holders return.
  public static WordCraftComponent.Factory factory() {
    return new Factory();
  }

  // Assignment order matters here. Each create call captures the provider fields passed to it at
  // that moment, so a field must be assigned before any line that passes it on; otherwise a null
  // provider is stored and fails on the first get(). For example,
  // providePreferencesManagerProvider is assigned first because the endpoint factory on the next
  // line takes it. No get() runs in this method: providers are only linked, and the first get() on
  // a DoubleCheck wrapper builds and keeps its instance.
  private void initialize(final WordCraftDependencies wordCraftDependenciesParam,
      final InterceptorProvider interceptorProviderParam,
      final RetrofitDependenciesProvider retrofitDependenciesProviderParam,
      final CertificatePinnerProvider certificatePinnerProviderParam) {
    this.providePreferencesManagerProvider = new ProvidePreferencesManagerProvider(wordCraftDependenciesParam);
    this.wordcraftEndpointProviderProvider = WordcraftEndpointProvider_Factory.create(providePreferencesManagerProvider);
    // The raw cast exposes the WordcraftEndpointProvider provider as a provider of
    // EndpointProvider. DoubleCheck makes the first get() create the instance and every later
    // get() return that same instance.
    this.provideWordcraftEndpointProviderProvider = DoubleCheck.provider((Provider) wordcraftEndpointProviderProvider);
    this.provideWordCraftEndpointInterceptorProvider = DoubleCheck.provider(WordCraftModule_ProvideWordCraftEndpointInterceptorFactory.create(provideWordcraftEndpointProviderProvider));
    // These four interceptors, the pinner and the trust maker are not cached at this level. Only
    // the cached OkHttpClient consumes them, so each is requested when the client is first built.
    this.provideHeadersInterceptorProvider = new ProvideHeadersInterceptorProvider(interceptorProviderParam);
    this.provideLoggingInterceptorProvider = new ProvideLoggingInterceptorProvider(interceptorProviderParam);
    this.provideErrorsInterceptorProvider = new ProvideErrorsInterceptorProvider(interceptorProviderParam);
    this.provideFlipperInterceptorProvider = new ProvideFlipperInterceptorProvider(interceptorProviderParam);
    this.provideCertificatePinnerProvider = new ProvideCertificatePinnerProvider(certificatePinnerProviderParam);
    this.provideOkHttpTrustMakerProvider = new ProvideOkHttpTrustMakerProvider(certificatePinnerProviderParam);
    this.providesWordCraftOkHttpClientProvider = DoubleCheck.provider(WordCraftModule_ProvidesWordCraftOkHttpClientFactory.create(provideWordCraftEndpointInterceptorProvider, provideHeadersInterceptorProvider, provideLoggingInterceptorProvider, provideErrorsInterceptorProvider, provideFlipperInterceptorProvider, provideCertificatePinnerProvider, provideOkHttpTrustMakerProvider));
    this.provideConverterFactoryProvider = new ProvideConverterFactoryProvider(retrofitDependenciesProviderParam);
    this.callAdapterFactoryProvider = new CallAdapterFactoryProvider(retrofitDependenciesProviderParam);
    // Retrofit combines the cached client with the converter and call-adapter factories taken from
    // RetrofitDependenciesProvider.
    this.provideRetrofitWordCraftProvider = DoubleCheck.provider(WordCraftModule_ProvideRetrofitWordCraftFactory.create(providesWordCraftOkHttpClientProvider, provideConverterFactoryProvider, callAdapterFactoryProvider));
    this.provideWordCraftApiServiceProvider = DoubleCheck.provider(WordCraftModule_ProvideWordCraftApiServiceFactory.create(provideRetrofitWordCraftProvider));
    this.wordCraftRepositoryImplProvider = WordCraftRepositoryImpl_Factory.create(provideWordCraftApiServiceProvider);
    // The raw cast binds the repository implementation to the WordCraftRepository interface, and
    // DoubleCheck keeps a single instance of it.
    this.provideWordCraftRepositoryProvider = DoubleCheck.provider((Provider) wordCraftRepositoryImplProvider);
    this.provideEventsLoggerProvider = new ProvideEventsLoggerProvider(wordCraftDependenciesParam);
    this.provideWordCraftAnalyticsProvider = DoubleCheck.provider(WordCraftModule_ProvideWordCraftAnalyticsFactory.create(provideEventsLoggerProvider));
    this.provideUserInteractorProvider = new ProvideUserInteractorProvider(wordCraftDependenciesParam);
    // The interactor shares the cached repository, analytics and endpoint provider with the rest
    // of the graph. The UserInteractor, by contrast, is fetched from the holder on each
    // resolution.
    this.provideWordCraftInteractorProvider = DoubleCheck.provider(WordCraftModule_ProvideWordCraftInteractorFactory.create(provideWordCraftRepositoryProvider, provideWordCraftAnalyticsProvider, provideUserInteractorProvider, provideWordcraftEndpointProviderProvider));
    this.provideRemoteConfigUseCaseProvider = new ProvideRemoteConfigUseCaseProvider(wordCraftDependenciesParam);
    this.provideContextProvider = new ProvideContextProvider(wordCraftDependenciesParam);
    this.showRateRepositoryProvider = ShowRateRepository_Factory.create(provideContextProvider, provideRemoteConfigUseCaseProvider);
    this.provideInstallDateStorageHelperProvider = new ProvideInstallDateStorageHelperProvider(wordCraftDependenciesParam);
    this.provideTimeToShowRateProvider = DoubleCheck.provider(WordCraftModule_ProvideTimeToShowRateFactory.create(showRateRepositoryProvider, provideInstallDateStorageHelperProvider));
    // Cached, so the presenter, the activity injection, provideRateVersionRouter and
    // getRateAppController all receive the same RateAppController.
    this.provideRateAppControllerProvider = DoubleCheck.provider(WordCraftModule_ProvideRateAppControllerFactory.create(provideUserInteractorProvider, providePreferencesManagerProvider, provideRemoteConfigUseCaseProvider, provideTimeToShowRateProvider));
    // A single Flowable taken from the user interactor. It is reused by every RestrictionCounter
    // the assisted factory creates.
    this.provideUserFlowableProvider = DoubleCheck.provider(WordCraftModule_ProvideUserFlowableFactory.create(provideUserInteractorProvider));
    this.gameTypeAssistedFactoryProvider = RestrictionCounter_GameTypeAssistedFactory_Impl.create(RestrictionCounter_Factory.create(provideContextProvider, provideUserFlowableProvider, provideRemoteConfigUseCaseProvider));
    this.provideGameRestrictionProvider = DoubleCheck.provider(WordCraftModule_ProvideGameRestrictionFactory.create(provideUserInteractorProvider, gameTypeAssistedFactoryProvider));
    this.wordCraftPresenterProvider = WordCraftPresenter_Factory.create(provideWordCraftInteractorProvider, provideWordCraftAnalyticsProvider, provideUserInteractorProvider, provideRemoteConfigUseCaseProvider, providePreferencesManagerProvider, provideRateAppControllerProvider, provideGameRestrictionProvider);
    this.adAnalyticsEventHelperProvider = AdAnalyticsEventHelper_Factory.create(provideEventsLoggerProvider);
    // The component is exposed as a Provider so that the module factories for the dialog builders
    // can depend on it. Because nothing calls get() during initialize, those factories only store
    // it at this point.
    this.wordCraftComponentProvider = InstanceFactory.create((WordCraftComponent) wordCraftComponent);
    this.provideShareDialogBuilderProvider = DoubleCheck.provider(WordCraftModule_ProvideShareDialogBuilderFactory.create(wordCraftComponentProvider));
    this.provideRateDiaogBuilderProvider = DoubleCheck.provider(WordCraftModule_ProvideRateDiaogBuilderFactory.create(wordCraftComponentProvider));
    this.providePleaseRateDialogBuilderProvider = DoubleCheck.provider(WordCraftModule_ProvidePleaseRateDialogBuilderFactory.create(wordCraftComponentProvider));
    // builder(3, 0) sizes the factory for three single-value providers and no collection
    // providers. The order of the addProvider calls does not matter, since the result is a Set.
    this.setOfFragmentBuilderProvider = SetFactory.<FragmentBuilder<?>>builder(3, 0).addProvider(provideShareDialogBuilderProvider).addProvider(provideRateDiaogBuilderProvider).addProvider(providePleaseRateDialogBuilderProvider).build();
    this.defaultFragmentFactoryProvider = DefaultFragmentFactory_Factory.create(setOfFragmentBuilderProvider);
    this.provideShareContentProvider = new ProvideShareContentProvider(wordCraftDependenciesParam);
    // Result presenters combine the share content from the holder with the analytics shared with
    // WordCraftPresenter.
    this.wordCraftResultPresenterProvider = WordCraftResultPresenter_Factory.create(provideShareContentProvider, provideWordCraftAnalyticsProvider);
  }

  @Override
  public void inject(WordCraftActivity wordCraftActivity) {
    injectWordCraftActivity(wordCraftActivity);
  }

  private WordCraftActivity injectWordCraftActivity(WordCraftActivity instance) {
    // The presenter is injected as a provider, so the activity chooses when to create presenters,
    // and each get() makes a new one. The remaining members are resolved here at injection time.
    WordCraftActivity_MembersInjector.injectPresenterProvider(instance, wordCraftPresenterProvider);
    // The ad helper and the fragment factory are new for each injection. The install-date helper
    // is fetched from the holder each time, and the rate controller is the shared cached one.
    WordCraftActivity_MembersInjector.injectAdAnalyticsEventHelper(instance, adAnalyticsEventHelperProvider.get());
    WordCraftActivity_MembersInjector.injectDefaultFragmentFactory(instance, defaultFragmentFactoryProvider.get());
    WordCraftActivity_MembersInjector.injectInstallDateStorageHelper(instance, provideInstallDateStorageHelperProvider.get());
    WordCraftActivity_MembersInjector.injectRateAppController(instance, provideRateAppControllerProvider.get());
    return instance;
  }

  @Override
  public void inject(FinishWordCraftDialog wordCraftActivity) {
    injectFinishWordCraftDialog(wordCraftActivity);
  }

  private FinishWordCraftDialog injectFinishWordCraftDialog(FinishWordCraftDialog instance) {
    // The dialog receives a provider, not a presenter. Each get() on it creates a new
    // WordCraftResultPresenter.
    FinishWordCraftDialog_MembersInjector.injectPresenterProvider(instance, wordCraftResultPresenterProvider);
    return instance;
  }

  @Override
  public Context provideContext() {
    // Not cached: each call goes back to the holder, and a null result throws a
    // NullPointerException.
    return provideContextProvider.get();
  }

  @Override
  public RateAppController provideRateVersionRouter() {
    // Returns the same cached RateAppController as getRateAppController.
    return provideRateAppControllerProvider.get();
  }

  @Override
  public RateAppController getRateAppController() {
    return provideRateAppControllerProvider.get();
  }

  @Override
  public EventsLogger getEventsLogger() {
    // Fetched from the holder on every call, so this component does not cache it.
    return provideEventsLoggerProvider.get();
  }

  @Override
  public RemoteConfigUseCase getRemoteConfigUseCase() {
    return provideRemoteConfigUseCaseProvider.get();
  }

  // Checks the four arguments in order before any provider is built. The first null argument
  // throws a NullPointerException, and no component is created.
  private static final class Factory implements WordCraftComponent.Factory {
    @Override
    public WordCraftComponent create(WordCraftDependencies dependencies,
        InterceptorProvider interceptorProvider,
        RetrofitDependenciesProvider retrofitDependenciesProvider,
        CertificatePinnerProvider certificatePinnerProvider) {
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(interceptorProvider);
      Preconditions.checkNotNull(retrofitDependenciesProvider);
      Preconditions.checkNotNull(certificatePinnerProvider);
      return new DaggerWordCraftComponent(dependencies, interceptorProvider, retrofitDependenciesProvider, certificatePinnerProvider);
    }
  }

  // Each adapter class below turns one method of an external holder into a Provider. get() calls
  // that method every time, and checkNotNullFromComponent throws a NullPointerException when the
  // method returns null, so a missing binding surfaces where the value is requested.
  private static final class ProvidePreferencesManagerProvider implements Provider<PreferencesManager> {
    private final WordCraftDependencies wordCraftDependencies;

    ProvidePreferencesManagerProvider(WordCraftDependencies wordCraftDependencies) {
      this.wordCraftDependencies = wordCraftDependencies;
    }

    @Override
    public PreferencesManager get() {
      return Preconditions.checkNotNullFromComponent(wordCraftDependencies.providePreferencesManager());
    }
  }

  // The headers interceptor is requested from InterceptorProvider on each get(). In practice that
  // happens once, because only the cached OkHttpClient uses it.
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

  private static final class ProvideErrorsInterceptorProvider implements Provider<Interceptor> {
    private final InterceptorProvider interceptorProvider;

    ProvideErrorsInterceptorProvider(InterceptorProvider interceptorProvider) {
      this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptor get() {
      return Preconditions.checkNotNullFromComponent(interceptorProvider.provideErrorsInterceptor());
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

  // This adapter and the trust-maker adapter below read the same CertificatePinnerProvider, but
  // through separate methods, so neither depends on the other.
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

  // Both Retrofit adapters are consumed only by the cached Retrofit, so each holder method is
  // called when Retrofit is first built.
  private static final class ProvideConverterFactoryProvider implements Provider<Converter.Factory> {
    private final RetrofitDependenciesProvider retrofitDependenciesProvider;

    ProvideConverterFactoryProvider(RetrofitDependenciesProvider retrofitDependenciesProvider) {
      this.retrofitDependenciesProvider = retrofitDependenciesProvider;
    }

    @Override
    public Converter.Factory get() {
      return Preconditions.checkNotNullFromComponent(retrofitDependenciesProvider.provideConverterFactory());
    }
  }

  private static final class CallAdapterFactoryProvider implements Provider<CallAdapter.Factory> {
    private final RetrofitDependenciesProvider retrofitDependenciesProvider;

    CallAdapterFactoryProvider(RetrofitDependenciesProvider retrofitDependenciesProvider) {
      this.retrofitDependenciesProvider = retrofitDependenciesProvider;
    }

    @Override
    public CallAdapter.Factory get() {
      return Preconditions.checkNotNullFromComponent(retrofitDependenciesProvider.callAdapterFactory());
    }
  }

  // Used both by the cached analytics, built once, and by the ad helper and getEventsLogger, which
  // call it again each time.
  private static final class ProvideEventsLoggerProvider implements Provider<EventsLogger> {
    private final WordCraftDependencies wordCraftDependencies;

    ProvideEventsLoggerProvider(WordCraftDependencies wordCraftDependencies) {
      this.wordCraftDependencies = wordCraftDependencies;
    }

    @Override
    public EventsLogger get() {
      return Preconditions.checkNotNullFromComponent(wordCraftDependencies.provideEventsLogger());
    }
  }

  private static final class ProvideUserInteractorProvider implements Provider<UserInteractor> {
    private final WordCraftDependencies wordCraftDependencies;

    ProvideUserInteractorProvider(WordCraftDependencies wordCraftDependencies) {
      this.wordCraftDependencies = wordCraftDependencies;
    }

    @Override
    public UserInteractor get() {
      return Preconditions.checkNotNullFromComponent(wordCraftDependencies.provideUserInteractor());
    }
  }

  // Passed to several factories. Each consumer that resolves it calls the holder again, because
  // this adapter keeps no instance.
  private static final class ProvideRemoteConfigUseCaseProvider implements Provider<RemoteConfigUseCase> {
    private final WordCraftDependencies wordCraftDependencies;

    ProvideRemoteConfigUseCaseProvider(WordCraftDependencies wordCraftDependencies) {
      this.wordCraftDependencies = wordCraftDependencies;
    }

    @Override
    public RemoteConfigUseCase get() {
      return Preconditions.checkNotNullFromComponent(wordCraftDependencies.provideRemoteConfigUseCase());
    }
  }

  // Also serves provideContext() directly, so that accessor returns whatever the holder gives at
  // the time of the call.
  private static final class ProvideContextProvider implements Provider<Context> {
    private final WordCraftDependencies wordCraftDependencies;

    ProvideContextProvider(WordCraftDependencies wordCraftDependencies) {
      this.wordCraftDependencies = wordCraftDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(wordCraftDependencies.provideContext());
    }
  }

  // Called for the cached TimeToShowRate and again on every WordCraftActivity injection.
  private static final class ProvideInstallDateStorageHelperProvider implements Provider<InstallDateStorageHelper> {
    private final WordCraftDependencies wordCraftDependencies;

    ProvideInstallDateStorageHelperProvider(WordCraftDependencies wordCraftDependencies) {
      this.wordCraftDependencies = wordCraftDependencies;
    }

    @Override
    public InstallDateStorageHelper get() {
      return Preconditions.checkNotNullFromComponent(wordCraftDependencies.provideInstallDateStorageHelper());
    }
  }

  // Resolved whenever a result presenter is created, so each presenter gets the holder's current
  // ShareContent.
  private static final class ProvideShareContentProvider implements Provider<ShareContent> {
    private final WordCraftDependencies wordCraftDependencies;

    ProvideShareContentProvider(WordCraftDependencies wordCraftDependencies) {
      this.wordCraftDependencies = wordCraftDependencies;
    }

    @Override
    public ShareContent get() {
      return Preconditions.checkNotNullFromComponent(wordCraftDependencies.provideShareContent());
    }
  }
}
