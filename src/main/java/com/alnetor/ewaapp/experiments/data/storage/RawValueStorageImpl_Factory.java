/*
 * Supplies RawValueStorageImpl through Dagger's Factory interface. get resolves the single
 * RawValuesDao provider and passes the DAO to newInstance, which calls the constructor.
 */
package com.alnetor.ewaapp.experiments.data.storage;

import com.alnetor.ewaapp.experiments.data.database.dao.RawValuesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RawValueStorageImpl_Factory implements Factory<RawValueStorageImpl> {
  private final Provider<RawValuesDao> rawValuesDaoProvider;

  public RawValueStorageImpl_Factory(Provider<RawValuesDao> rawValuesDaoProvider) {
    this.rawValuesDaoProvider = rawValuesDaoProvider;
  }

  @Override
  public RawValueStorageImpl get() {
    // Each new storage wraps whatever DAO the provider returns at call time, since nothing is kept
    // between calls.
    return newInstance(rawValuesDaoProvider.get());
  }

  public static RawValueStorageImpl_Factory create(Provider<RawValuesDao> rawValuesDaoProvider) {
    return new RawValueStorageImpl_Factory(rawValuesDaoProvider);
  }

  public static RawValueStorageImpl newInstance(RawValuesDao rawValuesDao) {
    return new RawValueStorageImpl(rawValuesDao);
  }
}
