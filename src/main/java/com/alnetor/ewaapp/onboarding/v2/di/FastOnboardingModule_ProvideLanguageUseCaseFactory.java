/*
 * Supplies a LanguageUseCase for Dagger by combining a LanguageDao and a LanguageApi. get()
 * resolves both providers on each call and passes them to
 * FastOnboardingModule.provideLanguageUseCase. The LanguageApi provider can itself be the
 * provideLanguageApi factory of the same module, which ties the Context-based API into this use
 * case.
 */
package com.alnetor.ewaapp.onboarding.v2.di;

import com.alnetor.commondb.language.LanguageDao;
import com.alnetor.data.language.LanguageApi;
import com.alnetor.ewa_core.language.LanguageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FastOnboardingModule_ProvideLanguageUseCaseFactory implements Factory<LanguageUseCase> {
  private final Provider<LanguageDao> languageDaoProvider;

  private final Provider<LanguageApi> languageApiProvider;

  public FastOnboardingModule_ProvideLanguageUseCaseFactory(
      Provider<LanguageDao> languageDaoProvider, Provider<LanguageApi> languageApiProvider) {
    this.languageDaoProvider = languageDaoProvider;
    this.languageApiProvider = languageApiProvider;
  }

  @Override
  public LanguageUseCase get() {
    // The DAO is resolved before the API. A provider that throws stops the use case from being
    // built.
    return provideLanguageUseCase(languageDaoProvider.get(), languageApiProvider.get());
  }

  public static FastOnboardingModule_ProvideLanguageUseCaseFactory create(
      Provider<LanguageDao> languageDaoProvider, Provider<LanguageApi> languageApiProvider) {
    return new FastOnboardingModule_ProvideLanguageUseCaseFactory(languageDaoProvider, languageApiProvider);
  }

  public static LanguageUseCase provideLanguageUseCase(LanguageDao languageDao,
      LanguageApi languageApi) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(FastOnboardingModule.provideLanguageUseCase(languageDao, languageApi));
  }
}
