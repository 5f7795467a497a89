/*
 * Creates ChatOnboardingContainerBindings for Dagger from an OnboardingFeature provider, which is
 * resolved only in get and passed to newInstance. ChatOnboardingContainerFragment_MembersInjector
 * gives the fragment a provider of these bindings rather than one instance, so each get on that
 * provider may come through here.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.container;

import com.alnetor.ewaapp.onboarding.chat.domain.OnboardingFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatOnboardingContainerBindings_Factory implements Factory<ChatOnboardingContainerBindings> {
  private final Provider<OnboardingFeature> onboardingFeatureProvider;

  public ChatOnboardingContainerBindings_Factory(
      Provider<OnboardingFeature> onboardingFeatureProvider) {
    this.onboardingFeatureProvider = onboardingFeatureProvider;
  }

  @Override
  public ChatOnboardingContainerBindings get() {
    return newInstance(onboardingFeatureProvider.get());
  }

  public static ChatOnboardingContainerBindings_Factory create(
      Provider<OnboardingFeature> onboardingFeatureProvider) {
    return new ChatOnboardingContainerBindings_Factory(onboardingFeatureProvider);
  }

  public static ChatOnboardingContainerBindings newInstance(OnboardingFeature onboardingFeature) {
    return new ChatOnboardingContainerBindings(onboardingFeature);
  }
}
