/*
 * Supplies a GameRestriction from the user deps and a RestrictionCounter assisted factory by
 * calling MementoModule.provideGameRestriction. The component holds it behind DoubleCheck, so it
 * is built once.
 */
package com.alnetor.memento.di;

import com.alnetor.commonui.games.restrictions.GameRestriction;
import com.alnetor.commonui.games.restrictions.RestrictionCounter;
import com.alnetor.memento.di.userdeps.MementoUserDeps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MementoModule_ProvideGameRestrictionFactory implements Factory<GameRestriction> {
  private final Provider<MementoUserDeps> userDepsProvider;

  private final Provider<RestrictionCounter.GameTypeAssistedFactory> factoryProvider;

  public MementoModule_ProvideGameRestrictionFactory(Provider<MementoUserDeps> userDepsProvider,
      Provider<RestrictionCounter.GameTypeAssistedFactory> factoryProvider) {
    this.userDepsProvider = userDepsProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Both providers are resolved on each call; the assisted factory comes from the component's
   * counter factory wiring.
   */
  @Override
  public GameRestriction get() {
    return provideGameRestriction(userDepsProvider.get(), factoryProvider.get());
  }

  public static MementoModule_ProvideGameRestrictionFactory create(
      Provider<MementoUserDeps> userDepsProvider,
      Provider<RestrictionCounter.GameTypeAssistedFactory> factoryProvider) {
    return new MementoModule_ProvideGameRestrictionFactory(userDepsProvider, factoryProvider);
  }

  /**
   * Throws if MementoModule.provideGameRestriction returns null, so consumers never receive a null
   * restriction.
   */
  public static GameRestriction provideGameRestriction(MementoUserDeps userDeps,
      RestrictionCounter.GameTypeAssistedFactory factory) {
    return Preconditions.checkNotNullFromProvides(MementoModule.provideGameRestriction(userDeps, factory));
  }
}
