/*
 * Builds a CoursesViewFeature by reading a repository, UserInteractor, EventsLogger and
 * ErrorHandler from their Providers and passing them to the static
 * CoursesViewModule.provideCoursesViewFeature. DaggerCoursesViewComponent creates this factory
 * with the CoursesViewRepositoryImpl Provider as the repository and wraps it in DoubleCheck. As a
 * result, within one component the four Providers are read only once, for the first feature
 * request.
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

public final class CoursesViewModule_ProvideCoursesViewFeatureFactory implements Factory<CoursesViewFeature> {
  private final Provider<CoursesViewRepository> repositoryProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public CoursesViewModule_ProvideCoursesViewFeatureFactory(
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
    // Dependencies are resolved on every call, in the order repository, user interactor, events
    // logger, error handler. A repository Provider wrapped in DoubleCheck keeps returning its
    // cached instance here.
    return provideCoursesViewFeature(repositoryProvider.get(), userInteractorProvider.get(), eventsLoggerProvider.get(), errorHandlerProvider.get());
  }

  public static CoursesViewModule_ProvideCoursesViewFeatureFactory create(
      Provider<CoursesViewRepository> repositoryProvider,
      Provider<UserInteractor> userInteractorProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new CoursesViewModule_ProvideCoursesViewFeatureFactory(repositoryProvider, userInteractorProvider, eventsLoggerProvider, errorHandlerProvider);
  }

  public static CoursesViewFeature provideCoursesViewFeature(CoursesViewRepository repository,
      UserInteractor userInteractor, EventsLogger eventsLogger, ErrorHandler errorHandler) {
    // A null feature from the module method becomes a NullPointerException instead of being handed
    // on to the bindings.
    return Preconditions.checkNotNullFromProvides(CoursesViewModule.provideCoursesViewFeature(repository, userInteractor, eventsLogger, errorHandler));
  }
}
