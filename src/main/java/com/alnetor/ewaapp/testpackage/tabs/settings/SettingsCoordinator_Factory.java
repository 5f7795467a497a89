/*
 * Builds SettingsCoordinator instances from four providers: a time capsule, a flow router, the app
 * coordinator and a deeplink manager. get() resolves all four and forwards them to newInstance,
 * which calls the constructor with the arguments in that order. The factory keeps no instance, so
 * every get() yields a new coordinator; DaggerSettingsBottomTabComponent wraps it in DoubleCheck
 * to keep one per component.
 */
package com.alnetor.ewaapp.testpackage.tabs.settings;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewaapp.testpackage.appfragment.AppCoordinator;
import com.alnetor.navigation.FlowRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SettingsCoordinator_Factory implements Factory<SettingsCoordinator> {
  private final Provider<AndroidTimeCapsule> timeCapsuleProvider;

  private final Provider<FlowRouter> routerProvider;

  private final Provider<AppCoordinator> appCoordinatorProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  public SettingsCoordinator_Factory(Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<FlowRouter> routerProvider, Provider<AppCoordinator> appCoordinatorProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider) {
    this.timeCapsuleProvider = timeCapsuleProvider;
    this.routerProvider = routerProvider;
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
  }

  @Override
  public SettingsCoordinator get() {
    return newInstance(timeCapsuleProvider.get(), routerProvider.get(), appCoordinatorProvider.get(), deeplinkManagerProvider.get());
  }

  public static SettingsCoordinator_Factory create(
      Provider<AndroidTimeCapsule> timeCapsuleProvider, Provider<FlowRouter> routerProvider,
      Provider<AppCoordinator> appCoordinatorProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider) {
    return new SettingsCoordinator_Factory(timeCapsuleProvider, routerProvider, appCoordinatorProvider, deeplinkManagerProvider);
  }

  // Static entry point that builds a coordinator from already-resolved values, without going
  // through any provider.
  public static SettingsCoordinator newInstance(AndroidTimeCapsule timeCapsule, FlowRouter router,
      AppCoordinator appCoordinator, DeeplinkManager deeplinkManager) {
    return new SettingsCoordinator(timeCapsule, router, appCoordinator, deeplinkManager);
  }
}
