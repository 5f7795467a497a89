/*
 * Builds a Retrofit instance from an OkHttpClient, a Converter.Factory and a CallAdapter.Factory,
 * each read from its own Provider. get() fetches all three and hands them to the static
 * provideRetrofit$network_release, which delegates to NetworkModule and rejects a null result.
 * Nothing is cached here, so each get() call produces whatever NetworkModule builds from fresh
 * provider results.
 */
package com.alnetor.network.di.moduls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofit$network_releaseFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  public NetworkModule_ProvideRetrofit$network_releaseFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are queried in argument order (client, converter, call adapter), one get()
    // each per call.
    return provideRetrofit$network_release(
        okHttpClientProvider.get(),
        converterFactoryProvider.get(),
        callAdapterFactoryProvider.get());
  }

  /**
   * Unlike the certificate pinner factory's shared instance, each create() call allocates a new
   * factory around the given providers.
   */
  public static NetworkModule_ProvideRetrofit$network_releaseFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    return new NetworkModule_ProvideRetrofit$network_releaseFactory(okHttpClientProvider, converterFactoryProvider, callAdapterFactoryProvider);
  }

  public static Retrofit provideRetrofit$network_release(OkHttpClient okHttpClient,
      Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory) {
    // Lets a caller that already holds the three parts build a Retrofit without providers. A null
    // from NetworkModule becomes a NullPointerException instead of a null Retrofit.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideRetrofit$network_release(okHttpClient, converterFactory, callAdapterFactory));
  }
}
