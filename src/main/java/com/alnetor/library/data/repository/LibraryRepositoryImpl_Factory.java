/*
 * Builds LibraryRepositoryImpl from a LibraryApi provider and a LibraryDao provider. The factory
 * only stores the two providers and asks each for a value when get runs, then hands both to the
 * constructor through newInstance, which callers can also use directly with ready values.
 */
package com.alnetor.library.data.repository;

import com.alnetor.library.data.database.dao.LibraryDao;
import com.alnetor.library.data.network.api.LibraryApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryRepositoryImpl_Factory implements Factory<LibraryRepositoryImpl> {
  private final Provider<LibraryApi> libraryApiProvider;

  private final Provider<LibraryDao> libraryDaoProvider;

  public LibraryRepositoryImpl_Factory(Provider<LibraryApi> libraryApiProvider,
      Provider<LibraryDao> libraryDaoProvider) {
    this.libraryApiProvider = libraryApiProvider;
    this.libraryDaoProvider = libraryDaoProvider;
  }

  @Override
  public LibraryRepositoryImpl get() {
    // Each call pulls values from both providers and constructs a new repository, so any sharing
    // of one repository comes from whatever caching provider wraps this factory.
    return newInstance(libraryApiProvider.get(), libraryDaoProvider.get());
  }

  public static LibraryRepositoryImpl_Factory create(Provider<LibraryApi> libraryApiProvider,
      Provider<LibraryDao> libraryDaoProvider) {
    return new LibraryRepositoryImpl_Factory(libraryApiProvider, libraryDaoProvider);
  }

  public static LibraryRepositoryImpl newInstance(LibraryApi libraryApi, LibraryDao libraryDao) {
    return new LibraryRepositoryImpl(libraryApi, libraryDao);
  }
}
