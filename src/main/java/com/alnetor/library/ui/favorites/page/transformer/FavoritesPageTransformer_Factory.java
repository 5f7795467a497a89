/*
 * Supplies Dagger with FiltersTransformer-style construction for the favorites page: it holds
 * providers for a BookType and a LibraryAdapterItemFactory and turns them into a new
 * FavoritesPageTransformer. get resolves both providers and hands the values to newInstance, which
 * is the only place the constructor is called.
 */
package com.alnetor.library.ui.favorites.page.transformer;

import com.alnetor.library.ui.common.LibraryAdapterItemFactory;
import com.alnetor.library_domain.BookType;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesPageTransformer_Factory implements Factory<FavoritesPageTransformer> {
  private final Provider<BookType> typeProvider;

  private final Provider<LibraryAdapterItemFactory> libraryItemFactoryProvider;

  public FavoritesPageTransformer_Factory(Provider<BookType> typeProvider,
      Provider<LibraryAdapterItemFactory> libraryItemFactoryProvider) {
    this.typeProvider = typeProvider;
    this.libraryItemFactoryProvider = libraryItemFactoryProvider;
  }

  @Override
  public FavoritesPageTransformer get() {
    // Nothing is cached here, so each call asks both providers again and returns a new
    // transformer; any reuse must come from wrapping this factory.
    return newInstance(typeProvider.get(), libraryItemFactoryProvider.get());
  }

  public static FavoritesPageTransformer_Factory create(Provider<BookType> typeProvider,
      Provider<LibraryAdapterItemFactory> libraryItemFactoryProvider) {
    return new FavoritesPageTransformer_Factory(typeProvider, libraryItemFactoryProvider);
  }

  /**
   * Lets callers that already hold the values build a transformer without going through providers.
   */
  public static FavoritesPageTransformer newInstance(BookType type,
      LibraryAdapterItemFactory libraryItemFactory) {
    return new FavoritesPageTransformer(type, libraryItemFactory);
  }
}
