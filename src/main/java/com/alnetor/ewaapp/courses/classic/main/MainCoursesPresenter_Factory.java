/*
 * Builds MainCoursesPresenter instances for Dagger from seven providers held in fields. get()
 * reads each provider once, in the presenter constructor's parameter order, and forwards the
 * values to newInstance, which calls the constructor. Because newInstance always uses new, every
 * get() call yields a separate presenter, while the dependencies it receives are whatever their
 * providers return. The static create method is an alternative to calling the constructor, and
 * newInstance can be used directly by code that already holds all seven values.
 */
package com.alnetor.ewaapp.courses.classic.main;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.courses.classic.domain.interactor.CoursesInteractor;
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.testpackage.tabs.courses.CoursesCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainCoursesPresenter_Factory implements Factory<MainCoursesPresenter> {
  private final Provider<CoursesInteractor> coursesInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<CoursesCoordinator> coursesCoordinatorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * This is a boxed Boolean provider, but newInstance takes a primitive boolean, so the value is
   * unboxed in get(); a null from this provider would cause a NullPointerException there.
   */
  private final Provider<Boolean> isShowCustomErrorPopUpParamsProvider;

  private final Provider<CourseProgressRepository> courseProgressRepositoryProvider;

  public MainCoursesPresenter_Factory(Provider<CoursesInteractor> coursesInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<CoursesCoordinator> coursesCoordinatorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Boolean> isShowCustomErrorPopUpParamsProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider) {
    this.coursesInteractorProvider = coursesInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.coursesCoordinatorProvider = coursesCoordinatorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.isShowCustomErrorPopUpParamsProvider = isShowCustomErrorPopUpParamsProvider;
    this.courseProgressRepositoryProvider = courseProgressRepositoryProvider;
  }

  @Override
  public MainCoursesPresenter get() {
    // Arguments are evaluated left to right, so the providers are queried in this order. A failure
    // in any get() aborts construction before the later providers are called. The argument order
    // must match newInstance's parameter order, and the distinct parameter types make most
    // mismatches fail to compile.
    return newInstance(coursesInteractorProvider.get(), errorHandlerProvider.get(), eventsLoggerProvider.get(), coursesCoordinatorProvider.get(), userInteractorProvider.get(), isShowCustomErrorPopUpParamsProvider.get(), courseProgressRepositoryProvider.get());
  }

  public static MainCoursesPresenter_Factory create(
      Provider<CoursesInteractor> coursesInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<CoursesCoordinator> coursesCoordinatorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Boolean> isShowCustomErrorPopUpParamsProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider) {
    return new MainCoursesPresenter_Factory(coursesInteractorProvider, errorHandlerProvider, eventsLoggerProvider, coursesCoordinatorProvider, userInteractorProvider, isShowCustomErrorPopUpParamsProvider, courseProgressRepositoryProvider);
  }

  /**
   * Static so the presenter can be built from ready instances without a factory; it adds nothing
   * beyond forwarding to the constructor.
   */
  public static MainCoursesPresenter newInstance(CoursesInteractor coursesInteractor,
      ErrorHandler errorHandler, EventsLogger eventsLogger,
      CoursesCoordinator coursesCoordinator, UserInteractor userInteractor,
      boolean isShowCustomErrorPopUpParams, CourseProgressRepository courseProgressRepository) {
    return new MainCoursesPresenter(coursesInteractor, errorHandler, eventsLogger, coursesCoordinator, userInteractor, isShowCustomErrorPopUpParams, courseProgressRepository);
  }
}
