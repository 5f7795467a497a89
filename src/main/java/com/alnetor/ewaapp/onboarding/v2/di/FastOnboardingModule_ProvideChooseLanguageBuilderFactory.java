/*
 * Supplies the choose-language FragmentBuilder<?> for Dagger by handing the
 * FastOnboardingComponent from its provider to FastOnboardingModule.provideChooseLanguageBuilder.
 * get() fetches the component on each call and caches nothing.
 */
package com.alnetor.ewaapp.onboarding.v2.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FastOnboardingModule_ProvideChooseLanguageBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<FastOnboardingComponent> componentProvider;

  public FastOnboardingModule_ProvideChooseLanguageBuilderFactory(
      Provider<FastOnboardingComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideChooseLanguageBuilder(componentProvider.get());
  }

  public static FastOnboardingModule_ProvideChooseLanguageBuilderFactory create(
      Provider<FastOnboardingComponent> componentProvider) {
    return new FastOnboardingModule_ProvideChooseLanguageBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideChooseLanguageBuilder(FastOnboardingComponent component) {
    // A null return from the module method throws a NullPointerException here instead of reaching
    // the code that asked for the builder.
    return Preconditions.checkNotNullFromProvides(FastOnboardingModule.provideChooseLanguageBuilder(component));
  }
}
