/*
 * Builds FiltersBindings from a FiltersFeature and a FiltersTransformer for the Dagger graph. The
 * two providers are stored at construction and read only inside get, which forwards the resolved
 * values to newInstance. The filters component wraps this factory in a caching provider, so it
 * decides how many bindings objects exist.
 */
package com.alnetor.library.ui.filters;

import com.alnetor.library.domain.feature.filters.FiltersFeature;
import com.alnetor.library.ui.filters.transformer.FiltersTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersBindings_Factory implements Factory<FiltersBindings> {
  private final Provider<FiltersFeature> filtersFeatureProvider;

  private final Provider<FiltersTransformer> transformerProvider;

  public FiltersBindings_Factory(Provider<FiltersFeature> filtersFeatureProvider,
      Provider<FiltersTransformer> transformerProvider) {
    this.filtersFeatureProvider = filtersFeatureProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public FiltersBindings get() {
    // Both providers are read on every call, in feature-then-transformer order, and a new
    // FiltersBindings is returned each time.
    return newInstance(filtersFeatureProvider.get(), transformerProvider.get());
  }

  public static FiltersBindings_Factory create(
      Provider<FiltersFeature> filtersFeatureProvider,
      Provider<FiltersTransformer> transformerProvider) {
    return new FiltersBindings_Factory(filtersFeatureProvider, transformerProvider);
  }

  public static FiltersBindings newInstance(FiltersFeature filtersFeature,
      FiltersTransformer transformer) {
    return new FiltersBindings(filtersFeature, transformer);
  }
}
