/*
 * Builds LocalExperimentSource objects for Dagger from a Context and an
 * ExperimentConditionsFactory. create wraps the two providers, and each get call pulls a value
 * from both and passes them to newInstance, which runs the constructor.
 */
package com.alnetor.ewaapp.experiments.data.local;

import android.content.Context;

import com.alnetor.ewaapp.experiments.data.conditions.ExperimentConditionsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalExperimentSource_Factory implements Factory<LocalExperimentSource> {
  private final Provider<Context> contextProvider;

  private final Provider<ExperimentConditionsFactory> experimentConditionsFactoryProvider;

  public LocalExperimentSource_Factory(Provider<Context> contextProvider,
      Provider<ExperimentConditionsFactory> experimentConditionsFactoryProvider) {
    this.contextProvider = contextProvider;
    this.experimentConditionsFactoryProvider = experimentConditionsFactoryProvider;
  }

  @Override
  public LocalExperimentSource get() {
    // The providers are read on every call rather than in the constructor, so any scoping they
    // carry decides whether results share their arguments.
    return newInstance(contextProvider.get(), experimentConditionsFactoryProvider.get());
  }

  public static LocalExperimentSource_Factory create(Provider<Context> contextProvider,
      Provider<ExperimentConditionsFactory> experimentConditionsFactoryProvider) {
    return new LocalExperimentSource_Factory(contextProvider, experimentConditionsFactoryProvider);
  }

  /**
   * Lets callers build the source directly when both dependencies are already in hand, without
   * going through providers.
   */
  public static LocalExperimentSource newInstance(Context context,
      ExperimentConditionsFactory experimentConditionsFactory) {
    return new LocalExperimentSource(context, experimentConditionsFactory);
  }
}
