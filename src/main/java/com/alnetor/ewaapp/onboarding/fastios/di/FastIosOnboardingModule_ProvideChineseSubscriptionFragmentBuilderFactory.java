/*
 * Dagger factory that returns the FragmentBuilder made by
 * FastIosOnboardingModule.provideChineseSubscriptionFragmentBuilder from the onboarding component.
 */
package com.alnetor.ewaapp.onboarding.fastios.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FastIosOnboardingModule_ProvideChineseSubscriptionFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  /**
   * The component is the only dependency and is fetched from the provider on each get().
   */
  private final Provider<FastIosOnboardingComponent> componentProvider;

  public FastIosOnboardingModule_ProvideChineseSubscriptionFragmentBuilderFactory(
      Provider<FastIosOnboardingComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  /**
   * Each call runs the module method again; no builder is cached here.
   */
  @Override
  public FragmentBuilder<?> get() {
    return provideChineseSubscriptionFragmentBuilder(componentProvider.get());
  }

  public static FastIosOnboardingModule_ProvideChineseSubscriptionFragmentBuilderFactory create(
      Provider<FastIosOnboardingComponent> componentProvider) {
    return new FastIosOnboardingModule_ProvideChineseSubscriptionFragmentBuilderFactory(componentProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
   * no null builder is handed out.
   */
  public static FragmentBuilder<?> provideChineseSubscriptionFragmentBuilder(
      FastIosOnboardingComponent component) {
    return Preconditions.checkNotNullFromProvides(FastIosOnboardingModule.provideChineseSubscriptionFragmentBuilder(component));
  }
}
