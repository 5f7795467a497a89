/*
 * Builds ChatLanguagesProvider objects from the ChatOnboardingFeature given by its provider. get
 * resolves the feature and calls newInstance, which calls the constructor.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.languages;

import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.ChatOnboardingFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatLanguagesProvider_Factory implements Factory<ChatLanguagesProvider> {
  private final Provider<ChatOnboardingFeature> chatOnboardingFeatureProvider;

  public ChatLanguagesProvider_Factory(
      Provider<ChatOnboardingFeature> chatOnboardingFeatureProvider) {
    this.chatOnboardingFeatureProvider = chatOnboardingFeatureProvider;
  }

  /**
   * Each call makes a new ChatLanguagesProvider and resolves the feature again. Whether it shares
   * the feature with other objects depends on that provider's scope.
   */
  @Override
  public ChatLanguagesProvider get() {
    return newInstance(chatOnboardingFeatureProvider.get());
  }

  public static ChatLanguagesProvider_Factory create(
      Provider<ChatOnboardingFeature> chatOnboardingFeatureProvider) {
    return new ChatLanguagesProvider_Factory(chatOnboardingFeatureProvider);
  }

  public static ChatLanguagesProvider newInstance(ChatOnboardingFeature chatOnboardingFeature) {
    return new ChatLanguagesProvider(chatOnboardingFeature);
  }
}
