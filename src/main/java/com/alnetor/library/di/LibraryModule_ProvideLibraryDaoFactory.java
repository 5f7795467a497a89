/*
 * Obtains LibraryDao from a LibraryDatabase through the static LibraryModule.provideLibraryDao.
 * DaggerLibraryComponent feeds it the double-checked database provider and then caches this
 * factory too, giving one DAO per component.
 */
package com.alnetor.library.di;

import com.alnetor.library.data.database.LibraryDatabase;
import com.alnetor.library.data.database.dao.LibraryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_ProvideLibraryDaoFactory implements Factory<LibraryDao> {
  private final Provider<LibraryDatabase> databaseProvider;

  public LibraryModule_ProvideLibraryDaoFactory(Provider<LibraryDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LibraryDao get() {
    return provideLibraryDao(databaseProvider.get());
  }

  public static LibraryModule_ProvideLibraryDaoFactory create(
      Provider<LibraryDatabase> databaseProvider) {
    return new LibraryModule_ProvideLibraryDaoFactory(databaseProvider);
  }

  public static LibraryDao provideLibraryDao(LibraryDatabase database) {
    // A null DAO from the module method throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(LibraryModule.provideLibraryDao(database));
  }
}
