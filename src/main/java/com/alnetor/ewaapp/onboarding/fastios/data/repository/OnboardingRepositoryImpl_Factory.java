/*
 * Dagger factory that builds OnboardingRepositoryImpl from three providers, one per constructor
 * argument, passed on in constructor order.
 */
package com.alnetor.ewaapp.onboarding.fastios.data.repository;

import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.onboarding.common.data.network.api.OnboardingApi;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingRepositoryImpl_Factory implements Factory<OnboardingRepositoryImpl> {
  /**
   * The providers themselves are held, not their values, so each get() asks them again.
   */
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<OnboardingApi> onboardingApiProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  public OnboardingRepositoryImpl_Factory(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<OnboardingApi> onboardingApiProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.onboardingApiProvider = onboardingApiProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
  }

  /**
   * Nothing is cached: every call asks each provider and constructs a new repository, so any
   * sharing depends on how the providers are scoped.
   */
  @Override
  public OnboardingRepositoryImpl get() {
    return newInstance(preferencesManagerProvider.get(), onboardingApiProvider.get(), remoteConfigUseCaseProvider.get());
  }

  /**
   * Static form of the constructor, taking the same three providers.
   */
  public static OnboardingRepositoryImpl_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<OnboardingApi> onboardingApiProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    return new OnboardingRepositoryImpl_Factory(preferencesManagerProvider, onboardingApiProvider, remoteConfigUseCaseProvider);
  }

  /**
   * Builds the repository from ready values without any provider; this is the same construction
   * that get() performs.
   */
  public static OnboardingRepositoryImpl newInstance(PreferencesManager preferencesManager,
      OnboardingApi onboardingApi, RemoteConfigUseCase remoteConfigUseCase) {
    return new OnboardingRepositoryImpl(preferencesManager, onboardingApi, remoteConfigUseCase);
  }
}
