/*
 * Turns the InputSources dependency into a set of ConfigSource values through the module's
 * provideConfigSources, rejecting a null result. In the component this set is cached and is the
 * only contribution to the ConfigSource multibinding.
 */
package com.alnetor.ewaapp.experiments.di;

import com.alnetor.ewaapp.experiments.domain.configsource.ConfigSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class ExperimentsModule_ProvideConfigSourcesFactory implements Factory<Set<ConfigSource>> {
  private final Provider<InputSources> inputSourcesProvider;

  public ExperimentsModule_ProvideConfigSourcesFactory(
      Provider<InputSources> inputSourcesProvider) {
    this.inputSourcesProvider = inputSourcesProvider;
  }

  @Override
  public Set<ConfigSource> get() {
    // Fetches InputSources on every call. The adapter behind that provider throws if the
    // dependencies object returns null.
    return provideConfigSources(inputSourcesProvider.get());
  }

  public static ExperimentsModule_ProvideConfigSourcesFactory create(
      Provider<InputSources> inputSourcesProvider) {
    return new ExperimentsModule_ProvideConfigSourcesFactory(inputSourcesProvider);
  }

  public static Set<ConfigSource> provideConfigSources(InputSources inputSources) {
    // An empty set passes this check. Only a null set is rejected.
    return Preconditions.checkNotNullFromProvides(ExperimentsModule.INSTANCE.provideConfigSources(inputSources));
  }
}
