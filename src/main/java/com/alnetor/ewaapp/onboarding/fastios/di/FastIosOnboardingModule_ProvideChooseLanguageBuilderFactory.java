/*
 * Dagger factory that returns the FragmentBuilder made by
 * FastIosOnboardingModule.provideChooseLanguageBuilder from the onboarding component.
 */
package com.alnetor.ewaapp.onboarding.fastios.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FastIosOnboardingModule_ProvideChooseLanguageBuilderFactory implements Factory<FragmentBuilder<?>> {
  /**
   * The onboarding component is this factory's sole input.
   */
  private final Provider<FastIosOnboardingComponent> componentProvider;

  public FastIosOnboardingModule_ProvideChooseLanguageBuilderFactory(
      Provider<FastIosOnboardingComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  /**
   * The component is requested and the module method called anew on every get().
   */
  @Override
  public FragmentBuilder<?> get() {
    return provideChooseLanguageBuilder(componentProvider.get());
  }

  public static FastIosOnboardingModule_ProvideChooseLanguageBuilderFactory create(
      Provider<FastIosOnboardingComponent> componentProvider) {
    return new FastIosOnboardingModule_ProvideChooseLanguageBuilderFactory(componentProvider);
  }

  /**
   * A null from the module method ends in a NullPointerException here rather than an injected
   * null.
   */
  public static FragmentBuilder<?> provideChooseLanguageBuilder(
      FastIosOnboardingComponent component) {
    return Preconditions.checkNotNullFromProvides(FastIosOnboardingModule.provideChooseLanguageBuilder(component));
  }
}
