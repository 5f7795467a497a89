/*
 * Obtains the RawValuesDao from the ExperimentsDatabase through the module's provideRawValueDao.
 * The component caches the DAO and wraps it in RawValueStorageImpl, which ValueMergeManager uses
 * as its raw value storage.
 */
package com.alnetor.ewaapp.experiments.di;

import com.alnetor.ewaapp.experiments.data.database.ExperimentsDatabase;
import com.alnetor.ewaapp.experiments.data.database.dao.RawValuesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperimentsModule_ProvideRawValueDaoFactory implements Factory<RawValuesDao> {
  private final Provider<ExperimentsDatabase> databaseProvider;

  public ExperimentsModule_ProvideRawValueDaoFactory(
      Provider<ExperimentsDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RawValuesDao get() {
    // Reads the database on every call. The component's cached database provider keeps this DAO on
    // the same database as the other two DAOs.
    return provideRawValueDao(databaseProvider.get());
  }

  public static ExperimentsModule_ProvideRawValueDaoFactory create(
      Provider<ExperimentsDatabase> databaseProvider) {
    return new ExperimentsModule_ProvideRawValueDaoFactory(databaseProvider);
  }

  public static RawValuesDao provideRawValueDao(ExperimentsDatabase database) {
    // A null DAO from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ExperimentsModule.INSTANCE.provideRawValueDao(database));
  }
}
