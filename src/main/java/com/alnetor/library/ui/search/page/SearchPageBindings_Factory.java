/*
 * Makes a SearchPageBindings from four providers: the library search feature, library feature,
 * search feature and page transformer. The constructor and create only store the providers, so
 * nothing is resolved until get(). get() then takes one value from each on every call and passes
 * them to newInstance in that order.
 */
package com.alnetor.library.ui.search.page;

import com.alnetor.library.domain.feature.library.LibraryFeature;
import com.alnetor.library.domain.feature.search.LibrarySearchFeature;
import com.alnetor.library.domain.feature.search.SearchFeature;
import com.alnetor.library.ui.search.page.transformers.SearchPageTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPageBindings_Factory implements Factory<SearchPageBindings> {
  private final Provider<LibrarySearchFeature> librarySearchFeatureProvider;

  private final Provider<LibraryFeature> libraryFeatureProvider;

  private final Provider<SearchFeature> searchFeatureProvider;

  private final Provider<SearchPageTransformer> transformerProvider;

  public SearchPageBindings_Factory(
      Provider<LibrarySearchFeature> librarySearchFeatureProvider,
      Provider<LibraryFeature> libraryFeatureProvider,
      Provider<SearchFeature> searchFeatureProvider,
      Provider<SearchPageTransformer> transformerProvider) {
    this.librarySearchFeatureProvider = librarySearchFeatureProvider;
    this.libraryFeatureProvider = libraryFeatureProvider;
    this.searchFeatureProvider = searchFeatureProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public SearchPageBindings get() {
    // Providers are read left to right; if one throws, the later ones are never read and no
    // bindings are made.
    return newInstance(librarySearchFeatureProvider.get(), libraryFeatureProvider.get(), searchFeatureProvider.get(), transformerProvider.get());
  }

  public static SearchPageBindings_Factory create(
      Provider<LibrarySearchFeature> librarySearchFeatureProvider,
      Provider<LibraryFeature> libraryFeatureProvider,
      Provider<SearchFeature> searchFeatureProvider,
      Provider<SearchPageTransformer> transformerProvider) {
    return new SearchPageBindings_Factory(librarySearchFeatureProvider, libraryFeatureProvider, searchFeatureProvider, transformerProvider);
  }

  /**
   * Static path for callers that already hold the four values; the order must match the
   * SearchPageBindings constructor.
   */
  public static SearchPageBindings newInstance(LibrarySearchFeature librarySearchFeature,
      LibraryFeature libraryFeature, SearchFeature searchFeature,
      SearchPageTransformer transformer) {
    return new SearchPageBindings(librarySearchFeature, libraryFeature, searchFeature, transformer);
  }
}
