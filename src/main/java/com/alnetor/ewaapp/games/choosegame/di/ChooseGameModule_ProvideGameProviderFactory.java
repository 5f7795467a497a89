/*
 * Builds the GamesProvider from a UserInteractor and a RemoteConfigUseCase by delegating to
 * ChooseGameModule.provideGameProvider. get() resolves both inputs and calls the module every
 * time, and this factory caches nothing itself. DaggerChooseGameComponent wraps it in DoubleCheck,
 * so within a component the module method runs once.
 */
package com.alnetor.ewaapp.games.choosegame.di;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.games.choosegame.GamesProvider;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseGameModule_ProvideGameProviderFactory implements Factory<GamesProvider> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  public ChooseGameModule_ProvideGameProviderFactory(
      Provider<UserInteractor> userInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
  }

  @Override
  public GamesProvider get() {
    // Both inputs are resolved before the module call, so a failing provider throws before any
    // GamesProvider is built.
    return provideGameProvider(userInteractorProvider.get(), remoteConfigUseCaseProvider.get());
  }

  public static ChooseGameModule_ProvideGameProviderFactory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    return new ChooseGameModule_ProvideGameProviderFactory(userInteractorProvider, remoteConfigUseCaseProvider);
  }

  public static GamesProvider provideGameProvider(UserInteractor userInteractor,
      RemoteConfigUseCase remoteConfigUseCase) {
    // A null return from the module method becomes an exception here instead of being passed on to
    // the presenter.
    return Preconditions.checkNotNullFromProvides(ChooseGameModule.provideGameProvider(userInteractor, remoteConfigUseCase));
  }
}
