/*
 * Builds LessonPreviewPresenter instances for Dagger from five stored providers. get() reads every
 * provider once and passes the results to newInstance, which calls the presenter constructor.
 * Every get() call therefore produces a new presenter, whether or not the providers return shared
 * dependencies. The static create method mirrors the constructor, and newInstance lets callers
 * with ready instances skip the providers.
 */
package com.alnetor.ewaapp.courses.classic.preview;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.courses.classic.domain.repository.LessonWordsRepository;
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.testpackage.tabs.courses.CoursesCoordinator;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonPreviewPresenter_Factory implements Factory<LessonPreviewPresenter> {
  private final Provider<LessonWordsRepository> lessonWordsRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Holds a provider of L10nResourcesProvider; it is resolved once per get() and passed as the
   * third constructor argument, named resources there.
   */
  private final Provider<L10nResourcesProvider> resourcesProvider;

  private final Provider<CourseProgressRepository> courseProgressRepositoryProvider;

  /**
   * The coordinator is passed into the presenter here, and LessonPreviewFragment_MembersInjector
   * injects a coordinator into the fragment from its own separate provider.
   */
  private final Provider<CoursesCoordinator> coursesCoordinatorProvider;

  public LessonPreviewPresenter_Factory(
      Provider<LessonWordsRepository> lessonWordsRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10nResourcesProvider> resourcesProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider,
      Provider<CoursesCoordinator> coursesCoordinatorProvider) {
    this.lessonWordsRepositoryProvider = lessonWordsRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.resourcesProvider = resourcesProvider;
    this.courseProgressRepositoryProvider = courseProgressRepositoryProvider;
    this.coursesCoordinatorProvider = coursesCoordinatorProvider;
  }

  @Override
  public LessonPreviewPresenter get() {
    // Providers are queried left to right in constructor-parameter order. If one of them throws,
    // the presenter is not built and the remaining providers are not called.
    return newInstance(lessonWordsRepositoryProvider.get(), errorHandlerProvider.get(), resourcesProvider.get(), courseProgressRepositoryProvider.get(), coursesCoordinatorProvider.get());
  }

  public static LessonPreviewPresenter_Factory create(
      Provider<LessonWordsRepository> lessonWordsRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10nResourcesProvider> resourcesProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider,
      Provider<CoursesCoordinator> coursesCoordinatorProvider) {
    return new LessonPreviewPresenter_Factory(lessonWordsRepositoryProvider, errorHandlerProvider, resourcesProvider, courseProgressRepositoryProvider, coursesCoordinatorProvider);
  }

  /**
   * Static and stateless, so each call is simply a constructor call with the five given values.
   */
  public static LessonPreviewPresenter newInstance(LessonWordsRepository lessonWordsRepository,
      ErrorHandler errorHandler, L10nResourcesProvider resources,
      CourseProgressRepository courseProgressRepository, CoursesCoordinator coursesCoordinator) {
    return new LessonPreviewPresenter(lessonWordsRepository, errorHandler, resources, courseProgressRepository, coursesCoordinator);
  }
}
