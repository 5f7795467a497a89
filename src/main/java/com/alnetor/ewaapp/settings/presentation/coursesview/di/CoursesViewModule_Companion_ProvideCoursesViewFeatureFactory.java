/*
 * Builds a CoursesViewFeature by reading a repository, UserInteractor, EventsLogger and
 * ErrorHandler from their Providers. It passes them to
 * CoursesViewModule.Companion.provideCoursesViewFeature and rejects a null result. The structure
 * matches CoursesViewModule_ProvideCoursesViewFeatureFactory, except that the module call goes
 * through the Companion object instead of a static method.
 */
package com.alnetor.ewaapp.settings.presentation.coursesview.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.settings.presentation.coursesview.domain.feature.CoursesViewFeature;
import com.alnetor.ewaapp.settings.presentation.coursesview.domain.repository.CoursesViewRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoursesViewModule_Companion_ProvideCoursesViewFeatureFactory implements Factory<CoursesViewFeature> {
  private final Provider<CoursesViewRepository> repositoryProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public CoursesViewModule_Companion_ProvideCoursesViewFeatureFactory(
      Provider<CoursesViewRepository> repositoryProvider,
      Provider<UserInteractor> userInteractorProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CoursesViewFeature get() {
    // Each call reads all four Providers in argument order and builds a new feature. Any caching
    // belongs to whoever wraps this factory.
    return provideCoursesViewFeature(repositoryProvider.get(), userInteractorProvider.get(), eventsLoggerProvider.get(), errorHandlerProvider.get());
  }

  public static CoursesViewModule_Companion_ProvideCoursesViewFeatureFactory create(
      Provider<CoursesViewRepository> repositoryProvider,
      Provider<UserInteractor> userInteractorProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new CoursesViewModule_Companion_ProvideCoursesViewFeatureFactory(repositoryProvider, userInteractorProvider, eventsLoggerProvider, errorHandlerProvider);
  }

  public static CoursesViewFeature provideCoursesViewFeature(CoursesViewRepository repository,
      UserInteractor userInteractor, EventsLogger eventsLogger, ErrorHandler errorHandler) {
    // checkNotNullFromProvides turns a null return from the companion method into a
    // NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(CoursesViewModule.Companion.provideCoursesViewFeature(repository, userInteractor, eventsLogger, errorHandler));
  }
}
