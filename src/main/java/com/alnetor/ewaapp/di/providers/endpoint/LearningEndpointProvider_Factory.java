/*
 * Builds a LearningEndpointProvider from the PreferencesManager for the injection graph. The
 * constructor and create() only keep the Provider, and each get() resolves it and constructs a new
 * LearningEndpointProvider through newInstance.
 */
package com.alnetor.ewaapp.di.providers.endpoint;

import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningEndpointProvider_Factory implements Factory<LearningEndpointProvider> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public LearningEndpointProvider_Factory(Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public LearningEndpointProvider get() {
    // The PreferencesManager is fetched at this point, not at construction, so whatever the
    // Provider returns at call time is what the endpoint provider receives.
    return newInstance(preferencesManagerProvider.get());
  }

  public static LearningEndpointProvider_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new LearningEndpointProvider_Factory(preferencesManagerProvider);
  }

  public static LearningEndpointProvider newInstance(PreferencesManager preferencesManager) {
    return new LearningEndpointProvider(preferencesManager);
  }
}
