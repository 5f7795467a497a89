/*
 * Supplies CoursesViewBindings by resolving a transformer, a CoursesViewFeature and a
 * UserInteractor from their providers. It passes them to the CoursesViewBindings constructor
 * through newInstance. The constructor stores the providers untouched, so nothing is resolved
 * until a bindings object is requested.
 */
package com.alnetor.ewaapp.settings.presentation.coursesview.ui;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.settings.presentation.coursesview.domain.feature.CoursesViewFeature;
import com.alnetor.ewaapp.settings.presentation.coursesview.ui.transformer.CoursesViewTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoursesViewBindings_Factory implements Factory<CoursesViewBindings> {
  private final Provider<CoursesViewTransformer> transformerProvider;

  private final Provider<CoursesViewFeature> coursesViewFeatureProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public CoursesViewBindings_Factory(Provider<CoursesViewTransformer> transformerProvider,
      Provider<CoursesViewFeature> coursesViewFeatureProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.transformerProvider = transformerProvider;
    this.coursesViewFeatureProvider = coursesViewFeatureProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public CoursesViewBindings get() {
    return newInstance(transformerProvider.get(), coursesViewFeatureProvider.get(), userInteractorProvider.get());
  }

  public static CoursesViewBindings_Factory create(
      Provider<CoursesViewTransformer> transformerProvider,
      Provider<CoursesViewFeature> coursesViewFeatureProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new CoursesViewBindings_Factory(transformerProvider, coursesViewFeatureProvider, userInteractorProvider);
  }

  public static CoursesViewBindings newInstance(CoursesViewTransformer transformer,
      CoursesViewFeature coursesViewFeature, UserInteractor userInteractor) {
    return new CoursesViewBindings(transformer, coursesViewFeature, userInteractor);
  }
}
