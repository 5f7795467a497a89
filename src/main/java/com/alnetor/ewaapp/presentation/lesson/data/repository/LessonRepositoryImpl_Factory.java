/*
 * Builds LessonRepositoryImpl instances for dependency injection from two providers. Each get call
 * asks the LessonService provider and then the LearningApi provider for a value, and passes both
 * to newInstance. newInstance constructs a new repository, so no instance is cached here. create
 * wraps two providers in a factory, while newInstance lets a caller build a repository from ready
 * values.
 */
package com.alnetor.ewaapp.presentation.lesson.data.repository;

import com.alnetor.ewaapp.data.network.api.LearningApi;
import com.alnetor.ewaapp.presentation.lesson.data.net.LessonService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonRepositoryImpl_Factory implements Factory<LessonRepositoryImpl> {
  private final Provider<LessonService> lessonServiceProvider;

  private final Provider<LearningApi> learningApiProvider;

  public LessonRepositoryImpl_Factory(Provider<LessonService> lessonServiceProvider,
      Provider<LearningApi> learningApiProvider) {
    this.lessonServiceProvider = lessonServiceProvider;
    this.learningApiProvider = learningApiProvider;
  }

  @Override
  public LessonRepositoryImpl get() {
    return newInstance(lessonServiceProvider.get(), learningApiProvider.get());
  }

  public static LessonRepositoryImpl_Factory create(Provider<LessonService> lessonServiceProvider,
      Provider<LearningApi> learningApiProvider) {
    return new LessonRepositoryImpl_Factory(lessonServiceProvider, learningApiProvider);
  }

  public static LessonRepositoryImpl newInstance(LessonService lessonService,
      LearningApi learningApi) {
    return new LessonRepositoryImpl(lessonService, learningApi);
  }
}
