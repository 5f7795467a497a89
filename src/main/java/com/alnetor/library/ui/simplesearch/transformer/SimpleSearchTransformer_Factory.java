/*
 * Supplies SimpleSearchTransformer instances to a Dagger graph by holding one Provider per
 * constructor argument and resolving them only when asked. The graph builds this holder through
 * create and then calls get. That call pulls a Filter, a LibraryAdapterItemFactory and an
 * L10nResourcesOverall from their providers and passes them to newInstance. Code outside the graph
 * can call newInstance directly with ready values.
 */
package com.alnetor.library.ui.simplesearch.transformer;

import com.alnetor.ewa_core.provider.L10nResourcesOverall;
import com.alnetor.library.ui.common.LibraryAdapterItemFactory;
import com.alnetor.library_domain.entity.Filter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleSearchTransformer_Factory implements Factory<SimpleSearchTransformer> {
  private final Provider<Filter> filterProvider;

  private final Provider<LibraryAdapterItemFactory> libraryItemFactoryProvider;

  private final Provider<L10nResourcesOverall> l10nResourcesProvider;

  public SimpleSearchTransformer_Factory(Provider<Filter> filterProvider,
      Provider<LibraryAdapterItemFactory> libraryItemFactoryProvider,
      Provider<L10nResourcesOverall> l10nResourcesProvider) {
    this.filterProvider = filterProvider;
    this.libraryItemFactoryProvider = libraryItemFactoryProvider;
    this.l10nResourcesProvider = l10nResourcesProvider;
  }

  @Override
  public SimpleSearchTransformer get() {
    // Each call asks all three providers again, left to right, and builds a new transformer, so
    // nothing is cached here; any sharing comes only from what the providers return.
    return newInstance(filterProvider.get(), libraryItemFactoryProvider.get(), l10nResourcesProvider.get());
  }

  public static SimpleSearchTransformer_Factory create(Provider<Filter> filterProvider,
      Provider<LibraryAdapterItemFactory> libraryItemFactoryProvider,
      Provider<L10nResourcesOverall> l10nResourcesProvider) {
    return new SimpleSearchTransformer_Factory(filterProvider, libraryItemFactoryProvider, l10nResourcesProvider);
  }

  public static SimpleSearchTransformer newInstance(Filter filter,
      LibraryAdapterItemFactory libraryItemFactory, L10nResourcesOverall l10nResources) {
    return new SimpleSearchTransformer(filter, libraryItemFactory, l10nResources);
  }
}
