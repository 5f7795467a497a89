/*
 * Assembles a Retrofit instance by passing three values to the module's static method: an OkHttp
 * client, a converter factory and a call adapter factory, each taken from its own provider. The
 * client carries requests, the converter factory maps bodies to and from objects, and the call
 * adapter factory shapes the return types of interface methods. Nothing is resolved until get
 * runs.
 */
package com.alnetor.ewaapp.books_old.reader.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class BookReaderModule_ProvideRetrofitSelectableFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  public BookReaderModule_ProvideRetrofitSelectableFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // All three providers are read on every get, so each call may produce a new Retrofit.
    return provideRetrofitSelectable(okHttpClientProvider.get(), converterFactoryProvider.get(), callAdapterFactoryProvider.get());
  }

  public static BookReaderModule_ProvideRetrofitSelectableFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    return new BookReaderModule_ProvideRetrofitSelectableFactory(okHttpClientProvider, converterFactoryProvider, callAdapterFactoryProvider);
  }

  public static Retrofit provideRetrofitSelectable(OkHttpClient okHttpClient,
      Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(BookReaderModule.provideRetrofitSelectable(okHttpClient, converterFactory, callAdapterFactory));
  }
}
