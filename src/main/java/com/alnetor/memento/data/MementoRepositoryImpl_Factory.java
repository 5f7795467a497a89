/*
 * Builds MementoRepositoryImpl from providers of the API and the DAO. Whether instances are shared
 * is up to the providers passed in.
 */
package com.alnetor.memento.data;

import com.alnetor.memento.data.dao.MementoDao;
import com.alnetor.memento.data.network.MementoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MementoRepositoryImpl_Factory implements Factory<MementoRepositoryImpl> {
  private final Provider<MementoApi> mementoApiProvider;

  private final Provider<MementoDao> mementoDaoProvider;

  public MementoRepositoryImpl_Factory(Provider<MementoApi> mementoApiProvider,
      Provider<MementoDao> mementoDaoProvider) {
    this.mementoApiProvider = mementoApiProvider;
    this.mementoDaoProvider = mementoDaoProvider;
  }

  @Override
  public MementoRepositoryImpl get() {
    // Calls the API provider and then the DAO provider on each get, and builds a new repository
    // every time.
    return newInstance(mementoApiProvider.get(), mementoDaoProvider.get());
  }

  /**
   * Only stores the providers and asks nothing of them until get is called.
   */
  public static MementoRepositoryImpl_Factory create(Provider<MementoApi> mementoApiProvider,
      Provider<MementoDao> mementoDaoProvider) {
    return new MementoRepositoryImpl_Factory(mementoApiProvider, mementoDaoProvider);
  }

  /**
   * Builds a repository straight from ready instances, without providers.
   */
  public static MementoRepositoryImpl newInstance(MementoApi mementoApi, MementoDao mementoDao) {
    return new MementoRepositoryImpl(mementoApi, mementoDao);
  }
}
