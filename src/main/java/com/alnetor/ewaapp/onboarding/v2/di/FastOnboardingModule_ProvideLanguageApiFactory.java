package com.alnetor.ewaapp.onboarding.v2.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;

public final class FastOnboardingModule_ProvideLanguageApiFactory implements Factory<Unit> {
  private final Provider<Context> contextProvider;

  public FastOnboardingModule_ProvideLanguageApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Unit get() {
    return provideLanguageApi(contextProvider.get());
  }

  public static FastOnboardingModule_ProvideLanguageApiFactory create(
      Provider<Context> contextProvider) {
    return new FastOnboardingModule_ProvideLanguageApiFactory(contextProvider);
  }

  public static Unit provideLanguageApi(Context context) {
    return Preconditions.checkNotNullFromProvides(FastOnboardingModule.provideLanguageApi(context));
  }
}
