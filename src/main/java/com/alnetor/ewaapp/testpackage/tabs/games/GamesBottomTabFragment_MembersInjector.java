/*
 * Fills the three injectable fields of a GamesBottomTabFragment: coordinator, router and
 * navigatorHolder. injectMembers draws one value from each provider and writes it straight into
 * the matching field. The static inject methods let a component set the same fields from values it
 * already holds. The fields are set by direct assignment, so they must be visible within this
 * package, and each call overwrites them.
 */
package com.alnetor.ewaapp.testpackage.tabs.games;

import com.alnetor.navigation.FlowRouter;
import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GamesBottomTabFragment_MembersInjector implements MembersInjector<GamesBottomTabFragment> {
  private final Provider<GamesCoordinator> coordinatorProvider;

  private final Provider<FlowRouter> routerProvider;

  private final Provider<NavigatorHolder> navigatorHolderProvider;

  public GamesBottomTabFragment_MembersInjector(Provider<GamesCoordinator> coordinatorProvider,
      Provider<FlowRouter> routerProvider, Provider<NavigatorHolder> navigatorHolderProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.routerProvider = routerProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
  }

  public static MembersInjector<GamesBottomTabFragment> create(
      Provider<GamesCoordinator> coordinatorProvider, Provider<FlowRouter> routerProvider,
      Provider<NavigatorHolder> navigatorHolderProvider) {
    return new GamesBottomTabFragment_MembersInjector(coordinatorProvider, routerProvider, navigatorHolderProvider);
  }

  @Override
  public void injectMembers(GamesBottomTabFragment instance) {
    // Each provider is asked once per call; whether repeated injections share instances depends on
    // the providers passed to create, not on this class.
    injectCoordinator(instance, coordinatorProvider.get());
    injectRouter(instance, routerProvider.get());
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
  }

  public static void injectCoordinator(GamesBottomTabFragment instance,
      GamesCoordinator coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectRouter(GamesBottomTabFragment instance, FlowRouter router) {
    instance.router = router;
  }

  public static void injectNavigatorHolder(GamesBottomTabFragment instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }
}
