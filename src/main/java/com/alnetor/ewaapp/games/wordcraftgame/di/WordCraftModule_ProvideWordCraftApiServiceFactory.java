/*
 * Supplies the WordCraftApi service from a Retrofit instance that is resolved on each get() and
 * handed to WordCraftModule.provideWordCraftApiService.
 */
package com.alnetor.ewaapp.games.wordcraftgame.di;

import com.alnetor.ewaapp.data.network.api.WordCraftApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WordCraftModule_ProvideWordCraftApiServiceFactory implements Factory<WordCraftApi> {
  private final Provider<Retrofit> retrofitProvider;

  public WordCraftModule_ProvideWordCraftApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WordCraftApi get() {
    return provideWordCraftApiService(retrofitProvider.get());
  }

  public static WordCraftModule_ProvideWordCraftApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new WordCraftModule_ProvideWordCraftApiServiceFactory(retrofitProvider);
  }

  public static WordCraftApi provideWordCraftApiService(Retrofit retrofit) {
    // The Retrofit passed in carries the client and converters the service will use. This method
    // only forwards it and rejects a null service with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(WordCraftModule.provideWordCraftApiService(retrofit));
  }
}
