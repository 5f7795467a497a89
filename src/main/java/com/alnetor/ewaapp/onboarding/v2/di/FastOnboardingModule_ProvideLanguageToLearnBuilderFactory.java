/*
 * Supplies the language-to-learn FragmentBuilder<?> for Dagger. It takes the
 * FastOnboardingComponent from its provider on each get() and forwards it to
 * FastOnboardingModule.provideLanguageToLearnBuilder, with no caching.
 */
package com.alnetor.ewaapp.onboarding.v2.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FastOnboardingModule_ProvideLanguageToLearnBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<FastOnboardingComponent> componentProvider;

  public FastOnboardingModule_ProvideLanguageToLearnBuilderFactory(
      Provider<FastOnboardingComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideLanguageToLearnBuilder(componentProvider.get());
  }

  public static FastOnboardingModule_ProvideLanguageToLearnBuilderFactory create(
      Provider<FastOnboardingComponent> componentProvider) {
    return new FastOnboardingModule_ProvideLanguageToLearnBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideLanguageToLearnBuilder(
      FastOnboardingComponent component) {
    // A null builder from the module method throws a NullPointerException here, so injected code
    // never sees null.
    return Preconditions.checkNotNullFromProvides(FastOnboardingModule.provideLanguageToLearnBuilder(component));
  }
}
