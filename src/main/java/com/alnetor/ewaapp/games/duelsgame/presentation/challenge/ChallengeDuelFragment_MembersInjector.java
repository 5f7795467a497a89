/*
 * Gives ChallengeDuelFragment its presenter Provider when the fragment asks the duel component to
 * inject it. The provider itself is stored and never resolved here, so no presenter exists until
 * the fragment's Moxy delegate calls get().
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.challenge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeDuelFragment_MembersInjector implements MembersInjector<ChallengeDuelFragment> {
  private final Provider<ChallengeDuelPresenter> presenterProvider;

  public ChallengeDuelFragment_MembersInjector(Provider<ChallengeDuelPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChallengeDuelFragment> create(
      Provider<ChallengeDuelPresenter> presenterProvider) {
    return new ChallengeDuelFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChallengeDuelFragment instance) {
    // Passing presenterProvider without get() keeps presenter creation lazy and lets the delegate
    // decide when a presenter is built.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(ChallengeDuelFragment instance,
      Provider<ChallengeDuelPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
