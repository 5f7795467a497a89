/*
 * Supplies a LanguageApi for Dagger. get() fetches an Android Context on each call and passes it
 * to FastOnboardingModule.provideLanguageApi, and nothing is cached between calls.
 */
package com.alnetor.ewaapp.onboarding.v2.di;

import android.content.Context;

import com.alnetor.data.language.LanguageApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FastOnboardingModule_ProvideLanguageApiFactory implements Factory<LanguageApi> {
  private final Provider<Context> contextProvider;

  public FastOnboardingModule_ProvideLanguageApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageApi get() {
    return provideLanguageApi(contextProvider.get());
  }

  public static FastOnboardingModule_ProvideLanguageApiFactory create(
      Provider<Context> contextProvider) {
    return new FastOnboardingModule_ProvideLanguageApiFactory(contextProvider);
  }

  public static LanguageApi provideLanguageApi(Context context) {
    // checkNotNullFromProvides turns a null result from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(FastOnboardingModule.provideLanguageApi(context));
  }
}
