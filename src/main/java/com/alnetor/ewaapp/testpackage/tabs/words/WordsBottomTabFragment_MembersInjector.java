/*
 * Fills the coordinator, router and navigatorHolder fields of a WordsBottomTabFragment.
 * injectMembers takes one value from each stored provider and assigns it. The static setters serve
 * callers that already hold the values, such as a component using its own cached providers. The
 * fields are written by plain assignment, so they must be reachable from this package, and a
 * repeated call replaces earlier values.
 */
package com.alnetor.ewaapp.testpackage.tabs.words;

import com.alnetor.navigation.FlowRouter;
import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordsBottomTabFragment_MembersInjector implements MembersInjector<WordsBottomTabFragment> {
  private final Provider<WordsCoordinator> coordinatorProvider;

  private final Provider<FlowRouter> routerProvider;

  private final Provider<NavigatorHolder> navigatorHolderProvider;

  public WordsBottomTabFragment_MembersInjector(Provider<WordsCoordinator> coordinatorProvider,
      Provider<FlowRouter> routerProvider, Provider<NavigatorHolder> navigatorHolderProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.routerProvider = routerProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
  }

  public static MembersInjector<WordsBottomTabFragment> create(
      Provider<WordsCoordinator> coordinatorProvider, Provider<FlowRouter> routerProvider,
      Provider<NavigatorHolder> navigatorHolderProvider) {
    return new WordsBottomTabFragment_MembersInjector(coordinatorProvider, routerProvider, navigatorHolderProvider);
  }

  @Override
  public void injectMembers(WordsBottomTabFragment instance) {
    // One get() per provider per call; repeated injections share instances only if those providers
    // cache.
    injectCoordinator(instance, coordinatorProvider.get());
    injectRouter(instance, routerProvider.get());
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
  }

  public static void injectCoordinator(WordsBottomTabFragment instance,
      WordsCoordinator coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectRouter(WordsBottomTabFragment instance, FlowRouter router) {
    instance.router = router;
  }

  public static void injectNavigatorHolder(WordsBottomTabFragment instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }
}
