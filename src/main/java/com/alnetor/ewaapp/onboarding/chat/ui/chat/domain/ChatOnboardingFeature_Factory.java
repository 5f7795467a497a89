/*
 * Builds a ChatOnboardingFeature around the SceneFactory from its provider. get resolves the scene
 * factory and calls newInstance, which calls the constructor.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain;

import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.scenebuilding.SceneFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatOnboardingFeature_Factory implements Factory<ChatOnboardingFeature> {
  private final Provider<SceneFactory> sceneFactoryProvider;

  public ChatOnboardingFeature_Factory(Provider<SceneFactory> sceneFactoryProvider) {
    this.sceneFactoryProvider = sceneFactoryProvider;
  }

  /**
   * No instance is cached here; each get builds a new feature and fetches the scene factory again.
   */
  @Override
  public ChatOnboardingFeature get() {
    return newInstance(sceneFactoryProvider.get());
  }

  public static ChatOnboardingFeature_Factory create(Provider<SceneFactory> sceneFactoryProvider) {
    return new ChatOnboardingFeature_Factory(sceneFactoryProvider);
  }

  public static ChatOnboardingFeature newInstance(SceneFactory sceneFactory) {
    return new ChatOnboardingFeature(sceneFactory);
  }
}
