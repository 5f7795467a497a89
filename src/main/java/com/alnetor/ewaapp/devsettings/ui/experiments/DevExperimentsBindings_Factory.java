/*
 * Builds DevExperimentsBindings from an ExperimentManager and a DevExperimentsTransformer. get()
 * resolves both providers, then calls newInstance, which runs the constructor directly.
 */
package com.alnetor.ewaapp.devsettings.ui.experiments;

import com.alnetor.ewaapp.experiments.domain.values.ExperimentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DevExperimentsBindings_Factory implements Factory<DevExperimentsBindings> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<DevExperimentsTransformer> transformerProvider;

  public DevExperimentsBindings_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<DevExperimentsTransformer> transformerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public DevExperimentsBindings get() {
    // This factory does not cache, so a single instance per component comes only from the caller
    // wrapping this factory, as DaggerDevExperimentsComponent does with DoubleCheck.
    return newInstance(experimentManagerProvider.get(), transformerProvider.get());
  }

  public static DevExperimentsBindings_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<DevExperimentsTransformer> transformerProvider) {
    return new DevExperimentsBindings_Factory(experimentManagerProvider, transformerProvider);
  }

  // No null check is made here, unlike the module-backed factories, so the constructor receives
  // whatever the providers returned.
  public static DevExperimentsBindings newInstance(ExperimentManager experimentManager,
      DevExperimentsTransformer transformer) {
    return new DevExperimentsBindings(experimentManager, transformer);
  }
}
