/*
 * Builds LibraryMainTransformer objects for a Dagger graph from four injected providers. The
 * constructor only stores the providers. Each get() then pulls one value from every provider, in
 * constructor order, and passes them to newInstance, which calls the transformer's constructor
 * directly. create() is the static way to wire the factory, and newInstance builds a transformer
 * from values that are already resolved.
 */
package com.alnetor.library.ui.main.transformer;

import com.alnetor.ewa_core.provider.L10nResourcesOverall;
import com.alnetor.library.ui.common.LibraryAdapterItemFactory;
import com.alnetor.library.utils.LibraryScreenTemplateCreator;
import com.alnetor.library_domain.interop.BookshelvesParametersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryMainTransformer_Factory implements Factory<LibraryMainTransformer> {
  /**
   * The providers are held, not resolved, so each get() asks them again; whether that returns a
   * fresh or a shared dependency is up to the provider, not this class.
   */
  private final Provider<L10nResourcesOverall> l10nResourcesProvider;

  private final Provider<LibraryAdapterItemFactory> libraryItemFactoryProvider;

  private final Provider<LibraryScreenTemplateCreator> libraryScreenTemplateCreatorProvider;

  private final Provider<BookshelvesParametersProvider> bookshelvesParametersProvider;

  public LibraryMainTransformer_Factory(
      Provider<L10nResourcesOverall> l10nResourcesProvider,
      Provider<LibraryAdapterItemFactory> libraryItemFactoryProvider,
      Provider<LibraryScreenTemplateCreator> libraryScreenTemplateCreatorProvider,
      Provider<BookshelvesParametersProvider> bookshelvesParametersProvider) {
    this.l10nResourcesProvider = l10nResourcesProvider;
    this.libraryItemFactoryProvider = libraryItemFactoryProvider;
    this.libraryScreenTemplateCreatorProvider = libraryScreenTemplateCreatorProvider;
    this.bookshelvesParametersProvider = bookshelvesParametersProvider;
  }

  @Override
  public LibraryMainTransformer get() {
    // This calls new on every invocation, so two get() calls give two distinct transformers even
    // when all four providers hand back the same shared objects.
    return newInstance(l10nResourcesProvider.get(), libraryItemFactoryProvider.get(), libraryScreenTemplateCreatorProvider.get(), bookshelvesParametersProvider.get());
  }

  /**
   * No provider is resolved here, so creating the factory does not touch any dependency yet.
   */
  public static LibraryMainTransformer_Factory create(
      Provider<L10nResourcesOverall> l10nResourcesProvider,
      Provider<LibraryAdapterItemFactory> libraryItemFactoryProvider,
      Provider<LibraryScreenTemplateCreator> libraryScreenTemplateCreatorProvider,
      Provider<BookshelvesParametersProvider> bookshelvesParametersProvider) {
    return new LibraryMainTransformer_Factory(l10nResourcesProvider, libraryItemFactoryProvider, libraryScreenTemplateCreatorProvider, bookshelvesParametersProvider);
  }

  /**
   * Takes resolved values instead of providers, so it can be used where the dependencies are
   * already in hand.
   */
  public static LibraryMainTransformer newInstance(L10nResourcesOverall l10nResourcesProvider,
      LibraryAdapterItemFactory libraryItemFactory,
      LibraryScreenTemplateCreator libraryScreenTemplateCreator,
      BookshelvesParametersProvider bookshelvesParametersProvider) {
    return new LibraryMainTransformer(l10nResourcesProvider, libraryItemFactory, libraryScreenTemplateCreator, bookshelvesParametersProvider);
  }
}
