/*
 * Supplies a LearningApi from an OkHttpClient, a Retrofit Converter.Factory and a Retrofit
 * CallAdapter.Factory. All three are taken from providers on each get and handed to
 * NetModule.providesLearningApi$app_ewaRelease. The converter and call-adapter providers are bound
 * by their factory types, so the implementations the graph binds for those types are the ones
 * used.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.data.network.api.LearningApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;

public final class NetModule_ProvidesLearningApi$app_ewaReleaseFactory implements Factory<LearningApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  public NetModule_ProvidesLearningApi$app_ewaReleaseFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public LearningApi get() {
    // The providers are asked in this order: client, converter factory, call adapter factory. An
    // exception from one skips the remaining providers and the module call.
    return providesLearningApi$app_ewaRelease(okHttpClientProvider.get(), converterFactoryProvider.get(), callAdapterFactoryProvider.get());
  }

  public static NetModule_ProvidesLearningApi$app_ewaReleaseFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    return new NetModule_ProvidesLearningApi$app_ewaReleaseFactory(okHttpClientProvider, converterFactoryProvider, callAdapterFactoryProvider);
  }

  public static LearningApi providesLearningApi$app_ewaRelease(OkHttpClient okHttpClient,
      Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory) {
    // A null from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetModule.providesLearningApi$app_ewaRelease(okHttpClient, converterFactory, callAdapterFactory));
  }
}
