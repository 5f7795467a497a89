/*
 * Builds FastSplashCoordinator objects for Dagger from three providers: an AppCoordinator, a
 * UserInteractor and a PreferencesManager. Each get() call asks every provider for a value and
 * passes the three values to the coordinator's constructor. The factory keeps no instance of its
 * own, so two get() calls give two separate coordinators unless a caller caches the result.
 */
package com.alnetor.ewaapp.splash.v2;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.testpackage.appfragment.AppCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FastSplashCoordinator_Factory implements Factory<FastSplashCoordinator> {
  private final Provider<AppCoordinator> appCoordinatorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public FastSplashCoordinator_Factory(
      Provider<AppCoordinator> appCoordinatorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public FastSplashCoordinator get() {
    // The providers are read in constructor-parameter order, and each is read on every call, so
    // any state a provider keeps is seen again here.
    return newInstance(appCoordinatorProvider.get(), userInteractorProvider.get(), preferencesManagerProvider.get());
  }

  public static FastSplashCoordinator_Factory create(
      Provider<AppCoordinator> appCoordinatorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new FastSplashCoordinator_Factory(appCoordinatorProvider, userInteractorProvider, preferencesManagerProvider);
  }

  /**
   * Lets code that already holds the three objects build a coordinator directly, without wrapping
   * them in providers.
   */
  public static FastSplashCoordinator newInstance(AppCoordinator appCoordinator,
      UserInteractor userInteractor, PreferencesManager preferencesManager) {
    return new FastSplashCoordinator(appCoordinator, userInteractor, preferencesManager);
  }
}
