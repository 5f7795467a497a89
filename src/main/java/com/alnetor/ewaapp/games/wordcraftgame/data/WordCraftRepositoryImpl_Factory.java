/*
 * Creates WordCraftRepositoryImpl objects around a WordCraftApi client. get() reads the api
 * provider and passes the result through newInstance, so each call builds a new repository.
 * DaggerWordCraftComponent wraps this factory in DoubleCheck, so that component holds a single
 * repository.
 */
package com.alnetor.ewaapp.games.wordcraftgame.data;

import com.alnetor.ewaapp.data.network.api.WordCraftApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordCraftRepositoryImpl_Factory implements Factory<WordCraftRepositoryImpl> {
  private final Provider<WordCraftApi> apiClientProvider;

  public WordCraftRepositoryImpl_Factory(Provider<WordCraftApi> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public WordCraftRepositoryImpl get() {
    return newInstance(apiClientProvider.get());
  }

  public static WordCraftRepositoryImpl_Factory create(Provider<WordCraftApi> apiClientProvider) {
    return new WordCraftRepositoryImpl_Factory(apiClientProvider);
  }

  public static WordCraftRepositoryImpl newInstance(WordCraftApi apiClient) {
    return new WordCraftRepositoryImpl(apiClient);
  }
}
