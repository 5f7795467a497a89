/*
 * Creates LanguageLevelTestProvider objects from a RemoteConfigUseCase and a UserInteractor. Both
 * are looked up from their providers each time get runs, and the results go straight into the
 * constructor.
 */
package com.alnetor.ewaapp.languagelevel.domain.provider;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageLevelTestProvider_Factory implements Factory<LanguageLevelTestProvider> {
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public LanguageLevelTestProvider_Factory(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public LanguageLevelTestProvider get() {
    // Reads remote config first and the user interactor second, matching the constructor. Both
    // lookups are repeated on every call, so this factory caches nothing.
    return newInstance(remoteConfigUseCaseProvider.get(), userInteractorProvider.get());
  }

  public static LanguageLevelTestProvider_Factory create(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new LanguageLevelTestProvider_Factory(remoteConfigUseCaseProvider, userInteractorProvider);
  }

  /**
   * Builds the provider from dependencies the caller already holds, skipping both provider
   * lookups.
   */
  public static LanguageLevelTestProvider newInstance(RemoteConfigUseCase remoteConfigUseCase,
      UserInteractor userInteractor) {
    return new LanguageLevelTestProvider(remoteConfigUseCase, userInteractor);
  }
}
