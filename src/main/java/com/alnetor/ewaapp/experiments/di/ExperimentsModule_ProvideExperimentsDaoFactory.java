/*
 * Obtains the ExperimentsDao from the ExperimentsDatabase through the module's
 * provideExperimentsDao. The component caches the DAO and passes it into ExperimentStorageImpl,
 * which then serves as the experiment storage for the evaluator.
 */
package com.alnetor.ewaapp.experiments.di;

import com.alnetor.ewaapp.experiments.data.database.ExperimentsDatabase;
import com.alnetor.ewaapp.experiments.data.database.dao.ExperimentsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperimentsModule_ProvideExperimentsDaoFactory implements Factory<ExperimentsDao> {
  private final Provider<ExperimentsDatabase> databaseProvider;

  public ExperimentsModule_ProvideExperimentsDaoFactory(
      Provider<ExperimentsDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ExperimentsDao get() {
    // Reads the database on every call. In the component that provider is cached, so repeated
    // calls reach the same database instance.
    return provideExperimentsDao(databaseProvider.get());
  }

  public static ExperimentsModule_ProvideExperimentsDaoFactory create(
      Provider<ExperimentsDatabase> databaseProvider) {
    return new ExperimentsModule_ProvideExperimentsDaoFactory(databaseProvider);
  }

  public static ExperimentsDao provideExperimentsDao(ExperimentsDatabase database) {
    // Fails with a NullPointerException if the module returns no DAO, before the storage is built
    // around it.
    return Preconditions.checkNotNullFromProvides(ExperimentsModule.INSTANCE.provideExperimentsDao(database));
  }
}
