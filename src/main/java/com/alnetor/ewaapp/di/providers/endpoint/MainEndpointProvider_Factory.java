/*
 * Supplies MainEndpointProvider instances built from a PreferencesManager. get() resolves the
 * stored Provider each time and delegates to newInstance, so repeated get() calls yield distinct
 * MainEndpointProvider objects.
 */
package com.alnetor.ewaapp.di.providers.endpoint;

import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainEndpointProvider_Factory implements Factory<MainEndpointProvider> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public MainEndpointProvider_Factory(Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public MainEndpointProvider get() {
    return newInstance(preferencesManagerProvider.get());
  }

  public static MainEndpointProvider_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new MainEndpointProvider_Factory(preferencesManagerProvider);
  }

  /**
   * Shared by get() and any direct caller, so the MainEndpointProvider constructor call is kept in
   * one place.
   */
  public static MainEndpointProvider newInstance(PreferencesManager preferencesManager) {
    return new MainEndpointProvider(preferencesManager);
  }
}
