/*
 * Supplies a FragmentBuilder to the dependency graph. On each get it takes a
 * FastIosOnboardingComponent from the provider and passes it to the module's
 * provideThreeTrialsBuilder. The static method can also be called directly with a component.
 * Either way, a null result from the module fails in Preconditions.checkNotNullFromProvides.
 */
package com.alnetor.ewaapp.onboarding.fastios.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FastIosOnboardingModule_ProvideThreeTrialsBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<FastIosOnboardingComponent> componentProvider;

  public FastIosOnboardingModule_ProvideThreeTrialsBuilderFactory(
      Provider<FastIosOnboardingComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    // The factory keeps no builder, so every get asks the provider and the module again.
    return provideThreeTrialsBuilder(componentProvider.get());
  }

  public static FastIosOnboardingModule_ProvideThreeTrialsBuilderFactory create(
      Provider<FastIosOnboardingComponent> componentProvider) {
    return new FastIosOnboardingModule_ProvideThreeTrialsBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideThreeTrialsBuilder(FastIosOnboardingComponent component) {
    return Preconditions.checkNotNullFromProvides(FastIosOnboardingModule.provideThreeTrialsBuilder(component));
  }
}
