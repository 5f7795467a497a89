/*
 * Computes a boolean popup flag from a user interactor and remote config through
 * MainSettingsModule.provideIsShowCustomErrorPopUpParams. It exposes the result as a Boolean
 * provider.
 */
package com.alnetor.ewaapp.settings.di;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainSettingsModule_ProvideIsShowCustomErrorPopUpParamsFactory implements Factory<Boolean> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  public MainSettingsModule_ProvideIsShowCustomErrorPopUpParamsFactory(
      Provider<UserInteractor> userInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result is autoboxed into Boolean. Each call recomputes it, and
    // DaggerMainSettingsComponent adds the DoubleCheck that keeps the first value.
    return provideIsShowCustomErrorPopUpParams(userInteractorProvider.get(), remoteConfigUseCaseProvider.get());
  }

  public static MainSettingsModule_ProvideIsShowCustomErrorPopUpParamsFactory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    return new MainSettingsModule_ProvideIsShowCustomErrorPopUpParamsFactory(userInteractorProvider, remoteConfigUseCaseProvider);
  }

  /**
   * Returns a primitive boolean, so no null check is needed, unlike the other factories. Both
   * arguments are resolved from their providers before the module runs.
   */
  public static boolean provideIsShowCustomErrorPopUpParams(UserInteractor userInteractor,
      RemoteConfigUseCase remoteConfigUseCase) {
    return MainSettingsModule.provideIsShowCustomErrorPopUpParams(userInteractor, remoteConfigUseCase);
  }
}
