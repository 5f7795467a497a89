/*
 * Dagger factory that builds a ValueMergeManager from three parts: an ExperimentEvaluator, a
 * ConfigSourcesFeature and a RawValueStorage. On each get it pulls all three from their providers
 * and makes a new manager. This ties the evaluator and config feature built by the neighbouring
 * factories into one object.
 */
package com.alnetor.ewaapp.experiments.domain.values;

import com.alnetor.ewaapp.experiments.domain.configsource.ConfigSourcesFeature;
import com.alnetor.ewaapp.experiments.domain.evaluate.ExperimentEvaluator;
import com.alnetor.ewaapp.experiments.domain.storage.RawValueStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValueMergeManager_Factory implements Factory<ValueMergeManager> {
  /**
   * Provider of the evaluator; if it is the ExperimentEvaluator factory unscoped, each manager
   * would get its own evaluator.
   */
  private final Provider<ExperimentEvaluator> evaluatorProvider;

  private final Provider<ConfigSourcesFeature> configSourcesFeatureProvider;

  private final Provider<RawValueStorage> rawValueStorageProvider;

  public ValueMergeManager_Factory(Provider<ExperimentEvaluator> evaluatorProvider,
      Provider<ConfigSourcesFeature> configSourcesFeatureProvider,
      Provider<RawValueStorage> rawValueStorageProvider) {
    this.evaluatorProvider = evaluatorProvider;
    this.configSourcesFeatureProvider = configSourcesFeatureProvider;
    this.rawValueStorageProvider = rawValueStorageProvider;
  }

  @Override
  public ValueMergeManager get() {
    // Providers are read in constructor order: evaluator, config sources feature, then raw value
    // storage.
    return newInstance(evaluatorProvider.get(), configSourcesFeatureProvider.get(), rawValueStorageProvider.get());
  }

  public static ValueMergeManager_Factory create(Provider<ExperimentEvaluator> evaluatorProvider,
      Provider<ConfigSourcesFeature> configSourcesFeatureProvider,
      Provider<RawValueStorage> rawValueStorageProvider) {
    return new ValueMergeManager_Factory(evaluatorProvider, configSourcesFeatureProvider, rawValueStorageProvider);
  }

  /**
   * Positional constructor call; changing the ValueMergeManager constructor signature requires
   * matching changes here and in get.
   */
  public static ValueMergeManager newInstance(ExperimentEvaluator evaluator,
      ConfigSourcesFeature configSourcesFeature, RawValueStorage rawValueStorage) {
    return new ValueMergeManager(evaluator, configSourcesFeature, rawValueStorage);
  }
}
