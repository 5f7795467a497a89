/*
 * Creates the LocalExperimentsManager from an Android Context through the module's
 * provideLocalExperimentsManager. The component caches it, so the public accessor and the
 * evaluator receive the same instance.
 */
package com.alnetor.ewaapp.experiments.di;

import android.content.Context;

import com.alnetor.ewaapp.experiments.data.local.LocalExperimentsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperimentsModule_ProvideLocalExperimentsManagerFactory implements Factory<LocalExperimentsManager> {
  private final Provider<Context> contextProvider;

  public ExperimentsModule_ProvideLocalExperimentsManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalExperimentsManager get() {
    // The context comes from the ContextProvider adapter, which throws if provideContext returns
    // null.
    return provideLocalExperimentsManager(contextProvider.get());
  }

  public static ExperimentsModule_ProvideLocalExperimentsManagerFactory create(
      Provider<Context> contextProvider) {
    return new ExperimentsModule_ProvideLocalExperimentsManagerFactory(contextProvider);
  }

  public static LocalExperimentsManager provideLocalExperimentsManager(Context context) {
    // Rejects a null manager with a NullPointerException, so neither the evaluator nor the public
    // accessor can receive null.
    return Preconditions.checkNotNullFromProvides(ExperimentsModule.INSTANCE.provideLocalExperimentsManager(context));
  }
}
