/*
 * Builds FavoritesContainerBindings from one LibraryFavoritesFeature, which is supplied through a
 * Provider and looked up only when bindings are requested.
 */
package com.alnetor.library.ui.favorites.container;

import com.alnetor.library.domain.feature.favorites.LibraryFavoritesFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesContainerBindings_Factory implements Factory<FavoritesContainerBindings> {
  private final Provider<LibraryFavoritesFeature> libraryFavoriteFeatureProvider;

  public FavoritesContainerBindings_Factory(
      Provider<LibraryFavoritesFeature> libraryFavoriteFeatureProvider) {
    this.libraryFavoriteFeatureProvider = libraryFavoriteFeatureProvider;
  }

  @Override
  public FavoritesContainerBindings get() {
    // Each call asks the provider again and builds a fresh bindings object. Reuse comes only from
    // a caching wrapper, such as the DoubleCheck the container component puts around this factory.
    return newInstance(libraryFavoriteFeatureProvider.get());
  }

  public static FavoritesContainerBindings_Factory create(
      Provider<LibraryFavoritesFeature> libraryFavoriteFeatureProvider) {
    return new FavoritesContainerBindings_Factory(libraryFavoriteFeatureProvider);
  }

  public static FavoritesContainerBindings newInstance(
      LibraryFavoritesFeature libraryFavoriteFeature) {
    return new FavoritesContainerBindings(libraryFavoriteFeature);
  }
}
