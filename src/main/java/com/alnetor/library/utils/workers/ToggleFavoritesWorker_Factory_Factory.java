/*
 * Supplies ToggleFavoritesWorker.Factory objects through Dagger from a single LibraryRepository
 * provider; get resolves it and passes it to newInstance, which calls the nested type's
 * constructor.
 */
package com.alnetor.library.utils.workers;

import com.alnetor.library.domain.repository.LibraryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToggleFavoritesWorker_Factory_Factory implements Factory<ToggleFavoritesWorker.Factory> {
  private final Provider<LibraryRepository> libraryRepositoryProvider;

  public ToggleFavoritesWorker_Factory_Factory(Provider<LibraryRepository> libraryRepositoryProvider) {
    this.libraryRepositoryProvider = libraryRepositoryProvider;
  }

  @Override
  public ToggleFavoritesWorker.Factory get() {
    // The repository is resolved and a new ToggleFavoritesWorker.Factory is built on every call,
    // with nothing held between calls.
    return newInstance(libraryRepositoryProvider.get());
  }

  public static ToggleFavoritesWorker_Factory_Factory create(
      Provider<LibraryRepository> libraryRepositoryProvider) {
    return new ToggleFavoritesWorker_Factory_Factory(libraryRepositoryProvider);
  }

  public static ToggleFavoritesWorker.Factory newInstance(LibraryRepository libraryRepository) {
    return new ToggleFavoritesWorker.Factory(libraryRepository);
  }
}
