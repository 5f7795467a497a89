/*
 * Builds ChatOnboardingRepositoryImpl instances from four providers: the onboarding API, remote
 * config, the user interactor and the system language provider. get resolves all four and passes
 * them to newInstance, which calls the constructor with the arguments in the same order; create
 * only wraps the providers. The factory caches nothing, so each get builds a new repository unless
 * a scope around this factory keeps one.
 */
package com.alnetor.ewaapp.onboarding.chat.data;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.onboarding.common.data.network.api.OnboardingApi;
import com.alnetor.ewaapp.utils.l10n.SystemLanguageProvider;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatOnboardingRepositoryImpl_Factory implements Factory<ChatOnboardingRepositoryImpl> {
  private final Provider<OnboardingApi> onboardingApiProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<SystemLanguageProvider> systemLanguageProvider;

  public ChatOnboardingRepositoryImpl_Factory(Provider<OnboardingApi> onboardingApiProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SystemLanguageProvider> systemLanguageProvider) {
    this.onboardingApiProvider = onboardingApiProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.systemLanguageProvider = systemLanguageProvider;
  }

  /**
   * Providers are resolved left to right, in the constructor's parameter order. A provider that
   * throws stops the build before the repository exists.
   */
  @Override
  public ChatOnboardingRepositoryImpl get() {
    return newInstance(onboardingApiProvider.get(), remoteConfigUseCaseProvider.get(), userInteractorProvider.get(), systemLanguageProvider.get());
  }

  public static ChatOnboardingRepositoryImpl_Factory create(
      Provider<OnboardingApi> onboardingApiProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<SystemLanguageProvider> systemLanguageProvider) {
    return new ChatOnboardingRepositoryImpl_Factory(onboardingApiProvider, remoteConfigUseCaseProvider, userInteractorProvider, systemLanguageProvider);
  }

  /**
   * Lets a repository be built without providers when the four dependencies are already at hand,
   * for example in tests.
   */
  public static ChatOnboardingRepositoryImpl newInstance(OnboardingApi onboardingApi,
      RemoteConfigUseCase remoteConfigUseCase, UserInteractor userInteractor,
      SystemLanguageProvider systemLanguageProvider) {
    return new ChatOnboardingRepositoryImpl(onboardingApi, remoteConfigUseCase, userInteractor, systemLanguageProvider);
  }
}
