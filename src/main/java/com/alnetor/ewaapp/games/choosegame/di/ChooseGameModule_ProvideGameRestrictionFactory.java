/*
 * Produces the GameRestriction by passing a UserInteractor and a
 * RestrictionCounter.GameTypeAssistedFactory to ChooseGameModule.provideGameRestriction. get()
 * resolves both providers and calls the module on each call, with no caching of its own.
 */
package com.alnetor.ewaapp.games.choosegame.di;

import com.alnetor.commonui.games.restrictions.GameRestriction;
import com.alnetor.commonui.games.restrictions.RestrictionCounter;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseGameModule_ProvideGameRestrictionFactory implements Factory<GameRestriction> {
  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Holds a provider of the assisted factory, not of a counter. In DaggerChooseGameComponent this
   * provider comes from RestrictionCounter_GameTypeAssistedFactory_Impl.
   */
  private final Provider<RestrictionCounter.GameTypeAssistedFactory> factoryProvider;

  public ChooseGameModule_ProvideGameRestrictionFactory(
      Provider<UserInteractor> userInteractorProvider,
      Provider<RestrictionCounter.GameTypeAssistedFactory> factoryProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GameRestriction get() {
    return provideGameRestriction(userInteractorProvider.get(), factoryProvider.get());
  }

  public static ChooseGameModule_ProvideGameRestrictionFactory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<RestrictionCounter.GameTypeAssistedFactory> factoryProvider) {
    return new ChooseGameModule_ProvideGameRestrictionFactory(userInteractorProvider, factoryProvider);
  }

  public static GameRestriction provideGameRestriction(UserInteractor userInteractor,
      RestrictionCounter.GameTypeAssistedFactory factory) {
    // Throws if the module returns null, so callers never receive a null GameRestriction.
    return Preconditions.checkNotNullFromProvides(ChooseGameModule.provideGameRestriction(userInteractor, factory));
  }
}
