/*
 * Supplies a FragmentBuilder<?> for Dagger by passing the FastOnboardingComponent to
 * FastOnboardingModule.provideChineseSubscriptionFragmentBuilder. get() asks the provider for the
 * component on each call and keeps no result between calls.
 */
package com.alnetor.ewaapp.onboarding.v2.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FastOnboardingModule_ProvideChineseSubscriptionFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<FastOnboardingComponent> componentProvider;

  public FastOnboardingModule_ProvideChineseSubscriptionFragmentBuilderFactory(
      Provider<FastOnboardingComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideChineseSubscriptionFragmentBuilder(componentProvider.get());
  }

  public static FastOnboardingModule_ProvideChineseSubscriptionFragmentBuilderFactory create(
      Provider<FastOnboardingComponent> componentProvider) {
    return new FastOnboardingModule_ProvideChineseSubscriptionFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideChineseSubscriptionFragmentBuilder(
      FastOnboardingComponent component) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null builder fails here rather than where it is injected.
    return Preconditions.checkNotNullFromProvides(FastOnboardingModule.provideChineseSubscriptionFragmentBuilder(component));
  }
}
