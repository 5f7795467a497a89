/*
 * Makes a SearchContainerBindings from a LibrarySearchFeature provider: get() reads the provider
 * once per call and passes the value to newInstance, which calls the constructor.
 */
package com.alnetor.library.ui.search.container;

import com.alnetor.library.domain.feature.search.LibrarySearchFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchContainerBindings_Factory implements Factory<SearchContainerBindings> {
  private final Provider<LibrarySearchFeature> librarySearchFeatureProvider;

  public SearchContainerBindings_Factory(
      Provider<LibrarySearchFeature> librarySearchFeatureProvider) {
    this.librarySearchFeatureProvider = librarySearchFeatureProvider;
  }

  @Override
  public SearchContainerBindings get() {
    // Whether repeated calls share one feature depends on the provider;
    // DaggerSearchContainerComponent wraps it in DoubleCheck, so there the same feature is reused.
    return newInstance(librarySearchFeatureProvider.get());
  }

  public static SearchContainerBindings_Factory create(
      Provider<LibrarySearchFeature> librarySearchFeatureProvider) {
    return new SearchContainerBindings_Factory(librarySearchFeatureProvider);
  }

  public static SearchContainerBindings newInstance(LibrarySearchFeature librarySearchFeature) {
    return new SearchContainerBindings(librarySearchFeature);
  }
}
