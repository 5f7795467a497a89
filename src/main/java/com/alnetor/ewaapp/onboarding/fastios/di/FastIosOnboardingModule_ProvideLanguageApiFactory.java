/*
 * Dagger factory that creates a LanguageApi from an Android Context through
 * FastIosOnboardingModule.provideLanguageApi.
 */
package com.alnetor.ewaapp.onboarding.fastios.di;

import android.content.Context;

import com.alnetor.data.language.LanguageApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FastIosOnboardingModule_ProvideLanguageApiFactory implements Factory<LanguageApi> {
  private final Provider<Context> contextProvider;

  public FastIosOnboardingModule_ProvideLanguageApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call passes the Context from the provider and returns what the module builds.
   */
  @Override
  public LanguageApi get() {
    return provideLanguageApi(contextProvider.get());
  }

  public static FastIosOnboardingModule_ProvideLanguageApiFactory create(
      Provider<Context> contextProvider) {
    return new FastIosOnboardingModule_ProvideLanguageApiFactory(contextProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here instead of an injected null.
   */
  public static LanguageApi provideLanguageApi(Context context) {
    return Preconditions.checkNotNullFromProvides(FastIosOnboardingModule.provideLanguageApi(context));
  }
}
