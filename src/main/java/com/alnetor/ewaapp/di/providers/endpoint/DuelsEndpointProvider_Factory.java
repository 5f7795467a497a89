/*
 * Builds a DuelsEndpointProvider from the PreferencesManager for dependency injection. get()
 * resolves the preferences provider on every call and hands the value to newInstance, so each
 * get() constructs a separate DuelsEndpointProvider.
 */
package com.alnetor.ewaapp.di.providers.endpoint;

import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DuelsEndpointProvider_Factory implements Factory<DuelsEndpointProvider> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public DuelsEndpointProvider_Factory(Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public DuelsEndpointProvider get() {
    return newInstance(preferencesManagerProvider.get());
  }

  public static DuelsEndpointProvider_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new DuelsEndpointProvider_Factory(preferencesManagerProvider);
  }

  /**
   * Can be called without any Provider, for example in tests, to build the object from a
   * PreferencesManager that is already at hand.
   */
  public static DuelsEndpointProvider newInstance(PreferencesManager preferencesManager) {
    return new DuelsEndpointProvider(preferencesManager);
  }
}
