/*
 * Fills a SearchDuelFragment's presenterProvider field with a Provider rather than a presenter, so
 * the fragment decides when, and how often, to get a SearchDuelPresenter. injectMembers delegates
 * to the static injectPresenterProvider, which component code can also call directly. That
 * requires the field to be writable from this package.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchDuelFragment_MembersInjector implements MembersInjector<SearchDuelFragment> {
  private final Provider<SearchDuelPresenter> presenterProvider;

  public SearchDuelFragment_MembersInjector(Provider<SearchDuelPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchDuelFragment> create(
      Provider<SearchDuelPresenter> presenterProvider) {
    return new SearchDuelFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchDuelFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(SearchDuelFragment instance,
      Provider<SearchDuelPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
