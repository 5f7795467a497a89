/*
 * Dagger factory for ExperimentEvaluator, which takes five inputs: a set of experiment sources, a
 * set of external factor evaluators, the experiment storage, the post-evaluation action and the
 * local experiments manager. Each get asks all five providers in constructor order and constructs
 * a new evaluator. The two set inputs are multibound collections, so their contents come from
 * whatever contributions the graph registers.
 */
package com.alnetor.ewaapp.experiments.domain.evaluate;

import com.alnetor.ewaapp.experiments.data.local.LocalExperimentsManager;
import com.alnetor.ewaapp.experiments.domain.source.ExperimentSource;
import com.alnetor.ewaapp.experiments.domain.storage.ExperimentStorage;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class ExperimentEvaluator_Factory implements Factory<ExperimentEvaluator> {
  /**
   * Supplies the whole set of ExperimentSource bindings at once, not one source.
   */
  private final Provider<Set<ExperimentSource>> experimentSourcesProvider;

  /**
   * Despite the singular name, this provider yields a Set of ExternalFactorEvaluator instances.
   */
  private final Provider<Set<ExternalFactorEvaluator>> externalFactorsEvaluatorProvider;

  private final Provider<ExperimentStorage> experimentStorageProvider;

  private final Provider<EvaluateExperimentPostAction> evaluateExperimentPostActionProvider;

  private final Provider<LocalExperimentsManager> localExperimentsManagerProvider;

  public ExperimentEvaluator_Factory(Provider<Set<ExperimentSource>> experimentSourcesProvider,
      Provider<Set<ExternalFactorEvaluator>> externalFactorsEvaluatorProvider,
      Provider<ExperimentStorage> experimentStorageProvider,
      Provider<EvaluateExperimentPostAction> evaluateExperimentPostActionProvider,
      Provider<LocalExperimentsManager> localExperimentsManagerProvider) {
    this.experimentSourcesProvider = experimentSourcesProvider;
    this.externalFactorsEvaluatorProvider = externalFactorsEvaluatorProvider;
    this.experimentStorageProvider = experimentStorageProvider;
    this.evaluateExperimentPostActionProvider = evaluateExperimentPostActionProvider;
    this.localExperimentsManagerProvider = localExperimentsManagerProvider;
  }

  @Override
  public ExperimentEvaluator get() {
    // All five providers are read on every call, in the same order as the constructor parameters.
    // Any scoping of storage or the local manager comes from their providers, not from this
    // factory.
    return newInstance(experimentSourcesProvider.get(), externalFactorsEvaluatorProvider.get(), experimentStorageProvider.get(), evaluateExperimentPostActionProvider.get(), localExperimentsManagerProvider.get());
  }

  public static ExperimentEvaluator_Factory create(
      Provider<Set<ExperimentSource>> experimentSourcesProvider,
      Provider<Set<ExternalFactorEvaluator>> externalFactorsEvaluatorProvider,
      Provider<ExperimentStorage> experimentStorageProvider,
      Provider<EvaluateExperimentPostAction> evaluateExperimentPostActionProvider,
      Provider<LocalExperimentsManager> localExperimentsManagerProvider) {
    return new ExperimentEvaluator_Factory(experimentSourcesProvider, externalFactorsEvaluatorProvider, experimentStorageProvider, evaluateExperimentPostActionProvider, localExperimentsManagerProvider);
  }

  /**
   * Arguments are passed positionally to the ExperimentEvaluator constructor, so their order here
   * must stay in step with it; the two sets sit first, then storage, the post action and the local
   * manager.
   */
  public static ExperimentEvaluator newInstance(Set<ExperimentSource> experimentSources,
      Set<ExternalFactorEvaluator> externalFactorsEvaluator, ExperimentStorage experimentStorage,
      EvaluateExperimentPostAction evaluateExperimentPostAction,
      LocalExperimentsManager localExperimentsManager) {
    return new ExperimentEvaluator(experimentSources, externalFactorsEvaluator, experimentStorage, evaluateExperimentPostAction, localExperimentsManager);
  }
}
