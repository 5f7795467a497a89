/*
 * Supplies the three-trials FragmentBuilder<?> for Dagger by passing the FastOnboardingComponent
 * to FastOnboardingModule.provideThreeTrialsBuilder. get() fetches the component on each call and
 * keeps no result.
 */
package com.alnetor.ewaapp.onboarding.v2.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FastOnboardingModule_ProvideThreeTrialsBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<FastOnboardingComponent> componentProvider;

  public FastOnboardingModule_ProvideThreeTrialsBuilderFactory(
      Provider<FastOnboardingComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideThreeTrialsBuilder(componentProvider.get());
  }

  public static FastOnboardingModule_ProvideThreeTrialsBuilderFactory create(
      Provider<FastOnboardingComponent> componentProvider) {
    return new FastOnboardingModule_ProvideThreeTrialsBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideThreeTrialsBuilder(FastOnboardingComponent component) {
    // A null builder from the module method fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(FastOnboardingModule.provideThreeTrialsBuilder(component));
  }
}
