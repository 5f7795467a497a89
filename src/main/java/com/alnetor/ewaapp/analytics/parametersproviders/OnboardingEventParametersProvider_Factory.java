/*
 * Builds an OnboardingEventParametersProvider from an OnboardingVersionProvider. On each get() it
 * looks up the version provider anew and returns a new parameters provider. Nothing is cached
 * here; any sharing comes from how the caller scopes this factory.
 */
package com.alnetor.ewaapp.analytics.parametersproviders;

import com.alnetor.ewaapp.onboarding.OnboardingVersionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingEventParametersProvider_Factory implements Factory<OnboardingEventParametersProvider> {
  private final Provider<OnboardingVersionProvider> onboardingVersionProvider;

  public OnboardingEventParametersProvider_Factory(
      Provider<OnboardingVersionProvider> onboardingVersionProvider) {
    this.onboardingVersionProvider = onboardingVersionProvider;
  }

  @Override
  public OnboardingEventParametersProvider get() {
    return newInstance(onboardingVersionProvider.get());
  }

  public static OnboardingEventParametersProvider_Factory create(
      Provider<OnboardingVersionProvider> onboardingVersionProvider) {
    return new OnboardingEventParametersProvider_Factory(onboardingVersionProvider);
  }

  /**
   * Direct path for code that already holds the version provider, bypassing the injected provider.
   */
  public static OnboardingEventParametersProvider newInstance(
      OnboardingVersionProvider onboardingVersionProvider) {
    return new OnboardingEventParametersProvider(onboardingVersionProvider);
  }
}
