/*
 * Exposes ExperimentsModule's provideToggleConfigSourceStorage as a Dagger Factory. get takes a
 * ToggleConfigSourceDao from its provider and passes it to the static method, which delegates to
 * the module singleton and checks the result.
 */
package com.alnetor.ewaapp.experiments.di;

import com.alnetor.ewaapp.experiments.data.database.dao.ToggleConfigSourceDao;
import com.alnetor.ewaapp.experiments.domain.configsource.ToggleConfigSourceStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperimentsModule_ProvideToggleConfigSourceStorageFactory implements Factory<ToggleConfigSourceStorage> {
  private final Provider<ToggleConfigSourceDao> daoProvider;

  public ExperimentsModule_ProvideToggleConfigSourceStorageFactory(
      Provider<ToggleConfigSourceDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public ToggleConfigSourceStorage get() {
    // The DAO provider is consulted on each call, and the storage returned is whatever the module
    // method builds from that DAO.
    return provideToggleConfigSourceStorage(daoProvider.get());
  }

  public static ExperimentsModule_ProvideToggleConfigSourceStorageFactory create(
      Provider<ToggleConfigSourceDao> daoProvider) {
    return new ExperimentsModule_ProvideToggleConfigSourceStorageFactory(daoProvider);
  }

  public static ToggleConfigSourceStorage provideToggleConfigSourceStorage(
      ToggleConfigSourceDao dao) {
    // A null from the module method fails here with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(ExperimentsModule.INSTANCE.provideToggleConfigSourceStorage(dao));
  }
}
