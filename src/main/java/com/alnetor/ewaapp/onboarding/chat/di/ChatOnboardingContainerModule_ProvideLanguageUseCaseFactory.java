/*
 * Supplies a LanguageUseCase built by ChatOnboardingContainerModule.provideLanguageUseCase from an
 * Android Context and a LanguageDao. get resolves both providers, context first, and hands them to
 * the static method, which rejects a null result from the module.
 */
package com.alnetor.ewaapp.onboarding.chat.di;

import android.content.Context;

import com.alnetor.commondb.language.LanguageDao;
import com.alnetor.ewa_core.language.LanguageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatOnboardingContainerModule_ProvideLanguageUseCaseFactory implements Factory<LanguageUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<LanguageDao> languageDaoProvider;

  public ChatOnboardingContainerModule_ProvideLanguageUseCaseFactory(
      Provider<Context> contextProvider, Provider<LanguageDao> languageDaoProvider) {
    this.contextProvider = contextProvider;
    this.languageDaoProvider = languageDaoProvider;
  }

  /**
   * Each call resolves both providers and calls the module again, so any reuse of the use case
   * comes from scoping outside this class.
   */
  @Override
  public LanguageUseCase get() {
    return provideLanguageUseCase(contextProvider.get(), languageDaoProvider.get());
  }

  public static ChatOnboardingContainerModule_ProvideLanguageUseCaseFactory create(
      Provider<Context> contextProvider, Provider<LanguageDao> languageDaoProvider) {
    return new ChatOnboardingContainerModule_ProvideLanguageUseCaseFactory(contextProvider, languageDaoProvider);
  }

  public static LanguageUseCase provideLanguageUseCase(Context context, LanguageDao languageDao) {
    return Preconditions.checkNotNullFromProvides(ChatOnboardingContainerModule.provideLanguageUseCase(context, languageDao));
  }
}
