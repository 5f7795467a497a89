/*
 * Builds an OnboardingRecommendationsRepositoryImpl by taking an OnboardingApi from its provider
 * when get runs. newInstance calls the constructor directly for a caller that already holds an
 * api.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations.data;

import com.alnetor.ewaapp.onboarding.common.data.network.api.OnboardingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingRecommendationsRepositoryImpl_Factory implements Factory<OnboardingRecommendationsRepositoryImpl> {
  private final Provider<OnboardingApi> onboardingApiProvider;

  public OnboardingRecommendationsRepositoryImpl_Factory(
      Provider<OnboardingApi> onboardingApiProvider) {
    this.onboardingApiProvider = onboardingApiProvider;
  }

  @Override
  public OnboardingRecommendationsRepositoryImpl get() {
    // Nothing is cached here, so every call makes a new repository.
    return newInstance(onboardingApiProvider.get());
  }

  public static OnboardingRecommendationsRepositoryImpl_Factory create(
      Provider<OnboardingApi> onboardingApiProvider) {
    return new OnboardingRecommendationsRepositoryImpl_Factory(onboardingApiProvider);
  }

  public static OnboardingRecommendationsRepositoryImpl newInstance(OnboardingApi onboardingApi) {
    return new OnboardingRecommendationsRepositoryImpl(onboardingApi);
  }
}
