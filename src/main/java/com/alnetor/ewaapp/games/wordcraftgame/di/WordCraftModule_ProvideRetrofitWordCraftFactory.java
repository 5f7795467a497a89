/*
 * Supplies the Retrofit instance for wordcraft by collecting an OkHttpClient, a converter factory
 * and a call adapter factory from its providers and passing them to
 * WordCraftModule.provideRetrofitWordCraft. How the client, converter and adapter are combined is
 * decided in that module method.
 */
package com.alnetor.ewaapp.games.wordcraftgame.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class WordCraftModule_ProvideRetrofitWordCraftFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  public WordCraftModule_ProvideRetrofitWordCraftFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // All three providers are resolved again on each call, client first. This factory keeps
    // nothing between calls, so each get() invokes the module method anew.
    return provideRetrofitWordCraft(okHttpClientProvider.get(), converterFactoryProvider.get(), callAdapterFactoryProvider.get());
  }

  public static WordCraftModule_ProvideRetrofitWordCraftFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    return new WordCraftModule_ProvideRetrofitWordCraftFactory(okHttpClientProvider, converterFactoryProvider, callAdapterFactoryProvider);
  }

  public static Retrofit provideRetrofitWordCraft(OkHttpClient okHttpClient,
      Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory) {
    // A null Retrofit from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(WordCraftModule.provideRetrofitWordCraft(okHttpClient, converterFactory, callAdapterFactory));
  }
}
