/*
 * Assembles a Retrofit from an OkHttpClient, a converter factory and a call adapter factory, each
 * taken from its own provider, and passes them to MementoNetworkModule.provideRetrofitMemento.
 * Only providers are stored, so the three inputs are resolved when get() runs rather than at
 * construction. In DaggerNetworkMementoComponent the client provider is cached, so every Retrofit
 * built here uses the same client.
 */
package com.alnetor.memento.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MementoNetworkModule_ProvideRetrofitMementoFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  public MementoNetworkModule_ProvideRetrofitMementoFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Inputs are fetched in the order client, converter, call adapter. If the client provider
    // throws, the other two are never asked.
    return provideRetrofitMemento(okHttpClientProvider.get(), converterFactoryProvider.get(), callAdapterFactoryProvider.get());
  }

  public static MementoNetworkModule_ProvideRetrofitMementoFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    return new MementoNetworkModule_ProvideRetrofitMementoFactory(okHttpClientProvider, converterFactoryProvider, callAdapterFactoryProvider);
  }

  public static Retrofit provideRetrofitMemento(OkHttpClient okHttpClient,
      Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory) {
    // checkNotNullFromProvides turns a null Retrofit from the module method into a
    // NullPointerException, so the API factory downstream never receives null.
    return Preconditions.checkNotNullFromProvides(MementoNetworkModule.provideRetrofitMemento(okHttpClient, converterFactory, callAdapterFactory));
  }
}
