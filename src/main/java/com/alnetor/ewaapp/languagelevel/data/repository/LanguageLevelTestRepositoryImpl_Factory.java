/*
 * Creates LanguageLevelTestRepositoryImpl objects from a provider of LanguageLevelTestApi. The API
 * is taken from the provider only when get runs, not when this factory is built.
 */
package com.alnetor.ewaapp.languagelevel.data.repository;

import com.alnetor.ewaapp.languagelevel.data.network.api.LanguageLevelTestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageLevelTestRepositoryImpl_Factory implements Factory<LanguageLevelTestRepositoryImpl> {
  private final Provider<LanguageLevelTestApi> languageLevelTestApiProvider;

  public LanguageLevelTestRepositoryImpl_Factory(
      Provider<LanguageLevelTestApi> languageLevelTestApiProvider) {
    this.languageLevelTestApiProvider = languageLevelTestApiProvider;
  }

  @Override
  public LanguageLevelTestRepositoryImpl get() {
    // Each get builds a new repository around whatever API instance the provider returns at that
    // moment. Whether two repositories share an API depends on how the provider is scoped.
    return newInstance(languageLevelTestApiProvider.get());
  }

  public static LanguageLevelTestRepositoryImpl_Factory create(
      Provider<LanguageLevelTestApi> languageLevelTestApiProvider) {
    return new LanguageLevelTestRepositoryImpl_Factory(languageLevelTestApiProvider);
  }

  /**
   * Lets callers that already hold an API object build the repository directly, with no provider.
   */
  public static LanguageLevelTestRepositoryImpl newInstance(
      LanguageLevelTestApi languageLevelTestApi) {
    return new LanguageLevelTestRepositoryImpl(languageLevelTestApi);
  }
}
