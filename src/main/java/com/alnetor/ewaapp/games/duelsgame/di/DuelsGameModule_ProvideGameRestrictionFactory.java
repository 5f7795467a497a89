/*
 * Supplies the GameRestriction for duels by passing the user interactor and a
 * RestrictionCounter.GameTypeAssistedFactory to DuelsGameModule.provideGameRestriction. create()
 * stores both providers, and each get() resolves them and calls the static provideGameRestriction,
 * which throws if the module returns null.
 */
package com.alnetor.ewaapp.games.duelsgame.di;

import com.alnetor.commonui.games.restrictions.GameRestriction;
import com.alnetor.commonui.games.restrictions.RestrictionCounter;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DuelsGameModule_ProvideGameRestrictionFactory implements Factory<GameRestriction> {
  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Holds a provider of the assisted factory itself rather than a RestrictionCounter, so building
   * the counter is left to the module method that receives this factory.
   */
  private final Provider<RestrictionCounter.GameTypeAssistedFactory> factoryProvider;

  public DuelsGameModule_ProvideGameRestrictionFactory(
      Provider<UserInteractor> userInteractorProvider,
      Provider<RestrictionCounter.GameTypeAssistedFactory> factoryProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GameRestriction get() {
    // Both providers are asked on every call, so a new restriction is built each time unless the
    // graph caches this binding.
    return provideGameRestriction(userInteractorProvider.get(), factoryProvider.get());
  }

  public static DuelsGameModule_ProvideGameRestrictionFactory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<RestrictionCounter.GameTypeAssistedFactory> factoryProvider) {
    return new DuelsGameModule_ProvideGameRestrictionFactory(userInteractorProvider, factoryProvider);
  }

  public static GameRestriction provideGameRestriction(UserInteractor userInteractor,
      RestrictionCounter.GameTypeAssistedFactory factory) {
    return Preconditions.checkNotNullFromProvides(DuelsGameModule.provideGameRestriction(userInteractor, factory));
  }
}
