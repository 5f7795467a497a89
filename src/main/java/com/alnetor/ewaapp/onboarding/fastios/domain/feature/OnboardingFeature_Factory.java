/*
 * Builds OnboardingFeature objects for Dagger. The factory keeps two providers and resolves
 * nothing until get() runs. Each get() call asks both providers for a RemoteConfigUseCase and a
 * SessionController and passes them to the constructor through newInstance.
 */
package com.alnetor.ewaapp.onboarding.fastios.domain.feature;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingFeature_Factory implements Factory<OnboardingFeature> {
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<SessionController> sessionControllerProvider;

  public OnboardingFeature_Factory(Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<SessionController> sessionControllerProvider) {
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public OnboardingFeature get() {
    // No caching happens here, so every call builds a new OnboardingFeature. The arguments are
    // evaluated left to right, which means the remote config provider is queried before the
    // session provider.
    return newInstance(remoteConfigUseCaseProvider.get(), sessionControllerProvider.get());
  }

  public static OnboardingFeature_Factory create(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new OnboardingFeature_Factory(remoteConfigUseCaseProvider, sessionControllerProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the feature without creating
   * any providers.
   */
  public static OnboardingFeature newInstance(RemoteConfigUseCase remoteConfigUseCase,
      SessionController sessionController) {
    return new OnboardingFeature(remoteConfigUseCase, sessionController);
  }
}
