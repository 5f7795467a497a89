/*
 * Creates TranslateEndpointProvider objects for dependency injection from a PreferencesManager.
 * The Provider is stored untouched until get(), which resolves it and builds a new
 * TranslateEndpointProvider through newInstance on every call.
 */
package com.alnetor.ewaapp.di.providers.endpoint;

import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslateEndpointProvider_Factory implements Factory<TranslateEndpointProvider> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public TranslateEndpointProvider_Factory(
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public TranslateEndpointProvider get() {
    return newInstance(preferencesManagerProvider.get());
  }

  /**
   * Returns a fresh factory per call; there is no cached instance because each factory is bound to
   * the Provider it was given.
   */
  public static TranslateEndpointProvider_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new TranslateEndpointProvider_Factory(preferencesManagerProvider);
  }

  public static TranslateEndpointProvider newInstance(PreferencesManager preferencesManager) {
    return new TranslateEndpointProvider(preferencesManager);
  }
}
