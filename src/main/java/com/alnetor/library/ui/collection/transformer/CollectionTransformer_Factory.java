/*
 * Dagger Factory for CollectionTransformer: get() takes a LibraryAdapterItemFactory from the
 * provider and constructs a transformer through newInstance, while create and newInstance let
 * callers build the factory or the transformer directly.
 */
package com.alnetor.library.ui.collection.transformer;

import com.alnetor.library.ui.common.LibraryAdapterItemFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionTransformer_Factory implements Factory<CollectionTransformer> {
  private final Provider<LibraryAdapterItemFactory> libraryItemFactoryProvider;

  public CollectionTransformer_Factory(
      Provider<LibraryAdapterItemFactory> libraryItemFactoryProvider) {
    this.libraryItemFactoryProvider = libraryItemFactoryProvider;
  }

  @Override
  public CollectionTransformer get() {
    // The provider is asked on every call, so whether the item factory is shared depends on how
    // that provider is scoped.
    return newInstance(libraryItemFactoryProvider.get());
  }

  public static CollectionTransformer_Factory create(
      Provider<LibraryAdapterItemFactory> libraryItemFactoryProvider) {
    return new CollectionTransformer_Factory(libraryItemFactoryProvider);
  }

  public static CollectionTransformer newInstance(LibraryAdapterItemFactory libraryItemFactory) {
    return new CollectionTransformer(libraryItemFactory);
  }
}
