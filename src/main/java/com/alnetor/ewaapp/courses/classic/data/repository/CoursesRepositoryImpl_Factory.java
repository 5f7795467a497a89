/*
 * Dagger factory that builds a CoursesRepositoryImpl from a ClassicCoursesApi and a CoursesDao.
 * create wraps the two providers, get pulls one value from each, and newInstance passes them to
 * the repository constructor.
 */
package com.alnetor.ewaapp.courses.classic.data.repository;

import com.alnetor.ewaapp.courses.classic.data.database.dao.CoursesDao;
import com.alnetor.ewaapp.courses.classic.data.network.api.ClassicCoursesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoursesRepositoryImpl_Factory implements Factory<CoursesRepositoryImpl> {
  private final Provider<ClassicCoursesApi> coursesApiProvider;

  private final Provider<CoursesDao> coursesDaoProvider;

  public CoursesRepositoryImpl_Factory(Provider<ClassicCoursesApi> coursesApiProvider,
      Provider<CoursesDao> coursesDaoProvider) {
    this.coursesApiProvider = coursesApiProvider;
    this.coursesDaoProvider = coursesDaoProvider;
  }

  @Override
  public CoursesRepositoryImpl get() {
    // Both providers are asked again on every call and a new repository is built each time,
    // because this factory caches nothing.
    return newInstance(coursesApiProvider.get(), coursesDaoProvider.get());
  }

  public static CoursesRepositoryImpl_Factory create(Provider<ClassicCoursesApi> coursesApiProvider,
      Provider<CoursesDao> coursesDaoProvider) {
    return new CoursesRepositoryImpl_Factory(coursesApiProvider, coursesDaoProvider);
  }

  /**
   * This is static, so callers that already hold both dependencies can build a repository without
   * providers.
   */
  public static CoursesRepositoryImpl newInstance(ClassicCoursesApi coursesApi,
      CoursesDao coursesDao) {
    return new CoursesRepositoryImpl(coursesApi, coursesDao);
  }
}
