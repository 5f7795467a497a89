/*
 * Creates LibraryFeature instances from a repository provider and a ToggleFavoritesDelegate
 * provider. The constructor stores both. Each get() reads them and passes the values to
 * newInstance, which calls the feature's constructor, so every call returns a new feature.
 */
package com.alnetor.library.domain.feature.library;

import com.alnetor.library.domain.repository.LibraryRepository;
import com.alnetor.library.utils.delegates.ToggleFavoritesDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class LibraryFeature_Factory implements Factory<LibraryFeature> {
  private final Provider<LibraryRepository> libraryRepositoryProvider;

  // The delegate is read on each get(), so features share a delegate only if this provider returns
  // the same object each time.
  private final Provider<ToggleFavoritesDelegate> toggleFavoritesDelegateProvider;

  public LibraryFeature_Factory(Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<ToggleFavoritesDelegate> toggleFavoritesDelegateProvider) {
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.toggleFavoritesDelegateProvider = toggleFavoritesDelegateProvider;
  }

  // Unlike the other feature factories here, no time capsule is read.
  @Override
  public LibraryFeature get() {
    return newInstance(libraryRepositoryProvider.get(), toggleFavoritesDelegateProvider.get());
  }

  public static LibraryFeature_Factory create(
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<ToggleFavoritesDelegate> toggleFavoritesDelegateProvider) {
    return new LibraryFeature_Factory(libraryRepositoryProvider, toggleFavoritesDelegateProvider);
  }

  // Static builder for ready values; it calls the constructor with the same two arguments in
  // order.
  public static LibraryFeature newInstance(LibraryRepository libraryRepository,
      ToggleFavoritesDelegate toggleFavoritesDelegate) {
    return new LibraryFeature(libraryRepository, toggleFavoritesDelegate);
  }
}
