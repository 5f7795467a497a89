/*
 * Dagger factory for LessonWordsRepositoryImpl, which combines an ApiService with a
 * LessonWordsDao. create stores the two providers, get resolves one value from each, and
 * newInstance hands them to the constructor in that order.
 */
package com.alnetor.ewaapp.courses.classic.data.repository;

import com.alnetor.ewaapp.courses.classic.data.database.dao.LessonWordsDao;
import com.alnetor.ewaapp.data.network.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonWordsRepositoryImpl_Factory implements Factory<LessonWordsRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<LessonWordsDao> lessonWordsDaoProvider;

  public LessonWordsRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<LessonWordsDao> lessonWordsDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.lessonWordsDaoProvider = lessonWordsDaoProvider;
  }

  @Override
  public LessonWordsRepositoryImpl get() {
    // Each call resolves both providers afresh and returns a new repository instance, since
    // nothing is cached here.
    return newInstance(apiServiceProvider.get(), lessonWordsDaoProvider.get());
  }

  public static LessonWordsRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<LessonWordsDao> lessonWordsDaoProvider) {
    return new LessonWordsRepositoryImpl_Factory(apiServiceProvider, lessonWordsDaoProvider);
  }

  /**
   * The argument order matches the constructor: the service comes first, then the DAO.
   */
  public static LessonWordsRepositoryImpl newInstance(ApiService apiService,
      LessonWordsDao lessonWordsDao) {
    return new LessonWordsRepositoryImpl(apiService, lessonWordsDao);
  }
}
