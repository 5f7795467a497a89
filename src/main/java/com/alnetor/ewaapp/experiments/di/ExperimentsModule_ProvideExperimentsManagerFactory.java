/*
 * Wraps the ExperimentEvaluator in the ExperimentManager returned by the component's
 * provideExperimentManager, through the module's provideExperimentsManager. The component caches
 * the result, so every call to that public method yields one manager.
 */
package com.alnetor.ewaapp.experiments.di;

import com.alnetor.ewaapp.experiments.domain.evaluate.ExperimentEvaluator;
import com.alnetor.ewaapp.experiments.domain.values.ExperimentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperimentsModule_ProvideExperimentsManagerFactory implements Factory<ExperimentManager> {
  private final Provider<ExperimentEvaluator> experimentEvaluatorProvider;

  public ExperimentsModule_ProvideExperimentsManagerFactory(
      Provider<ExperimentEvaluator> experimentEvaluatorProvider) {
    this.experimentEvaluatorProvider = experimentEvaluatorProvider;
  }

  @Override
  public ExperimentManager get() {
    // The component passes in its cached evaluator provider. This manager therefore works over the
    // same evaluator that ValueMergeManager uses for remote config values.
    return provideExperimentsManager(experimentEvaluatorProvider.get());
  }

  public static ExperimentsModule_ProvideExperimentsManagerFactory create(
      Provider<ExperimentEvaluator> experimentEvaluatorProvider) {
    return new ExperimentsModule_ProvideExperimentsManagerFactory(experimentEvaluatorProvider);
  }

  public static ExperimentManager provideExperimentsManager(
      ExperimentEvaluator experimentEvaluator) {
    // A null manager from the module fails here with a NullPointerException instead of being
    // returned to callers.
    return Preconditions.checkNotNullFromProvides(ExperimentsModule.INSTANCE.provideExperimentsManager(experimentEvaluator));
  }
}
