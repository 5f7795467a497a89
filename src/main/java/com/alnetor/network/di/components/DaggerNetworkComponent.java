/*
 * Assembles the network stack from three outside dependency objects, which supply a Context, five
 * interceptors, a converter factory and a call adapter factory. From these it builds a certificate
 * pinner, a trust maker, an OkHttpClient and a Retrofit instance. Callers obtain a component
 * through factory().create, which rejects null dependencies and then runs initialize once to wire
 * every provider. Each of the four public objects is wrapped in DoubleCheck, so it is built at
 * most once per component and the same object is returned afterwards. Pass-through providers ask
 * their dependency again on each get.
 */
package com.alnetor.network.di.components;

import android.content.Context;

import com.alnetor.ewa_core.di.network.providers.InterceptorProvider;
import com.alnetor.ewa_core.di.network.providers.RetrofitDependenciesProvider;
import com.alnetor.ewa_core.di.providers.ContextProvider;
import com.alnetor.ewa_core.network.OkHttpTrustMaker;
import com.alnetor.network.di.moduls.NetworkModule_ProvideCertificatePinner$network_releaseFactory;
import com.alnetor.network.di.moduls.NetworkModule_ProvideRetrofit$network_releaseFactory;
import com.alnetor.network.di.moduls.NetworkModule_ProviderOkHttpTrustMakerFactory;
import com.alnetor.network.di.moduls.NetworkModule_ProvidesOkHttpClientFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class DaggerNetworkComponent implements NetworkComponent {
  /**
   * Fields are assigned only in initialize and stay null until it runs, which is why the order of
   * assignments there matters.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Interceptor> provideFlipperInterceptorProvider;

  private Provider<Interceptor> provideEndpointInterceptorProvider;

  private Provider<Interceptor> provideHeadersInterceptorProvider;

  private Provider<Interceptor> provideLoggingInterceptorProvider;

  private Provider<Interceptor> provideErrorsInterceptorProvider;

  private Provider<CertificatePinner> provideCertificatePinner$network_releaseProvider;

  private Provider<OkHttpTrustMaker> providerOkHttpTrustMakerProvider;

  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<Converter.Factory> provideConverterFactoryProvider;

  private Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  private Provider<Retrofit> provideRetrofit$network_releaseProvider;

  private final DaggerNetworkComponent networkComponent = this;

  private DaggerNetworkComponent(ContextProvider contextProviderParam,
      InterceptorProvider interceptorProviderParam,
      RetrofitDependenciesProvider retrofitDependenciesProviderParam) {
    initialize(contextProviderParam, interceptorProviderParam, retrofitDependenciesProviderParam);
  }

  /**
   * This is the only public way to build the component, since the constructor is private.
   */
  public static NetworkComponent.Factory factory() {
    return new Factory();
  }

  private void initialize(final ContextProvider contextProviderParam,
      final InterceptorProvider interceptorProviderParam,
      final RetrofitDependenciesProvider retrofitDependenciesProviderParam) {
    // Pass-through providers come first because the DoubleCheck wrappers below take these fields
    // as arguments. Moving an assignment after its first use would hand a null provider to the
    // module factory.
    this.provideContextProvider = new ProvideContextProvider(contextProviderParam);
    this.provideFlipperInterceptorProvider = new ProvideFlipperInterceptorProvider(interceptorProviderParam);
    this.provideEndpointInterceptorProvider = new ProvideEndpointInterceptorProvider(interceptorProviderParam);
    this.provideHeadersInterceptorProvider = new ProvideHeadersInterceptorProvider(interceptorProviderParam);
    this.provideLoggingInterceptorProvider = new ProvideLoggingInterceptorProvider(interceptorProviderParam);
    this.provideErrorsInterceptorProvider = new ProvideErrorsInterceptorProvider(interceptorProviderParam);
    // The pinner factory takes no inputs. DoubleCheck makes it lazy and keeps the first result for
    // the life of this component.
    this.provideCertificatePinner$network_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideCertificatePinner$network_releaseFactory.create());
    this.providerOkHttpTrustMakerProvider = DoubleCheck.provider(NetworkModule_ProviderOkHttpTrustMakerFactory.create(provideContextProvider));
    // The client needs the context, all five interceptors, the pinner and the trust maker, so
    // every one of those fields must already be set. It receives the same memoized pinner and
    // trust maker providers that the public getters read.
    this.providesOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientFactory.create(provideContextProvider, provideFlipperInterceptorProvider, provideEndpointInterceptorProvider, provideHeadersInterceptorProvider, provideLoggingInterceptorProvider, provideErrorsInterceptorProvider, provideCertificatePinner$network_releaseProvider, providerOkHttpTrustMakerProvider));
    this.provideConverterFactoryProvider = new ProvideConverterFactoryProvider(retrofitDependenciesProviderParam);
    this.callAdapterFactoryProvider = new ProvideCallAdapterFactoryProvider(retrofitDependenciesProviderParam);
    // Retrofit is built from the same memoized client provider that provideOkHttpClient reads.
    this.provideRetrofit$network_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofit$network_releaseFactory.create(providesOkHttpClientProvider, provideConverterFactoryProvider, callAdapterFactoryProvider));
  }

  @Override
  public OkHttpClient provideOkHttpClient() {
    // The first call to any of these getters builds the object and its memoized inputs; later
    // calls return the cached one.
    return providesOkHttpClientProvider.get();
  }

  @Override
  public Retrofit provideRetrofit() {
    return provideRetrofit$network_releaseProvider.get();
  }

  @Override
  public CertificatePinner provideCertificatePinner() {
    return provideCertificatePinner$network_releaseProvider.get();
  }

  @Override
  public OkHttpTrustMaker provideOkHttpTrustMaker() {
    return providerOkHttpTrustMakerProvider.get();
  }

  /**
   * Holds no state, so create can be called again to get an independent component with its own
   * cached client and Retrofit.
   */
  private static final class Factory implements NetworkComponent.Factory {
    @Override
    public NetworkComponent create(ContextProvider contextProvider,
        InterceptorProvider interceptorProvider,
        RetrofitDependenciesProvider retrofitDependenciesProvider) {
      // Each dependency is checked here, so a null fails with NullPointerException at creation
      // time rather than later inside a provider's get.
      Preconditions.checkNotNull(contextProvider);
      Preconditions.checkNotNull(interceptorProvider);
      Preconditions.checkNotNull(retrofitDependenciesProvider);
      return new DaggerNetworkComponent(contextProvider, interceptorProvider, retrofitDependenciesProvider);
    }
  }

  /**
   * Adapts a ContextProvider to Provider<Context>. Each get calls provideContext again, and a null
   * result throws NullPointerException instead of flowing into the objects built from it.
   */
  private static final class ProvideContextProvider implements Provider<Context> {
    private final ContextProvider contextProvider;

    ProvideContextProvider(ContextProvider contextProvider) {
      this.contextProvider = contextProvider;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(contextProvider.provideContext());
    }
  }

  /**
   * This is the same pass-through pattern for one interceptor, with no caching. The five
   * interceptor classes differ only in which InterceptorProvider method they call.
   */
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

  private static final class ProvideEndpointInterceptorProvider implements Provider<Interceptor> {
    private final InterceptorProvider interceptorProvider;

    ProvideEndpointInterceptorProvider(InterceptorProvider interceptorProvider) {
      this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Interceptor get() {
      return Preconditions.checkNotNullFromComponent(interceptorProvider.provideEndpointInterceptor());
    }
  }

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

  /**
   * Converter and call adapter factories are read from the Retrofit dependency object on each get,
   * with the same null check. They are not memoized at this level.
   */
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

  private static final class ProvideCallAdapterFactoryProvider implements Provider<CallAdapter.Factory> {
    private final RetrofitDependenciesProvider retrofitDependenciesProvider;

    ProvideCallAdapterFactoryProvider(RetrofitDependenciesProvider retrofitDependenciesProvider) {
      this.retrofitDependenciesProvider = retrofitDependenciesProvider;
    }

    @Override
    public CallAdapter.Factory get() {
      return Preconditions.checkNotNullFromComponent(retrofitDependenciesProvider.callAdapterFactory());
    }
  }
}
