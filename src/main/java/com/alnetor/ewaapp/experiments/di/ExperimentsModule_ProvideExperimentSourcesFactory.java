/*
 * Builds the set of ExperimentSource values that comes from InputSources, through the module's
 * provideExperimentSources. The component caches this set and adds it as a collection
 * contribution. The set the evaluator finally sees is these sources plus the local source.
 */
package com.alnetor.ewaapp.experiments.di;

import com.alnetor.ewaapp.experiments.domain.source.ExperimentSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class ExperimentsModule_ProvideExperimentSourcesFactory implements Factory<Set<ExperimentSource>> {
  private final Provider<InputSources> inputSourcesProvider;

  public ExperimentsModule_ProvideExperimentSourcesFactory(
      Provider<InputSources> inputSourcesProvider) {
    this.inputSourcesProvider = inputSourcesProvider;
  }

  @Override
  public Set<ExperimentSource> get() {
    // Asks for InputSources on every call. Caching happens only in the DoubleCheck wrapper the
    // component puts around this factory.
    return provideExperimentSources(inputSourcesProvider.get());
  }

  public static ExperimentsModule_ProvideExperimentSourcesFactory create(
      Provider<InputSources> inputSourcesProvider) {
    return new ExperimentsModule_ProvideExperimentSourcesFactory(inputSourcesProvider);
  }

  public static Set<ExperimentSource> provideExperimentSources(InputSources inputSources) {
    // Rejects only a null set. An empty set passes through, which leaves the local source as the
    // evaluator's only experiment source.
    return Preconditions.checkNotNullFromProvides(ExperimentsModule.INSTANCE.provideExperimentSources(inputSources));
  }
}
