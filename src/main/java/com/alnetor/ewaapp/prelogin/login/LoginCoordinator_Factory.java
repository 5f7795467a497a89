/*
 * Builds LoginCoordinator objects from an AppCoordinator supplied by a Provider, either through
 * get() or directly through the static newInstance.
 */
package com.alnetor.ewaapp.prelogin.login;

import com.alnetor.ewaapp.testpackage.appfragment.AppCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginCoordinator_Factory implements Factory<LoginCoordinator> {
  private final Provider<AppCoordinator> appCoordinatorProvider;

  public LoginCoordinator_Factory(Provider<AppCoordinator> appCoordinatorProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
  }

  @Override
  public LoginCoordinator get() {
    // Calls the provider on every get(), so each call yields a fresh LoginCoordinator; no instance
    // is cached here.
    return newInstance(appCoordinatorProvider.get());
  }

  public static LoginCoordinator_Factory create(
      Provider<AppCoordinator> appCoordinatorProvider) {
    return new LoginCoordinator_Factory(appCoordinatorProvider);
  }

  public static LoginCoordinator newInstance(AppCoordinator appCoordinator) {
    return new LoginCoordinator(appCoordinator);
  }
}
