/*
 * Obtains the ExperimentsDatabase from an Android Context through the module's provideDatabase.
 * Each get here calls provideDatabase again, so the component caches the result and the three DAO
 * factories share that one database.
 */
package com.alnetor.ewaapp.experiments.di;

import android.content.Context;

import com.alnetor.ewaapp.experiments.data.database.ExperimentsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperimentsModule_ProvideDatabaseFactory implements Factory<ExperimentsDatabase> {
  private final Provider<Context> contextProvider;

  public ExperimentsModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExperimentsDatabase get() {
    return provideDatabase(contextProvider.get());
  }

  public static ExperimentsModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new ExperimentsModule_ProvideDatabaseFactory(contextProvider);
  }

  public static ExperimentsDatabase provideDatabase(Context context) {
    // A null database fails here with a NullPointerException instead of reaching the DAO
    // factories.
    return Preconditions.checkNotNullFromProvides(ExperimentsModule.INSTANCE.provideDatabase(context));
  }
}
