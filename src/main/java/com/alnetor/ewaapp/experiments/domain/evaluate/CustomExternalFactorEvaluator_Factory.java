/*
 * Dagger factory that creates a CustomExternalFactorEvaluator around an OnboardingDetector. The
 * detector is taken from its provider on each get and a new evaluator is built every time.
 */
package com.alnetor.ewaapp.experiments.domain.evaluate;

import com.alnetor.ewaapp.experiments.domain.OnboardingDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomExternalFactorEvaluator_Factory implements Factory<CustomExternalFactorEvaluator> {
  private final Provider<OnboardingDetector> onboardingDetectorProvider;

  public CustomExternalFactorEvaluator_Factory(
      Provider<OnboardingDetector> onboardingDetectorProvider) {
    this.onboardingDetectorProvider = onboardingDetectorProvider;
  }

  @Override
  public CustomExternalFactorEvaluator get() {
    // Whether the detector is shared between evaluators depends on how its provider is scoped, not
    // on this factory.
    return newInstance(onboardingDetectorProvider.get());
  }

  public static CustomExternalFactorEvaluator_Factory create(
      Provider<OnboardingDetector> onboardingDetectorProvider) {
    return new CustomExternalFactorEvaluator_Factory(onboardingDetectorProvider);
  }

  /**
   * Static route for callers that already hold an OnboardingDetector and only need the constructor
   * call.
   */
  public static CustomExternalFactorEvaluator newInstance(OnboardingDetector onboardingDetector) {
    return new CustomExternalFactorEvaluator(onboardingDetector);
  }
}
