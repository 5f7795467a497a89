/*
 * Obtains a MementoDao from the database its provider supplies, delegating to
 * MementoNetworkModule.provideMementoDao. In DaggerNetworkMementoComponent both the database and
 * the DAO providers are cached, so each is created once per component and the DAO always comes
 * from that one database.
 */
package com.alnetor.memento.di.network;

import com.alnetor.memento.data.MementoDataBase;
import com.alnetor.memento.data.dao.MementoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MementoNetworkModule_ProvideMementoDaoFactory implements Factory<MementoDao> {
  private final Provider<MementoDataBase> databaseProvider;

  public MementoNetworkModule_ProvideMementoDaoFactory(
      Provider<MementoDataBase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MementoDao get() {
    // The database is fetched on each get(), so without a caching wrapper every call would also
    // ask the database provider again.
    return provideMementoDao(databaseProvider.get());
  }

  public static MementoNetworkModule_ProvideMementoDaoFactory create(
      Provider<MementoDataBase> databaseProvider) {
    return new MementoNetworkModule_ProvideMementoDaoFactory(databaseProvider);
  }

  public static MementoDao provideMementoDao(MementoDataBase database) {
    // A null DAO becomes a NullPointerException here rather than reaching the repository.
    return Preconditions.checkNotNullFromProvides(MementoNetworkModule.provideMementoDao(database));
  }
}
