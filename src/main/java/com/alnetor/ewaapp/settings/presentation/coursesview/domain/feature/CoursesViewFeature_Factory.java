/*
 * Builds CoursesViewFeature objects from four providers: a courses-view repository, the selected
 * User.CoursesView, an events logger and an error handler. The constructor only stores the
 * providers. Each get() call pulls one value from every provider and passes them to newInstance,
 * which calls the CoursesViewFeature constructor in the same parameter order. create() wires a new
 * factory from providers, while newInstance lets a caller that already holds the four objects
 * build a feature directly.
 */
package com.alnetor.ewaapp.settings.presentation.coursesview.domain.feature;

import com.alnetor.ewa_core.domain.User;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.settings.presentation.coursesview.domain.repository.CoursesViewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoursesViewFeature_Factory implements Factory<CoursesViewFeature> {
  private final Provider<CoursesViewRepository> coursesViewRepositoryProvider;

  /**
   * The selected courses view is read from this provider on every get(). A feature built later
   * therefore receives whatever that provider returns at that moment, not a value captured when
   * the factory was created.
   */
  private final Provider<User.CoursesView> selectedCoursesViewProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public CoursesViewFeature_Factory(
      Provider<CoursesViewRepository> coursesViewRepositoryProvider,
      Provider<User.CoursesView> selectedCoursesViewProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.coursesViewRepositoryProvider = coursesViewRepositoryProvider;
    this.selectedCoursesViewProvider = selectedCoursesViewProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CoursesViewFeature get() {
    return newInstance(
        coursesViewRepositoryProvider.get(),
        selectedCoursesViewProvider.get(),
        eventsLoggerProvider.get(),
        errorHandlerProvider.get());
  }

  public static CoursesViewFeature_Factory create(
      Provider<CoursesViewRepository> coursesViewRepositoryProvider,
      Provider<User.CoursesView> selectedCoursesViewProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new CoursesViewFeature_Factory(coursesViewRepositoryProvider, selectedCoursesViewProvider, eventsLoggerProvider, errorHandlerProvider);
  }

  public static CoursesViewFeature newInstance(
      CoursesViewRepository coursesViewRepository, User.CoursesView selectedCoursesView,
      EventsLogger eventsLogger, ErrorHandler errorHandler) {
    return new CoursesViewFeature(coursesViewRepository, selectedCoursesView, eventsLogger, errorHandler);
  }
}
