/*
 * Supplies a FragmentBuilder made by FastIosOnboardingModule.provideSaleFragmentBuilder from the
 * onboarding component that its provider returns.
 */
package com.alnetor.ewaapp.onboarding.fastios.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FastIosOnboardingModule_ProvideSaleFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<FastIosOnboardingComponent> componentProvider;

  public FastIosOnboardingModule_ProvideSaleFragmentBuilderFactory(
      Provider<FastIosOnboardingComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    // Nothing is kept between calls: each get asks the provider for the component again and builds
    // through the module method.
    return provideSaleFragmentBuilder(componentProvider.get());
  }

  public static FastIosOnboardingModule_ProvideSaleFragmentBuilderFactory create(
      Provider<FastIosOnboardingComponent> componentProvider) {
    return new FastIosOnboardingModule_ProvideSaleFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideSaleFragmentBuilder(
      FastIosOnboardingComponent component) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null builder.
    return Preconditions.checkNotNullFromProvides(FastIosOnboardingModule.provideSaleFragmentBuilder(component));
  }
}
