/*
 * Supplies RootDataLoader instances to Dagger from two providers, an OnboardingFeature and a
 * ChatPaymentFeature. The constructor and create only store the providers, and get resolves both
 * and passes them to newInstance.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.rootdata;

import com.alnetor.ewaapp.onboarding.chat.domain.OnboardingFeature;
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.payment.ChatPaymentFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootDataLoader_Factory implements Factory<RootDataLoader> {
  private final Provider<OnboardingFeature> onboardingFeatureProvider;

  private final Provider<ChatPaymentFeature> chatPaymentFeatureProvider;

  public RootDataLoader_Factory(Provider<OnboardingFeature> onboardingFeatureProvider,
      Provider<ChatPaymentFeature> chatPaymentFeatureProvider) {
    this.onboardingFeatureProvider = onboardingFeatureProvider;
    this.chatPaymentFeatureProvider = chatPaymentFeatureProvider;
  }

  /**
   * Each call resolves both providers in constructor-argument order and builds a new
   * RootDataLoader. Whether the two features are shared across calls depends on how their
   * providers are scoped.
   */
  @Override
  public RootDataLoader get() {
    return newInstance(onboardingFeatureProvider.get(), chatPaymentFeatureProvider.get());
  }

  public static RootDataLoader_Factory create(Provider<OnboardingFeature> onboardingFeatureProvider,
      Provider<ChatPaymentFeature> chatPaymentFeatureProvider) {
    return new RootDataLoader_Factory(onboardingFeatureProvider, chatPaymentFeatureProvider);
  }

  /**
   * Builds directly from features that are already resolved, with no providers involved.
   */
  public static RootDataLoader newInstance(OnboardingFeature onboardingFeature,
      ChatPaymentFeature chatPaymentFeature) {
    return new RootDataLoader(onboardingFeature, chatPaymentFeature);
  }
}
