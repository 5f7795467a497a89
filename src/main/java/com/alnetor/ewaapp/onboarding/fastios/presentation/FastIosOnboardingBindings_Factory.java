/*
 * Builds FastIosOnboardingBindings from an OnboardingFeature and an OnboardingInteractor, each
 * taken from its provider when get runs and passed to newInstance, which calls the constructor.
 * create only stores the two providers, so nothing is built until get is called.
 */
package com.alnetor.ewaapp.onboarding.fastios.presentation;

import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor;
import com.alnetor.ewaapp.onboarding.fastios.domain.feature.OnboardingFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FastIosOnboardingBindings_Factory implements Factory<FastIosOnboardingBindings> {
  private final Provider<OnboardingFeature> onboardingFeatureProvider;

  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  public FastIosOnboardingBindings_Factory(Provider<OnboardingFeature> onboardingFeatureProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider) {
    this.onboardingFeatureProvider = onboardingFeatureProvider;
    this.onboardingInteractorProvider = onboardingInteractorProvider;
  }

  @Override
  public FastIosOnboardingBindings get() {
    // The feature is resolved before the interactor, and each call returns a new bindings object.
    return newInstance(onboardingFeatureProvider.get(), onboardingInteractorProvider.get());
  }

  public static FastIosOnboardingBindings_Factory create(
      Provider<OnboardingFeature> onboardingFeatureProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider) {
    return new FastIosOnboardingBindings_Factory(onboardingFeatureProvider, onboardingInteractorProvider);
  }

  /**
   * Static route that takes already resolved dependencies, in the same order as the constructor.
   */
  public static FastIosOnboardingBindings newInstance(OnboardingFeature onboardingFeature,
      OnboardingInteractor onboardingInteractor) {
    return new FastIosOnboardingBindings(onboardingFeature, onboardingInteractor);
  }
}
