/*
 * Supplies WordcraftEndpointProvider objects built from a PreferencesManager. create() and the
 * constructor only keep the Provider, and each get() resolves it and delegates to newInstance, so
 * no WordcraftEndpointProvider is built before it is first requested.
 */
package com.alnetor.ewaapp.di.providers.endpoint;

import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordcraftEndpointProvider_Factory implements Factory<WordcraftEndpointProvider> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public WordcraftEndpointProvider_Factory(
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public WordcraftEndpointProvider get() {
    // A new WordcraftEndpointProvider is made per call, so callers that need one shared object
    // must cache it themselves.
    return newInstance(preferencesManagerProvider.get());
  }

  public static WordcraftEndpointProvider_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new WordcraftEndpointProvider_Factory(preferencesManagerProvider);
  }

  public static WordcraftEndpointProvider newInstance(PreferencesManager preferencesManager) {
    return new WordcraftEndpointProvider(preferencesManager);
  }
}
