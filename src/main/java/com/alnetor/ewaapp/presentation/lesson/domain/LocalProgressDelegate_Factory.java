/*
 * Builds LocalProgressDelegate instances for Dagger from two providers, one for a
 * CommonCoursesRepository and one for a CourseProgressRepository. get asks each provider for a
 * value at call time and passes both, in that order, to newInstance, which calls the constructor.
 * create only wraps the providers in a new factory.
 */
package com.alnetor.ewaapp.presentation.lesson.domain;

import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository;
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalProgressDelegate_Factory implements Factory<LocalProgressDelegate> {
  private final Provider<CommonCoursesRepository> coursesRepositoryProvider;

  private final Provider<CourseProgressRepository> courseProgressRepositoryProvider;

  public LocalProgressDelegate_Factory(
      Provider<CommonCoursesRepository> coursesRepositoryProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider) {
    this.coursesRepositoryProvider = coursesRepositoryProvider;
    this.courseProgressRepositoryProvider = courseProgressRepositoryProvider;
  }

  /**
   * Nothing is cached: each call builds a new delegate, and whether the repositories are shared
   * depends on what the providers return.
   */
  @Override
  public LocalProgressDelegate get() {
    return newInstance(
        coursesRepositoryProvider.get(), courseProgressRepositoryProvider.get());
  }

  public static LocalProgressDelegate_Factory create(
      Provider<CommonCoursesRepository> coursesRepositoryProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider) {
    return new LocalProgressDelegate_Factory(
        coursesRepositoryProvider, courseProgressRepositoryProvider);
  }

  /**
   * Takes ready repositories, for callers that already hold them and need no providers.
   */
  public static LocalProgressDelegate newInstance(CommonCoursesRepository coursesRepository,
      CourseProgressRepository courseProgressRepository) {
    return new LocalProgressDelegate(coursesRepository, courseProgressRepository);
  }
}
