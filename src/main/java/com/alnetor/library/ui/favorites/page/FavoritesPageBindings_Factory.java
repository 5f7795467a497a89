/*
 * Builds FavoritesPageBindings from five providers: the library feature, the favorites feature,
 * the page feature, the page transformer and the library source page string. The constructor only
 * stores the providers. Nothing is resolved until get(), which pulls one value from each provider
 * in the listed order and passes them to newInstance. create and newInstance are static entry
 * points, so a graph can either hold a factory or build bindings from values it has already
 * resolved.
 */
package com.alnetor.library.ui.favorites.page;

import com.alnetor.library.domain.feature.favorites.FavoritesPageFeature;
import com.alnetor.library.domain.feature.favorites.LibraryFavoritesFeature;
import com.alnetor.library.domain.feature.library.LibraryFeature;
import com.alnetor.library.ui.favorites.page.transformer.FavoritesPageTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesPageBindings_Factory implements Factory<FavoritesPageBindings> {
  private final Provider<LibraryFeature> libraryFeatureProvider;

  private final Provider<LibraryFavoritesFeature> libraryFavoritesFeatureProvider;

  private final Provider<FavoritesPageFeature> favoritesPageFeatureProvider;

  private final Provider<FavoritesPageTransformer> transformerProvider;

  private final Provider<String> librarySourcePageProvider;

  /**
   * There are no null checks here, so a null provider fails only when get() is called.
   */
  public FavoritesPageBindings_Factory(Provider<LibraryFeature> libraryFeatureProvider,
      Provider<LibraryFavoritesFeature> libraryFavoritesFeatureProvider,
      Provider<FavoritesPageFeature> favoritesPageFeatureProvider,
      Provider<FavoritesPageTransformer> transformerProvider,
      Provider<String> librarySourcePageProvider) {
    this.libraryFeatureProvider = libraryFeatureProvider;
    this.libraryFavoritesFeatureProvider = libraryFavoritesFeatureProvider;
    this.favoritesPageFeatureProvider = favoritesPageFeatureProvider;
    this.transformerProvider = transformerProvider;
    this.librarySourcePageProvider = librarySourcePageProvider;
  }

  @Override
  public FavoritesPageBindings get() {
    // Every call resolves all five providers again and builds a new bindings object, so whether
    // the features are shared depends on whether their providers cache. If any provider throws,
    // the build stops before construction.
    return newInstance(libraryFeatureProvider.get(), libraryFavoritesFeatureProvider.get(), favoritesPageFeatureProvider.get(), transformerProvider.get(), librarySourcePageProvider.get());
  }

  public static FavoritesPageBindings_Factory create(
      Provider<LibraryFeature> libraryFeatureProvider,
      Provider<LibraryFavoritesFeature> libraryFavoritesFeatureProvider,
      Provider<FavoritesPageFeature> favoritesPageFeatureProvider,
      Provider<FavoritesPageTransformer> transformerProvider,
      Provider<String> librarySourcePageProvider) {
    return new FavoritesPageBindings_Factory(libraryFeatureProvider, libraryFavoritesFeatureProvider, favoritesPageFeatureProvider, transformerProvider, librarySourcePageProvider);
  }

  public static FavoritesPageBindings newInstance(LibraryFeature libraryFeature,
      LibraryFavoritesFeature libraryFavoritesFeature, FavoritesPageFeature favoritesPageFeature,
      FavoritesPageTransformer transformer, String librarySourcePage) {
    // Lets callers build bindings from values they have already resolved, without a factory
    // instance.
    return new FavoritesPageBindings(libraryFeature, libraryFavoritesFeature, favoritesPageFeature, transformer, librarySourcePage);
  }
}
