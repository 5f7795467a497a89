/*
 * Dagger factory that builds an OnboardingFeature from a remote-config use case and a session
 * controller. get() pulls one value from each provider and passes both to newInstance, which calls
 * the constructor, so every get() returns a new OnboardingFeature.
 */
package com.alnetor.ewaapp.onboarding.v2.domain.feature;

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
    return newInstance(remoteConfigUseCaseProvider.get(), sessionControllerProvider.get());
  }

  /**
   * Only stores the two providers; neither is queried until get() runs.
   */
  public static OnboardingFeature_Factory create(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new OnboardingFeature_Factory(remoteConfigUseCaseProvider, sessionControllerProvider);
  }

  /**
   * Static path for callers that already hold both dependencies, skipping the providers entirely.
   */
  public static OnboardingFeature newInstance(RemoteConfigUseCase remoteConfigUseCase,
      SessionController sessionController) {
    return new OnboardingFeature(remoteConfigUseCase, sessionController);
  }
}
