/*
 * Dagger factory that returns the FragmentBuilder made by
 * FastIosOnboardingModule.provideLoadingBuilder from the onboarding component.
 */
package com.alnetor.ewaapp.onboarding.fastios.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FastIosOnboardingModule_ProvideLoadingBuilderFactory implements Factory<FragmentBuilder<?>> {
  /**
   * Only the component is needed to build this builder.
   */
  private final Provider<FastIosOnboardingComponent> componentProvider;

  public FastIosOnboardingModule_ProvideLoadingBuilderFactory(
      Provider<FastIosOnboardingComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  /**
   * The module method runs again for every call.
   */
  @Override
  public FragmentBuilder<?> get() {
    return provideLoadingBuilder(componentProvider.get());
  }

  public static FastIosOnboardingModule_ProvideLoadingBuilderFactory create(
      Provider<FastIosOnboardingComponent> componentProvider) {
    return new FastIosOnboardingModule_ProvideLoadingBuilderFactory(componentProvider);
  }

  /**
   * A null from the module method is turned into a NullPointerException.
   */
  public static FragmentBuilder<?> provideLoadingBuilder(FastIosOnboardingComponent component) {
    return Preconditions.checkNotNullFromProvides(FastIosOnboardingModule.provideLoadingBuilder(component));
  }
}
