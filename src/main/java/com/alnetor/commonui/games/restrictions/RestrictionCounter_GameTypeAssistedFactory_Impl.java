/*
 * Adapts RestrictionCounter_Factory to the RestrictionCounter.GameTypeAssistedFactory interface.
 * Callers pass only the action and game types, and the delegate fills in the injected
 * dependencies.
 */
package com.alnetor.commonui.games.restrictions;

import com.alnetor.ewa_core.games.GameType;

import dagger.internal.InstanceFactory;

import java.util.List;

import javax.inject.Provider;

public final class RestrictionCounter_GameTypeAssistedFactory_Impl implements RestrictionCounter.GameTypeAssistedFactory {
  private final RestrictionCounter_Factory delegateFactory;

  RestrictionCounter_GameTypeAssistedFactory_Impl(RestrictionCounter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RestrictionCounter create(String action, List<? extends GameType> gameTypes) {
    return delegateFactory.get(action, gameTypes);
  }

  /**
   * InstanceFactory holds one adapter object, so every get on the returned Provider yields that
   * same adapter.
   */
  public static Provider<RestrictionCounter.GameTypeAssistedFactory> create(
      RestrictionCounter_Factory delegateFactory) {
    return InstanceFactory.create(new RestrictionCounter_GameTypeAssistedFactory_Impl(delegateFactory));
  }
}
