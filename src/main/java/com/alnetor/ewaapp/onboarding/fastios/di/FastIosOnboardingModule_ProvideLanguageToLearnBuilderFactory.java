/*
 * Dagger factory that returns the FragmentBuilder made by
 * FastIosOnboardingModule.provideLanguageToLearnBuilder from the onboarding component.
 */
package com.alnetor.ewaapp.onboarding.fastios.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FastIosOnboardingModule_ProvideLanguageToLearnBuilderFactory implements Factory<FragmentBuilder<?>> {
  /**
   * The onboarding component is the only dependency.
   */
  private final Provider<FastIosOnboardingComponent> componentProvider;

  public FastIosOnboardingModule_ProvideLanguageToLearnBuilderFactory(
      Provider<FastIosOnboardingComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  /**
   * Every call requests the component and runs the module method again.
   */
  @Override
  public FragmentBuilder<?> get() {
    return provideLanguageToLearnBuilder(componentProvider.get());
  }

  public static FastIosOnboardingModule_ProvideLanguageToLearnBuilderFactory create(
      Provider<FastIosOnboardingComponent> componentProvider) {
    return new FastIosOnboardingModule_ProvideLanguageToLearnBuilderFactory(componentProvider);
  }

  /**
   * checkNotNullFromProvides rejects a null builder from the module with a NullPointerException.
   */
  public static FragmentBuilder<?> provideLanguageToLearnBuilder(
      FastIosOnboardingComponent component) {
    return Preconditions.checkNotNullFromProvides(FastIosOnboardingModule.provideLanguageToLearnBuilder(component));
  }
}
