/*
 * Builds a SimpleSearchBindings from a search feature, a library feature and a transformer, each
 * taken from its own provider. The factory keeps no instance of its own. Every get call asks all
 * three providers again and constructs a new bindings object, so any sharing comes from whoever
 * wraps it, as DaggerSimpleSearchComponent does with DoubleCheck.
 */
package com.alnetor.library.ui.simplesearch;

import com.alnetor.library.domain.feature.library.LibraryFeature;
import com.alnetor.library.domain.feature.search.SearchFeature;
import com.alnetor.library.ui.simplesearch.transformer.SimpleSearchTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SimpleSearchBindings_Factory implements Factory<SimpleSearchBindings> {
  private final Provider<SearchFeature> searchFeatureProvider;

  private final Provider<LibraryFeature> libraryFeatureProvider;

  private final Provider<SimpleSearchTransformer> transformerProvider;

  public SimpleSearchBindings_Factory(Provider<SearchFeature> searchFeatureProvider,
      Provider<LibraryFeature> libraryFeatureProvider,
      Provider<SimpleSearchTransformer> transformerProvider) {
    this.searchFeatureProvider = searchFeatureProvider;
    this.libraryFeatureProvider = libraryFeatureProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public SimpleSearchBindings get() {
    // The three providers are read in constructor argument order, and whether their values are
    // fresh or shared depends on the providers passed to create.
    return newInstance(searchFeatureProvider.get(), libraryFeatureProvider.get(), transformerProvider.get());
  }

  public static SimpleSearchBindings_Factory create(Provider<SearchFeature> searchFeatureProvider,
      Provider<LibraryFeature> libraryFeatureProvider,
      Provider<SimpleSearchTransformer> transformerProvider) {
    return new SimpleSearchBindings_Factory(searchFeatureProvider, libraryFeatureProvider, transformerProvider);
  }

  // Static, so a caller that already holds the three values can build bindings without any
  // providers.
  public static SimpleSearchBindings newInstance(SearchFeature searchFeature,
      LibraryFeature libraryFeature, SimpleSearchTransformer transformer) {
    return new SimpleSearchBindings(searchFeature, libraryFeature, transformer);
  }
}
