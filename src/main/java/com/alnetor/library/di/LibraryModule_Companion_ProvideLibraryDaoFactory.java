/*
 * Obtains LibraryDao from a LibraryDatabase by calling the module companion's provideLibraryDao.
 * get reads the database from the stored provider on every call, so whether the database is shared
 * depends on that provider.
 */
package com.alnetor.library.di;

import com.alnetor.library.data.database.LibraryDatabase;
import com.alnetor.library.data.database.dao.LibraryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_Companion_ProvideLibraryDaoFactory implements Factory<LibraryDao> {
  private final Provider<LibraryDatabase> databaseProvider;

  public LibraryModule_Companion_ProvideLibraryDaoFactory(
      Provider<LibraryDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LibraryDao get() {
    return provideLibraryDao(databaseProvider.get());
  }

  public static LibraryModule_Companion_ProvideLibraryDaoFactory create(
      Provider<LibraryDatabase> databaseProvider) {
    return new LibraryModule_Companion_ProvideLibraryDaoFactory(databaseProvider);
  }

  public static LibraryDao provideLibraryDao(LibraryDatabase database) {
    // A null DAO from the companion method throws NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(LibraryModule.Companion.provideLibraryDao(database));
  }
}
