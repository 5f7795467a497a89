/*
 * Builds a CourseProgressRepositoryImpl for Dagger by taking a CourseProgressDao from the stored
 * provider and passing it to the constructor. The static create method wraps a provider into a new
 * factory, and newInstance lets callers that already hold a DAO skip the provider.
 */
package com.alnetor.ewaapp.courses.common.data.repository;

import com.alnetor.ewaapp.courses.common.data.database.dao.CourseProgressDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseProgressRepositoryImpl_Factory implements Factory<CourseProgressRepositoryImpl> {
  private final Provider<CourseProgressDao> courseProgressDaoProvider;

  public CourseProgressRepositoryImpl_Factory(
      Provider<CourseProgressDao> courseProgressDaoProvider) {
    this.courseProgressDaoProvider = courseProgressDaoProvider;
  }

  @Override
  public CourseProgressRepositoryImpl get() {
    // The DAO is fetched on each call, not when the factory is constructed, so nothing is resolved
    // until a repository is requested.
    return newInstance(courseProgressDaoProvider.get());
  }

  public static CourseProgressRepositoryImpl_Factory create(
      Provider<CourseProgressDao> courseProgressDaoProvider) {
    return new CourseProgressRepositoryImpl_Factory(courseProgressDaoProvider);
  }

  public static CourseProgressRepositoryImpl newInstance(CourseProgressDao courseProgressDao) {
    return new CourseProgressRepositoryImpl(courseProgressDao);
  }
}
