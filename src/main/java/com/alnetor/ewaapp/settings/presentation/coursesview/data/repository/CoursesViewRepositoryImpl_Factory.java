/*
 * Creates CoursesViewRepositoryImpl instances from an ApiService Provider. get() builds a new
 * repository on every call, and DaggerCoursesViewComponent wraps this factory in DoubleCheck to
 * keep one repository per component.
 */
package com.alnetor.ewaapp.settings.presentation.coursesview.data.repository;

import com.alnetor.ewaapp.data.network.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoursesViewRepositoryImpl_Factory implements Factory<CoursesViewRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public CoursesViewRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CoursesViewRepositoryImpl get() {
    // The ApiService is fetched from its Provider on each get(), then passed to newInstance.
    return newInstance(apiServiceProvider.get());
  }

  public static CoursesViewRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider) {
    return new CoursesViewRepositoryImpl_Factory(apiServiceProvider);
  }

  public static CoursesViewRepositoryImpl newInstance(ApiService apiService) {
    return new CoursesViewRepositoryImpl(apiService);
  }
}
