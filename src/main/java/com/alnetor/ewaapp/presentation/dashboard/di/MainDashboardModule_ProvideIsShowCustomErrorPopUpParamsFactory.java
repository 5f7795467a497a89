/*
 * Adapts MainDashboardModule's boolean for showing the custom error popup to a Dagger Factory.
 * Each get() pulls a UserInteractor and a RemoteConfigUseCase from the providers and recomputes
 * the value through the static helper, and the primitive result is autoboxed. Any caching comes
 * from whoever wraps this factory.
 */
package com.alnetor.ewaapp.presentation.dashboard.di;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainDashboardModule_ProvideIsShowCustomErrorPopUpParamsFactory implements Factory<Boolean> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  public MainDashboardModule_ProvideIsShowCustomErrorPopUpParamsFactory(
      Provider<UserInteractor> userInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
  }

  // Both providers are resolved on every call, the user interactor first and then the remote
  // config.
  @Override
  public Boolean get() {
    return provideIsShowCustomErrorPopUpParams(userInteractorProvider.get(), remoteConfigUseCaseProvider.get());
  }

  public static MainDashboardModule_ProvideIsShowCustomErrorPopUpParamsFactory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    return new MainDashboardModule_ProvideIsShowCustomErrorPopUpParamsFactory(userInteractorProvider, remoteConfigUseCaseProvider);
  }

  // Returns a primitive boolean, which cannot be null, so no null check is applied here.
  public static boolean provideIsShowCustomErrorPopUpParams(UserInteractor userInteractor,
      RemoteConfigUseCase remoteConfigUseCase) {
    return MainDashboardModule.provideIsShowCustomErrorPopUpParams(userInteractor, remoteConfigUseCase);
  }
}
