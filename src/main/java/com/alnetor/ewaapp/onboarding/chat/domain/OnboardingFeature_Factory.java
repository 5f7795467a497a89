/*
 * Builds OnboardingFeature objects from four providers: an AndroidTimeCapsule, remote config, the
 * session controller and the onboarding repository. get resolves them in that order and passes
 * them to newInstance, which calls the constructor with the arguments in the same order; create
 * just stores the providers. Nothing is cached, so each get makes a new feature and resolves every
 * provider again.
 */
package com.alnetor.ewaapp.onboarding.chat.domain;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.remoteconfig.RemoteConfigUseCase;
import com.badoo.mvicore.android.AndroidTimeCapsule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingFeature_Factory implements Factory<OnboardingFeature> {
  private final Provider<AndroidTimeCapsule> timeCapsuleProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  public OnboardingFeature_Factory(Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    this.timeCapsuleProvider = timeCapsuleProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
  }

  /**
   * Because the time capsule is resolved here, each new feature receives whatever capsule the
   * provider returns at the moment of the call.
   */
  @Override
  public OnboardingFeature get() {
    return newInstance(timeCapsuleProvider.get(), remoteConfigUseCaseProvider.get(), sessionControllerProvider.get(), onboardingRepositoryProvider.get());
  }

  public static OnboardingFeature_Factory create(Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    return new OnboardingFeature_Factory(timeCapsuleProvider, remoteConfigUseCaseProvider, sessionControllerProvider, onboardingRepositoryProvider);
  }

  /**
   * Takes ready dependencies, so a feature can be built without providers. The argument order must
   * match the constructor.
   */
  public static OnboardingFeature newInstance(AndroidTimeCapsule timeCapsule,
      RemoteConfigUseCase remoteConfigUseCase, SessionController sessionController,
      OnboardingRepository onboardingRepository) {
    return new OnboardingFeature(timeCapsule, remoteConfigUseCase, sessionController, onboardingRepository);
  }
}
