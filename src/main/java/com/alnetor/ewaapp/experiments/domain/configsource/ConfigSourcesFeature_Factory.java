/*
 * Dagger factory that builds a ConfigSourcesFeature from a set of ConfigSource bindings and a
 * ToggleConfigSourceStorage. The two inputs are pulled from their providers on every get, and a
 * new feature object is made each time.
 */
package com.alnetor.ewaapp.experiments.domain.configsource;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class ConfigSourcesFeature_Factory implements Factory<ConfigSourcesFeature> {
  private final Provider<Set<ConfigSource>> configSourcesProvider;

  private final Provider<ToggleConfigSourceStorage> toggleConfigSourceStorageProvider;

  public ConfigSourcesFeature_Factory(Provider<Set<ConfigSource>> configSourcesProvider,
      Provider<ToggleConfigSourceStorage> toggleConfigSourceStorageProvider) {
    this.configSourcesProvider = configSourcesProvider;
    this.toggleConfigSourceStorageProvider = toggleConfigSourceStorageProvider;
  }

  @Override
  public ConfigSourcesFeature get() {
    // Providers are read in constructor parameter order: the source set first, then the toggle
    // storage. Because both are asked anew on each call, the set handed over is whatever the set
    // provider yields at that moment.
    return newInstance(configSourcesProvider.get(), toggleConfigSourceStorageProvider.get());
  }

  public static ConfigSourcesFeature_Factory create(
      Provider<Set<ConfigSource>> configSourcesProvider,
      Provider<ToggleConfigSourceStorage> toggleConfigSourceStorageProvider) {
    return new ConfigSourcesFeature_Factory(configSourcesProvider, toggleConfigSourceStorageProvider);
  }

  /**
   * Direct constructor path used by get; the argument order must match the ConfigSourcesFeature
   * constructor, since both parameters are passed positionally.
   */
  public static ConfigSourcesFeature newInstance(Set<ConfigSource> configSources,
      ToggleConfigSourceStorage toggleConfigSourceStorage) {
    return new ConfigSourcesFeature(configSources, toggleConfigSourceStorage);
  }
}
