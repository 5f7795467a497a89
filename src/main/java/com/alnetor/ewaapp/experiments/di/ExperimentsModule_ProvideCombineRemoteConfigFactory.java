/*
 * Provides the RemoteConfigUseCase by taking a ValueMergeManager and a ConfigSourcesFeature from
 * their providers and passing both to the module's provideCombineRemoteConfig. The factory keeps
 * no result. The component wraps it in DoubleCheck, so the combined config is built once and holds
 * the same ConfigSourcesFeature instance that the merge manager received.
 */
package com.alnetor.ewaapp.experiments.di;

import com.alnetor.ewaapp.experiments.domain.configsource.ConfigSourcesFeature;
import com.alnetor.ewaapp.experiments.domain.values.ValueMergeManager;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperimentsModule_ProvideCombineRemoteConfigFactory implements Factory<RemoteConfigUseCase> {
  private final Provider<ValueMergeManager> mergeManagerProvider;

  private final Provider<ConfigSourcesFeature> configSourcesFeatureProvider;

  public ExperimentsModule_ProvideCombineRemoteConfigFactory(
      Provider<ValueMergeManager> mergeManagerProvider,
      Provider<ConfigSourcesFeature> configSourcesFeatureProvider) {
    this.mergeManagerProvider = mergeManagerProvider;
    this.configSourcesFeatureProvider = configSourcesFeatureProvider;
  }

  @Override
  public RemoteConfigUseCase get() {
    // Resolves both providers on every call, the merge manager first. Resolving it can build the
    // evaluator, the database and the config source chain along the way.
    return provideCombineRemoteConfig(mergeManagerProvider.get(), configSourcesFeatureProvider.get());
  }

  public static ExperimentsModule_ProvideCombineRemoteConfigFactory create(
      Provider<ValueMergeManager> mergeManagerProvider,
      Provider<ConfigSourcesFeature> configSourcesFeatureProvider) {
    return new ExperimentsModule_ProvideCombineRemoteConfigFactory(mergeManagerProvider, configSourcesFeatureProvider);
  }

  public static RemoteConfigUseCase provideCombineRemoteConfig(ValueMergeManager mergeManager,
      ConfigSourcesFeature configSourcesFeature) {
    // A null from the module method becomes a NullPointerException here instead of being handed to
    // callers.
    return Preconditions.checkNotNullFromProvides(ExperimentsModule.INSTANCE.provideCombineRemoteConfig(mergeManager, configSourcesFeature));
  }
}
