/*
 * Supplies the sale-screen FragmentBuilder<?> for Dagger. It passes the FastOnboardingComponent
 * from its provider to FastOnboardingModule.provideSaleFragmentBuilder on each get(), with no
 * caching.
 */
package com.alnetor.ewaapp.onboarding.v2.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FastOnboardingModule_ProvideSaleFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<FastOnboardingComponent> componentProvider;

  public FastOnboardingModule_ProvideSaleFragmentBuilderFactory(
      Provider<FastOnboardingComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideSaleFragmentBuilder(componentProvider.get());
  }

  public static FastOnboardingModule_ProvideSaleFragmentBuilderFactory create(
      Provider<FastOnboardingComponent> componentProvider) {
    return new FastOnboardingModule_ProvideSaleFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideSaleFragmentBuilder(FastOnboardingComponent component) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(FastOnboardingModule.provideSaleFragmentBuilder(component));
  }
}
