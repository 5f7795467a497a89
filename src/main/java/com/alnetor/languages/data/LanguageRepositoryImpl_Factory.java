/*
 * Builds LanguageRepositoryImpl for Dagger from providers of the language API and the language
 * DAO. Each get() asks both providers for a value and passes them to newInstance, so every call
 * constructs a new repository; create() only wraps the providers and builds nothing yet.
 */
package com.alnetor.languages.data;

import com.alnetor.commondb.language.LanguageDao;
import com.alnetor.data.language.LanguageApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageRepositoryImpl_Factory implements Factory<LanguageRepositoryImpl> {
  private final Provider<LanguageApi> languageApiProvider;

  private final Provider<LanguageDao> languageDaoProvider;

  public LanguageRepositoryImpl_Factory(Provider<LanguageApi> languageApiProvider,
      Provider<LanguageDao> languageDaoProvider) {
    this.languageApiProvider = languageApiProvider;
    this.languageDaoProvider = languageDaoProvider;
  }

  @Override
  public LanguageRepositoryImpl get() {
    return newInstance(languageApiProvider.get(), languageDaoProvider.get());
  }

  public static LanguageRepositoryImpl_Factory create(Provider<LanguageApi> languageApiProvider,
      Provider<LanguageDao> languageDaoProvider) {
    return new LanguageRepositoryImpl_Factory(languageApiProvider, languageDaoProvider);
  }

  /**
   * Static so the repository can also be built from dependencies already in hand, without
   * providers.
   */
  public static LanguageRepositoryImpl newInstance(LanguageApi languageApi,
      LanguageDao languageDao) {
    return new LanguageRepositoryImpl(languageApi, languageDao);
  }
}
