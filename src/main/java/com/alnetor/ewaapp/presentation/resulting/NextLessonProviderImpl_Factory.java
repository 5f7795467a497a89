/*
 * Supplies NextLessonProviderImpl objects. get() pulls a repository from the held provider and
 * passes it to newInstance, which constructs a fresh object, so nothing is cached here.
 */
package com.alnetor.ewaapp.presentation.resulting;

import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NextLessonProviderImpl_Factory implements Factory<NextLessonProviderImpl> {
  private final Provider<CommonCoursesRepository> coursesRepositoryProvider;

  public NextLessonProviderImpl_Factory(
      Provider<CommonCoursesRepository> coursesRepositoryProvider) {
    this.coursesRepositoryProvider = coursesRepositoryProvider;
  }

  @Override
  public NextLessonProviderImpl get() {
    return newInstance(coursesRepositoryProvider.get());
  }

  /**
   * Only wraps the provider. The repository is not requested until get() is called.
   */
  public static NextLessonProviderImpl_Factory create(
      Provider<CommonCoursesRepository> coursesRepositoryProvider) {
    return new NextLessonProviderImpl_Factory(coursesRepositoryProvider);
  }

  public static NextLessonProviderImpl newInstance(
      CommonCoursesRepository coursesRepository) {
    // Callers that already hold a repository can build an instance directly, without any provider.
    return new NextLessonProviderImpl(coursesRepository);
  }
}
