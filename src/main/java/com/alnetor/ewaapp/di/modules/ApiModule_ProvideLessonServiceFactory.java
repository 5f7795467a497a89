/*
 * Builds a LessonService for Dagger from an ApiService by passing it through
 * ApiModule.provideLessonService. A null result is rejected with a NullPointerException instead of
 * being handed to the consumer.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.presentation.lesson.data.net.LessonService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class ApiModule_ProvideLessonServiceFactory implements Factory<LessonService> {
  private final Provider<ApiService> apiServiceProvider;

  public ApiModule_ProvideLessonServiceFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LessonService get() {
    return provideLessonService(apiServiceProvider.get());
  }

  public static ApiModule_ProvideLessonServiceFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new ApiModule_ProvideLessonServiceFactory(apiServiceProvider);
  }

  /**
   * Callers that already hold an ApiService can use this directly without a Provider. It does the
   * same null check as get and adds no caching.
   */
  public static LessonService provideLessonService(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(ApiModule.provideLessonService(apiService));
  }
}
