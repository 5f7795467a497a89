/*
 * Supplies CourseDetailPresenter to Dagger. It holds one provider for each of the ten parameters
 * of CoursesModule.provideCoursesListPresenter. Nothing is resolved until get(), which pulls every
 * dependency and hands them to the module method. create() is the wiring entry point, and the
 * static provideCoursesListPresenter lets callers pass objects that are already built.
 */
package com.alnetor.ewaapp.courses.classic.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.courses.classic.details.CourseDetailPresenter;
import com.alnetor.ewaapp.courses.classic.details.mapper.CourseDetailsMapper;
import com.alnetor.ewaapp.courses.classic.domain.repository.CoursesRepository;
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.testpackage.tabs.courses.CoursesCoordinator;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoursesModule_ProvideCoursesListPresenterFactory implements Factory<CourseDetailPresenter> {
  /**
   * Each field is read only inside get(), so building the factory constructs none of these
   * dependencies.
   */
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<CoursesRepository> coursesRepositoryProvider;

  private final Provider<CourseProgressRepository> courseProgressRepositoryProvider;

  private final Provider<PreferencesManager> prefManagerProvider;

  private final Provider<SaleInteractor> saleInteractorProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<CourseDetailsMapper> mapperProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<CoursesCoordinator> coursesCoordinatorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * This only stores the providers. No provider is called here, so a dependency that is expensive
   * or not yet ready is not touched until a presenter is actually requested.
   */
  public CoursesModule_ProvideCoursesListPresenterFactory(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<CoursesRepository> coursesRepositoryProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider,
      Provider<PreferencesManager> prefManagerProvider,
      Provider<SaleInteractor> saleInteractorProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<CourseDetailsMapper> mapperProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<CoursesCoordinator> coursesCoordinatorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.coursesRepositoryProvider = coursesRepositoryProvider;
    this.courseProgressRepositoryProvider = courseProgressRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.saleInteractorProvider = saleInteractorProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.mapperProvider = mapperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coursesCoordinatorProvider = coursesCoordinatorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public CourseDetailPresenter get() {
    // Every call resolves all ten providers in parameter order and builds a new presenter. An
    // unscoped provider yields a fresh object each time, so two presenters share a dependency only
    // if its binding is scoped.
    return provideCoursesListPresenter(remoteConfigUseCaseProvider.get(), coursesRepositoryProvider.get(), courseProgressRepositoryProvider.get(), prefManagerProvider.get(), saleInteractorProvider.get(), eventsLoggerProvider.get(), mapperProvider.get(), errorHandlerProvider.get(), coursesCoordinatorProvider.get(), userInteractorProvider.get());
  }

  /**
   * This forwards straight to the constructor. Every Provider type argument differs, so passing
   * providers in the wrong order fails to compile instead of wiring the wrong dependency.
   */
  public static CoursesModule_ProvideCoursesListPresenterFactory create(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<CoursesRepository> coursesRepositoryProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider,
      Provider<PreferencesManager> prefManagerProvider,
      Provider<SaleInteractor> saleInteractorProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<CourseDetailsMapper> mapperProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<CoursesCoordinator> coursesCoordinatorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new CoursesModule_ProvideCoursesListPresenterFactory(remoteConfigUseCaseProvider, coursesRepositoryProvider, courseProgressRepositoryProvider, prefManagerProvider, saleInteractorProvider, eventsLoggerProvider, mapperProvider, errorHandlerProvider, coursesCoordinatorProvider, userInteractorProvider);
  }

  /**
   * This bypasses providers entirely. It is useful where the ten objects are already in hand, and
   * it keeps the same null check as get().
   */
  public static CourseDetailPresenter provideCoursesListPresenter(
      RemoteConfigUseCase remoteConfigUseCase, CoursesRepository coursesRepository,
      CourseProgressRepository courseProgressRepository, PreferencesManager prefManager,
      SaleInteractor saleInteractor, EventsLogger eventsLogger, CourseDetailsMapper mapper,
      ErrorHandler errorHandler, CoursesCoordinator coursesCoordinator,
      UserInteractor userInteractor) {
    // A null return from the module method throws here, so the presenter handed out is never null.
    return Preconditions.checkNotNullFromProvides(CoursesModule.provideCoursesListPresenter(remoteConfigUseCase, coursesRepository, courseProgressRepository, prefManager, saleInteractor, eventsLogger, mapper, errorHandler, coursesCoordinator, userInteractor));
  }
}
