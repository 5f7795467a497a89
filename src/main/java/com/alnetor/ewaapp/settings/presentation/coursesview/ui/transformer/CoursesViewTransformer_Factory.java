/*
 * Creates CoursesViewTransformer objects whose only dependency is an L10nResourcesProvider. get()
 * resolves that provider and forwards the result to newInstance, which calls the transformer
 * constructor. create() wraps a given provider in a new factory.
 */
package com.alnetor.ewaapp.settings.presentation.coursesview.ui.transformer;

import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoursesViewTransformer_Factory implements Factory<CoursesViewTransformer> {
  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  public CoursesViewTransformer_Factory(Provider<L10nResourcesProvider> l10nResourcesProvider) {
    this.l10nResourcesProvider = l10nResourcesProvider;
  }

  @Override
  public CoursesViewTransformer get() {
    // No instance is cached, so each get() builds a separate transformer.
    return newInstance(l10nResourcesProvider.get());
  }

  public static CoursesViewTransformer_Factory create(
      Provider<L10nResourcesProvider> l10nResourcesProvider) {
    return new CoursesViewTransformer_Factory(l10nResourcesProvider);
  }

  public static CoursesViewTransformer newInstance(L10nResourcesProvider l10nResourcesProvider) {
    return new CoursesViewTransformer(l10nResourcesProvider);
  }
}
