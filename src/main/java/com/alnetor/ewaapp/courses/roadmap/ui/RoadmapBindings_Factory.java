/*
 * Builds RoadmapBindings for Dagger from five dependencies: a UserInteractor, a RoadmapFeature, a
 * RoadmapTransformer, an ErrorHandler and a CoursesCoordinator. The constructor and create only
 * store providers. The get method resolves all five each time it is called and passes them to
 * newInstance, which calls the RoadmapBindings constructor. Because the work happens in get, a
 * holder of this factory as a Provider<RoadmapBindings> decides when each set of bindings is made,
 * as the fragment's injected bindings provider does.
 */
package com.alnetor.ewaapp.courses.roadmap.ui;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.courses.roadmap.domain.feature.RoadmapFeature;
import com.alnetor.ewaapp.courses.roadmap.ui.transformer.RoadmapTransformer;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.testpackage.tabs.courses.CoursesCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoadmapBindings_Factory implements Factory<RoadmapBindings> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<RoadmapFeature> roadmapFeatureProvider;

  private final Provider<RoadmapTransformer> transformerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<CoursesCoordinator> coordinatorProvider;

  public RoadmapBindings_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<RoadmapFeature> roadmapFeatureProvider,
      Provider<RoadmapTransformer> transformerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<CoursesCoordinator> coordinatorProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.roadmapFeatureProvider = roadmapFeatureProvider;
    this.transformerProvider = transformerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public RoadmapBindings get() {
    // All five providers are resolved before construction starts, so if any of them throws, no
    // RoadmapBindings is created.
    return newInstance(userInteractorProvider.get(), roadmapFeatureProvider.get(), transformerProvider.get(), errorHandlerProvider.get(), coordinatorProvider.get());
  }

  public static RoadmapBindings_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<RoadmapFeature> roadmapFeatureProvider,
      Provider<RoadmapTransformer> transformerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<CoursesCoordinator> coordinatorProvider) {
    return new RoadmapBindings_Factory(userInteractorProvider, roadmapFeatureProvider, transformerProvider, errorHandlerProvider, coordinatorProvider);
  }

  /**
   * The parameter order is interactor, feature, transformer, error handler, coordinator. The
   * constructor, create and get all follow this order, so changing it in one place means changing
   * it in all of them.
   */
  public static RoadmapBindings newInstance(UserInteractor userInteractor,
      RoadmapFeature roadmapFeature, RoadmapTransformer transformer, ErrorHandler errorHandler,
      CoursesCoordinator coordinator) {
    return new RoadmapBindings(userInteractor, roadmapFeature, transformer, errorHandler, coordinator);
  }
}
