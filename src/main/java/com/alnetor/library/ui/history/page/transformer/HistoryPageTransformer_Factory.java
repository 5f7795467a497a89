/*
 * Builds HistoryPageTransformer objects for Dagger. create wraps a LibraryAdapterItemFactory
 * provider. Each get asks that provider for an item factory at call time and passes it to
 * newInstance, so this factory caches no transformer.
 */
package com.alnetor.library.ui.history.page.transformer;

import com.alnetor.library.ui.common.LibraryAdapterItemFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryPageTransformer_Factory implements Factory<HistoryPageTransformer> {
  private final Provider<LibraryAdapterItemFactory> libraryItemFactoryProvider;

  public HistoryPageTransformer_Factory(
      Provider<LibraryAdapterItemFactory> libraryItemFactoryProvider) {
    this.libraryItemFactoryProvider = libraryItemFactoryProvider;
  }

  @Override
  public HistoryPageTransformer get() {
    return newInstance(libraryItemFactoryProvider.get());
  }

  public static HistoryPageTransformer_Factory create(
      Provider<LibraryAdapterItemFactory> libraryItemFactoryProvider) {
    return new HistoryPageTransformer_Factory(libraryItemFactoryProvider);
  }

  /**
   * Static path for a caller that already holds an item factory. It skips providers and calls the
   * constructor directly.
   */
  public static HistoryPageTransformer newInstance(LibraryAdapterItemFactory libraryItemFactory) {
    return new HistoryPageTransformer(libraryItemFactory);
  }
}
