/*
 * Exposes ExperimentsModule's provideToggleConfigSourceDao as a Dagger Factory. get pulls an
 * ExperimentsDatabase from its provider and forwards it to the static provide method, which calls
 * the module singleton and rejects a null result.
 */
package com.alnetor.ewaapp.experiments.di;

import com.alnetor.ewaapp.experiments.data.database.ExperimentsDatabase;
import com.alnetor.ewaapp.experiments.data.database.dao.ToggleConfigSourceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperimentsModule_ProvideToggleConfigSourceDaoFactory implements Factory<ToggleConfigSourceDao> {
  private final Provider<ExperimentsDatabase> databaseProvider;

  public ExperimentsModule_ProvideToggleConfigSourceDaoFactory(
      Provider<ExperimentsDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ToggleConfigSourceDao get() {
    // The database is resolved only when get runs, so the DAO is looked up only when something
    // asks for it.
    return provideToggleConfigSourceDao(databaseProvider.get());
  }

  public static ExperimentsModule_ProvideToggleConfigSourceDaoFactory create(
      Provider<ExperimentsDatabase> databaseProvider) {
    return new ExperimentsModule_ProvideToggleConfigSourceDaoFactory(databaseProvider);
  }

  public static ToggleConfigSourceDao provideToggleConfigSourceDao(ExperimentsDatabase database) {
    // checkNotNullFromProvides throws if the module method returns null, so null is never handed
    // out as a DAO.
    return Preconditions.checkNotNullFromProvides(ExperimentsModule.INSTANCE.provideToggleConfigSourceDao(database));
  }
}
