/*
 * Builds the Memento data layer from four dependency holders supplied from outside: context,
 * interceptors, certificate pinning and Retrofit helpers. initialize wires providers bottom-up.
 * The OkHttpClient feeds Retrofit, which feeds MementoApi. The Context feeds the database and its
 * DAO. The API and the DAO together feed the repository. Objects behind DoubleCheck are created on
 * first request and then reused for the life of this component, while the plain adapter providers
 * call back into their holders on every get(). Instances come only from factory().create, which
 * rejects null holders before the constructor runs.
 */
package com.alnetor.memento.di.network;

import android.content.Context;

import com.alnetor.ewa_core.di.network.providers.CertificatePinnerProvider;
import com.alnetor.ewa_core.di.network.providers.InterceptorProvider;
import com.alnetor.ewa_core.di.network.providers.RetrofitDependenciesProvider;
import com.alnetor.ewa_core.di.providers.ContextProvider;
import com.alnetor.ewa_core.network.OkHttpTrustMaker;
import com.alnetor.memento.data.MementoDataBase;
import com.alnetor.memento.data.MementoRepositoryImpl;
import com.alnetor.memento.data.MementoRepositoryImpl_Factory;
import com.alnetor.memento.data.dao.MementoDao;
import com.alnetor.memento.data.network.MementoApi;
import com.alnetor.memento.domain.MementoRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerNetworkMementoComponent implements NetworkMementoComponent {
  private Provider<Context> provideContextProvider;

  private Provider<Interceptor> provideFlipperInterceptorProvider;

  private Provider<Interceptor> provideEndpointInterceptorProvider;

  private Provider<Interceptor> provideHeadersInterceptorProvider;

  private Provider<Interceptor> provideLoggingInterceptorProvider;

  private Provider<Interceptor> provideErrorsInterceptorProvider;

  private Provider<CertificatePinner> provideCertificatePinnerProvider;

  private Provider<OkHttpTrustMaker> provideOkHttpTrustMakerProvider;

  // Holds one cached client per component, so every Retrofit built here shares the same
  // interceptors and pinning.
  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<Converter.Factory> provideConverterFactoryProvider;

  private Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  private Provider<Retrofit> provideRetrofitMementoProvider;

  private Provider<MementoApi> provideMementoApiProvider;

  private Provider<MementoDataBase> provideMementoDataBaseProvider;

  private Provider<MementoDao> provideMementoDaoProvider;

  // This is the unscoped repository factory, and reading it directly would build a new
  // MementoRepositoryImpl on each get(). Only the cached provideMementoRepositoryProvider wraps
  // it.
  private Provider<MementoRepositoryImpl> mementoRepositoryImplProvider;

  private Provider<MementoRepository> provideMementoRepositoryProvider;

  private final DaggerNetworkMementoComponent networkMementoComponent = this;

  // The constructor is private, so construction has to go through Factory, whose null checks run
  // before initialize stores the holders.
  private DaggerNetworkMementoComponent(ContextProvider contextProviderParam,
      InterceptorProvider interceptorProviderParam,
      CertificatePinnerProvider certificatePinnerProviderParam,
      RetrofitDependenciesProvider retrofitDependenciesProviderParam) {

    initialize(contextProviderParam, interceptorProviderParam, certificatePinnerProviderParam, retrofitDependenciesProviderParam);
  }

  public static NetworkMementoComponent.Factory factory() {
    return new Factory();
  }

  // The order of assignments matters because each factory captures the provider fields assigned
  // above it. Moving a line above the providers it reads would hand that factory a null provider
  // that fails on its first get().
  private void initialize(final ContextProvider contextProviderParam,
      final InterceptorProvider interceptorProviderParam,
      final CertificatePinnerProvider certificatePinnerProviderParam,
      final RetrofitDependenciesProvider retrofitDependenciesProviderParam) {
    // These adapters hold nothing but the holder and query it on every get(). Whether a fresh
    // object comes back therefore depends on the holder, not on this component.
    this.provideContextProvider = new ContextInstanceProvider(contextProviderParam);
    this.provideFlipperInterceptorProvider = new FlipperInterceptorProvider(interceptorProviderParam);
    this.provideEndpointInterceptorProvider = new EndpointInterceptorProvider(interceptorProviderParam);
    this.provideHeadersInterceptorProvider = new HeadersInterceptorProvider(interceptorProviderParam);
    this.provideLoggingInterceptorProvider = new LoggingInterceptorProvider(interceptorProviderParam);
    this.provideErrorsInterceptorProvider = new ErrorsInterceptorProvider(interceptorProviderParam);
    this.provideCertificatePinnerProvider = new CertificatePinnerInstanceProvider(certificatePinnerProviderParam);
    // The pinner and the trust maker both come from the same certificatePinnerProviderParam
    // holder.
    this.provideOkHttpTrustMakerProvider = new OkHttpTrustMakerProvider(certificatePinnerProviderParam);
    // DoubleCheck caches the first client it builds. The context, the five interceptors, the
    // pinner and the trust maker are fetched only when the client is first requested, and later
    // requests reuse that client.
    this.providesOkHttpClientProvider = DoubleCheck.provider(MementoNetworkModule_ProvidesOkHttpClientFactory.create(provideContextProvider, provideFlipperInterceptorProvider, provideEndpointInterceptorProvider, provideHeadersInterceptorProvider, provideLoggingInterceptorProvider, provideErrorsInterceptorProvider, provideCertificatePinnerProvider, provideOkHttpTrustMakerProvider));
    this.provideConverterFactoryProvider = new ConverterFactoryProvider(retrofitDependenciesProviderParam);
    this.callAdapterFactoryProvider = new CallAdapterFactoryProvider(retrofitDependenciesProviderParam);
    // Retrofit is cached as well, so the converter and call adapter factories are fetched once,
    // when Retrofit is first built.
    this.provideRetrofitMementoProvider = DoubleCheck.provider(MementoNetworkModule_ProvideRetrofitMementoFactory.create(providesOkHttpClientProvider, provideConverterFactoryProvider, callAdapterFactoryProvider));
    this.provideMementoApiProvider = DoubleCheck.provider(MementoNetworkModule_ProvideMementoApiFactory.create(provideRetrofitMementoProvider));
    // The database depends only on the context and not on any network piece, so getting the DAO
    // does not build the HTTP client.
    this.provideMementoDataBaseProvider = DoubleCheck.provider(MementoNetworkModule_ProvideMementoDataBaseFactory.create(provideContextProvider));
    this.provideMementoDaoProvider = DoubleCheck.provider(MementoNetworkModule_ProvideMementoDaoFactory.create(provideMementoDataBaseProvider));
    // The API and the DAO providers are both cached, so every MementoRepositoryImpl this factory
    // creates would share them.
    this.mementoRepositoryImplProvider = MementoRepositoryImpl_Factory.create(provideMementoApiProvider, provideMementoDaoProvider);
    // The raw cast lets the Provider<MementoRepositoryImpl> serve as a
    // Provider<MementoRepository>. DoubleCheck then makes the repository a single instance per
    // component, so two calls to provideMementoRepository() return the same object.
    this.provideMementoRepositoryProvider = DoubleCheck.provider((Provider) mementoRepositoryImplProvider);
  }

  @Override
  public MementoRepository provideMementoRepository() {
    // The first call builds the repository through the cached providers set up in initialize, and
    // later calls return that same instance.
    return provideMementoRepositoryProvider.get();
  }

  private static final class Factory implements NetworkMementoComponent.Factory {
    @Override
    public NetworkMementoComponent create(ContextProvider context,
        InterceptorProvider interceptorProvider,
        CertificatePinnerProvider certificatePinnerProvider,
        RetrofitDependenciesProvider dependenciesRetrofitProvider) {
      // These checks fail fast at creation with a NullPointerException, instead of failing later
      // inside some provider's get().
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(interceptorProvider);
      Preconditions.checkNotNull(certificatePinnerProvider);
      Preconditions.checkNotNull(dependenciesRetrofitProvider);
      return new DaggerNetworkMementoComponent(context, interceptorProvider, certificatePinnerProvider, dependenciesRetrofitProvider);
    }
  }

  private static final class ContextInstanceProvider implements Provider<Context> {
    private final ContextProvider contextProvider;

    ContextInstanceProvider(ContextProvider contextProvider) {
      this.contextProvider = contextProvider;
    }

    @Override
    public Context get() {
      // checkNotNullFromComponent throws if the holder returns null, so a missing context shows up
      // at the point where it is looked up.
      return Preconditions.checkNotNullFromComponent(contextProvider.provideContext());
    }
  }

  private static final class FlipperInterceptorProvider implements Provider<Interceptor> {
    private final InterceptorProvider interceptorProvider;

    FlipperInterceptorProvider(InterceptorProvider interceptorProvider) {
      this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptor get() {
      // The same null check guards each interceptor adapter below, so a holder that returns null
      // for one interceptor stops the client from being built.
      return Preconditions.checkNotNullFromComponent(interceptorProvider.provideFlipperInterceptor());
    }
  }

  private static final class EndpointInterceptorProvider implements Provider<Interceptor> {
    private final InterceptorProvider interceptorProvider;

    EndpointInterceptorProvider(InterceptorProvider interceptorProvider) {
      this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptor get() {
      return Preconditions.checkNotNullFromComponent(interceptorProvider.provideEndpointInterceptor());
    }
  }

  private static final class HeadersInterceptorProvider implements Provider<Interceptor> {
    private final InterceptorProvider interceptorProvider;

    HeadersInterceptorProvider(InterceptorProvider interceptorProvider) {
      this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptor get() {
      return Preconditions.checkNotNullFromComponent(interceptorProvider.provideHeadersInterceptor());
    }
  }

  private static final class LoggingInterceptorProvider implements Provider<Interceptor> {
    private final InterceptorProvider interceptorProvider;

    LoggingInterceptorProvider(InterceptorProvider interceptorProvider) {
      this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptor get() {
      return Preconditions.checkNotNullFromComponent(interceptorProvider.provideLoggingInterceptor());
    }
  }

  private static final class ErrorsInterceptorProvider implements Provider<Interceptor> {
    private final InterceptorProvider interceptorProvider;

    ErrorsInterceptorProvider(InterceptorProvider interceptorProvider) {
      this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptor get() {
      return Preconditions.checkNotNullFromComponent(interceptorProvider.provideErrorsInterceptor());
    }
  }

  private static final class CertificatePinnerInstanceProvider implements Provider<CertificatePinner> {
    private final CertificatePinnerProvider certificatePinnerProvider;

    CertificatePinnerInstanceProvider(CertificatePinnerProvider certificatePinnerProvider) {
      this.certificatePinnerProvider = certificatePinnerProvider;
    }

    @Override
    public CertificatePinner get() {
      return Preconditions.checkNotNullFromComponent(certificatePinnerProvider.provideCertificatePinner());
    }
  }

  private static final class OkHttpTrustMakerProvider implements Provider<OkHttpTrustMaker> {
    private final CertificatePinnerProvider certificatePinnerProvider;

    OkHttpTrustMakerProvider(CertificatePinnerProvider certificatePinnerProvider) {
      this.certificatePinnerProvider = certificatePinnerProvider;
    }

    @Override
    public OkHttpTrustMaker get() {
      // The trust maker is read from the certificate pinner holder rather than from a holder of
      // its own.
      return Preconditions.checkNotNullFromComponent(certificatePinnerProvider.provideOkHttpTrustMaker());
    }
  }

  private static final class ConverterFactoryProvider implements Provider<Converter.Factory> {
    private final RetrofitDependenciesProvider retrofitDependenciesProvider;

    ConverterFactoryProvider(RetrofitDependenciesProvider retrofitDependenciesProvider) {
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
      // The holder method is callAdapterFactory, not a provide-prefixed name, and it gets the same
      // null check as the converter adapter.
      return Preconditions.checkNotNullFromComponent(retrofitDependenciesProvider.callAdapterFactory());
    }
  }
}
