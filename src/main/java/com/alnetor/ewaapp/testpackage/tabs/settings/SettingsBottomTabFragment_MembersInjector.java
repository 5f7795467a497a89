/*
 * Fills the three injected fields of a SettingsBottomTabFragment (navigator holder, router and
 * coordinator) from providers supplied at construction. injectMembers pulls one value from each
 * provider per call and passes it to the matching static setter. The static setters can also be
 * called on their own, as DaggerSettingsBottomTabComponent does, without building an injector.
 */
package com.alnetor.ewaapp.testpackage.tabs.settings;

import com.alnetor.navigation.FlowRouter;
import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsBottomTabFragment_MembersInjector implements MembersInjector<SettingsBottomTabFragment> {
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<FlowRouter> routerProvider;

  private final Provider<SettingsCoordinator> coordinatorProvider;

  public SettingsBottomTabFragment_MembersInjector(Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<FlowRouter> routerProvider, Provider<SettingsCoordinator> coordinatorProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.routerProvider = routerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<SettingsBottomTabFragment> create(
      Provider<NavigatorHolder> navigatorHolderProvider, Provider<FlowRouter> routerProvider,
      Provider<SettingsCoordinator> coordinatorProvider) {
    return new SettingsBottomTabFragment_MembersInjector(navigatorHolderProvider, routerProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(SettingsBottomTabFragment instance) {
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectRouter(instance, routerProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectNavigatorHolder(SettingsBottomTabFragment instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectRouter(SettingsBottomTabFragment instance, FlowRouter router) {
    instance.router = router;
  }

  public static void injectCoordinator(SettingsBottomTabFragment instance,
      SettingsCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
