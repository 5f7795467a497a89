/*
 * Supplies the loading-screen FragmentBuilder<?> for Dagger. get() fetches the
 * FastOnboardingComponent on each call and forwards it to
 * FastOnboardingModule.provideLoadingBuilder, with no state kept between calls.
 */
package com.alnetor.ewaapp.onboarding.v2.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FastOnboardingModule_ProvideLoadingBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<FastOnboardingComponent> componentProvider;

  public FastOnboardingModule_ProvideLoadingBuilderFactory(
      Provider<FastOnboardingComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideLoadingBuilder(componentProvider.get());
  }

  public static FastOnboardingModule_ProvideLoadingBuilderFactory create(
      Provider<FastOnboardingComponent> componentProvider) {
    return new FastOnboardingModule_ProvideLoadingBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideLoadingBuilder(FastOnboardingComponent component) {
    // A null builder from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(FastOnboardingModule.provideLoadingBuilder(component));
  }
}
