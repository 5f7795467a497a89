/*
 * Supplies DataCleanerFeature to Dagger from the common courses repository and the course progress
 * repository. get resolves both providers and calls the constructor through newInstance, so each
 * call returns a separate DataCleanerFeature.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation.domain.feature;

import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository;
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataCleanerFeature_Factory implements Factory<DataCleanerFeature> {
  /**
   * Despite its shorter name, this provider yields a CommonCoursesRepository, which is the
   * constructor's first argument.
   */
  private final Provider<CommonCoursesRepository> coursesRepositoryProvider;

  private final Provider<CourseProgressRepository> courseProgressRepositoryProvider;

  public DataCleanerFeature_Factory(Provider<CommonCoursesRepository> coursesRepositoryProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider) {
    this.coursesRepositoryProvider = coursesRepositoryProvider;
    this.courseProgressRepositoryProvider = courseProgressRepositoryProvider;
  }

  @Override
  public DataCleanerFeature get() {
    // Both providers are resolved on every call, the courses repository before the progress
    // repository, and nothing is kept between calls.
    return newInstance(coursesRepositoryProvider.get(), courseProgressRepositoryProvider.get());
  }

  public static DataCleanerFeature_Factory create(
      Provider<CommonCoursesRepository> coursesRepositoryProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider) {
    return new DataCleanerFeature_Factory(coursesRepositoryProvider, courseProgressRepositoryProvider);
  }

  /**
   * Builds the same way as get, but from values the caller already holds.
   */
  public static DataCleanerFeature newInstance(CommonCoursesRepository coursesRepository,
      CourseProgressRepository courseProgressRepository) {
    return new DataCleanerFeature(coursesRepository, courseProgressRepository);
  }
}
