/*
 * Builds a BottomNavigationCoordinator for Dagger from seven dependencies. The constructor stores
 * one Provider per dependency. get() pulls a value from each provider and hands them to
 * newInstance, which calls the coordinator's constructor. The factory keeps no coordinator, so
 * every get() creates a new one. Whether the dependencies inside are shared or fresh depends on
 * the providers passed in.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation;

import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.testpackage.appfragment.AppCoordinator;
import com.alnetor.ewaapp.testpackage.bottomnavigation.domain.feature.BottomNavigationFeature;
import com.alnetor.navigation.EwaRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomNavigationCoordinator_Factory
    implements Factory<BottomNavigationCoordinator> {
  /**
   * Providers are stored rather than values, so resolving each dependency waits until get() runs.
   */
  private final Provider<EwaRouter> routerProvider;

  private final Provider<AppCoordinator> appCoordinatorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PreferencesManager> preferenceManagerProvider;

  private final Provider<SaleInteractor> saleInteractorProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<BottomNavigationFeature> bottomNavigationFeatureProvider;

  public BottomNavigationCoordinator_Factory(Provider<EwaRouter> routerProvider,
      Provider<AppCoordinator> appCoordinatorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PreferencesManager> preferenceManagerProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<BottomNavigationFeature> bottomNavigationFeatureProvider) {
    this.routerProvider = routerProvider;
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.saleInteractorProvider = saleInteractorProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.bottomNavigationFeatureProvider = bottomNavigationFeatureProvider;
  }

  @Override
  public BottomNavigationCoordinator get() {
    // Providers are queried left to right in constructor-argument order. A provider that throws
    // stops construction before any later provider is touched.
    return newInstance(routerProvider.get(), appCoordinatorProvider.get(), userInteractorProvider.get(), preferenceManagerProvider.get(), saleInteractorProvider.get(), deeplinkManagerProvider.get(), bottomNavigationFeatureProvider.get());
  }

  public static BottomNavigationCoordinator_Factory create(Provider<EwaRouter> routerProvider,
      Provider<AppCoordinator> appCoordinatorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PreferencesManager> preferenceManagerProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<BottomNavigationFeature> bottomNavigationFeatureProvider) {
    // Static entry point that does the same as the constructor. It does no null checks on the
    // providers it is given.
    return new BottomNavigationCoordinator_Factory(routerProvider, appCoordinatorProvider, userInteractorProvider, preferenceManagerProvider, saleInteractorProvider, deeplinkManagerProvider, bottomNavigationFeatureProvider);
  }

  public static BottomNavigationCoordinator newInstance(EwaRouter router,
      AppCoordinator appCoordinator, UserInteractor userInteractor,
      PreferencesManager preferenceManager, SaleInteractor saleInteractor,
      DeeplinkManager deeplinkManager, BottomNavigationFeature bottomNavigationFeature) {
    // Skips the providers so that a caller already holding the seven values can build a
    // coordinator directly. The argument order must match the coordinator's constructor.
    return new BottomNavigationCoordinator(router, appCoordinator, userInteractor, preferenceManager, saleInteractor, deeplinkManager, bottomNavigationFeature);
  }
}
