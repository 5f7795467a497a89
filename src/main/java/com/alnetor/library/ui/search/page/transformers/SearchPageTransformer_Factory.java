/*
 * Builds a new SearchPageTransformer on each get(), asking its provider for a
 * LibraryAdapterItemFactory every time; only a caching wrapper around this factory makes instances
 * shared.
 */
package com.alnetor.library.ui.search.page.transformers;

import com.alnetor.library.ui.common.LibraryAdapterItemFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPageTransformer_Factory implements Factory<SearchPageTransformer> {
  private final Provider<LibraryAdapterItemFactory> libraryItemFactoryProvider;

  public SearchPageTransformer_Factory(
      Provider<LibraryAdapterItemFactory> libraryItemFactoryProvider) {
    this.libraryItemFactoryProvider = libraryItemFactoryProvider;
  }

  @Override
  public SearchPageTransformer get() {
    return newInstance(libraryItemFactoryProvider.get());
  }

  public static SearchPageTransformer_Factory create(
      Provider<LibraryAdapterItemFactory> libraryItemFactoryProvider) {
    return new SearchPageTransformer_Factory(libraryItemFactoryProvider);
  }

  /**
   * Constructs the transformer directly from an item factory the caller already holds, without
   * going through a provider.
   */
  public static SearchPageTransformer newInstance(LibraryAdapterItemFactory libraryItemFactory) {
    return new SearchPageTransformer(libraryItemFactory);
  }
}
