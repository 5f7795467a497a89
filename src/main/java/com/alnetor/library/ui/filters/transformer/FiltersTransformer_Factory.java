/*
 * Creates a FiltersTransformer from localisation resources for the Dagger graph, resolving the
 * stored provider only when get is called and passing the value to newInstance.
 */
package com.alnetor.library.ui.filters.transformer;

import com.alnetor.ewa_core.provider.L10nResourcesOverall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersTransformer_Factory implements Factory<FiltersTransformer> {
  private final Provider<L10nResourcesOverall> l10nResourcesProvider;

  public FiltersTransformer_Factory(Provider<L10nResourcesOverall> l10nResourcesProvider) {
    this.l10nResourcesProvider = l10nResourcesProvider;
  }

  @Override
  public FiltersTransformer get() {
    // Returns a new transformer per call; the filters component wraps this factory so that it is
    // built once per component.
    return newInstance(l10nResourcesProvider.get());
  }

  public static FiltersTransformer_Factory create(
      Provider<L10nResourcesOverall> l10nResourcesProvider) {
    return new FiltersTransformer_Factory(l10nResourcesProvider);
  }

  public static FiltersTransformer newInstance(L10nResourcesOverall l10nResourcesProvider) {
    return new FiltersTransformer(l10nResourcesProvider);
  }
}
