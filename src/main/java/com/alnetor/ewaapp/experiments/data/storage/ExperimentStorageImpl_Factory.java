/*
 * Supplies ExperimentStorageImpl through Dagger's Factory interface. The ExperimentsDao provider
 * is queried inside get, and its result goes to newInstance, the single place where the
 * constructor is called.
 */
package com.alnetor.ewaapp.experiments.data.storage;

import com.alnetor.ewaapp.experiments.data.database.dao.ExperimentsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentStorageImpl_Factory implements Factory<ExperimentStorageImpl> {
  private final Provider<ExperimentsDao> experimentsDaoProvider;

  public ExperimentStorageImpl_Factory(Provider<ExperimentsDao> experimentsDaoProvider) {
    this.experimentsDaoProvider = experimentsDaoProvider;
  }

  @Override
  public ExperimentStorageImpl get() {
    // Each call constructs a new storage object, because nothing is cached in this class.
    return newInstance(experimentsDaoProvider.get());
  }

  public static ExperimentStorageImpl_Factory create(
      Provider<ExperimentsDao> experimentsDaoProvider) {
    return new ExperimentStorageImpl_Factory(experimentsDaoProvider);
  }

  public static ExperimentStorageImpl newInstance(ExperimentsDao experimentsDao) {
    return new ExperimentStorageImpl(experimentsDao);
  }
}
