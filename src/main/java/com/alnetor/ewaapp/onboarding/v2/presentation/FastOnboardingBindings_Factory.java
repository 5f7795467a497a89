/*
 * Creates FastOnboardingBindings from the onboarding feature and the onboarding interactor. Both
 * providers are stored by the constructor and create, and resolved only in get(). get() hands them
 * to newInstance, so every call builds a new bindings object.
 */
package com.alnetor.ewaapp.onboarding.v2.presentation;

import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor;
import com.alnetor.ewaapp.onboarding.v2.domain.feature.OnboardingFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FastOnboardingBindings_Factory implements Factory<FastOnboardingBindings> {
  private final Provider<OnboardingFeature> onboardingFeatureProvider;

  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  public FastOnboardingBindings_Factory(Provider<OnboardingFeature> onboardingFeatureProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider) {
    this.onboardingFeatureProvider = onboardingFeatureProvider;
    this.onboardingInteractorProvider = onboardingInteractorProvider;
  }

  @Override
  public FastOnboardingBindings get() {
    // The feature is resolved before the interactor. The bindings later map the interactor's page
    // changes, once the welcome page is left, into Retry wishes on that feature.
    return newInstance(onboardingFeatureProvider.get(), onboardingInteractorProvider.get());
  }

  public static FastOnboardingBindings_Factory create(
      Provider<OnboardingFeature> onboardingFeatureProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider) {
    return new FastOnboardingBindings_Factory(onboardingFeatureProvider, onboardingInteractorProvider);
  }

  public static FastOnboardingBindings newInstance(OnboardingFeature onboardingFeature,
      OnboardingInteractor onboardingInteractor) {
    return new FastOnboardingBindings(onboardingFeature, onboardingInteractor);
  }
}
