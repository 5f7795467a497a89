/*
 * Supplies LessonResultPresenterFactory objects from eight providers. get() asks each provider
 * once, in the constructor's parameter order, and hands the results to newInstance, which simply
 * calls the constructor. Nothing is cached, so every get() builds a new factory and queries all
 * eight providers again. create is a static shortcut for the constructor, and newInstance builds
 * directly from ready values.
 */
package com.alnetor.ewaapp.presentation.resulting.presentation;

import com.alnetor.ewaapp.courses.classic.domain.repository.LessonWordsRepository;
import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository;
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.presentation.lesson.analytics.LessonAnalytics;
import com.alnetor.ewaapp.presentation.resulting.NextLessonProvider;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.utils.InternetState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonResultPresenterFactory_Factory implements Factory<LessonResultPresenterFactory> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<CommonCoursesRepository> coursesRepositoryProvider;

  private final Provider<SaleInteractor> saleInteractorProvider;

  private final Provider<LessonAnalytics> lessonAnalyticsProvider;

  private final Provider<LessonWordsRepository> lessonWordsRepositoryProvider;

  private final Provider<InternetState> internetStateProvider;

  /**
   * Holds a Provider of NextLessonProvider, not a NextLessonProvider itself. get() unwraps it like
   * the other seven fields.
   */
  private final Provider<NextLessonProvider> nextLessonProvider;

  private final Provider<CourseProgressRepository> courseProgressRepositoryProvider;

  public LessonResultPresenterFactory_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<CommonCoursesRepository> coursesRepositoryProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<LessonAnalytics> lessonAnalyticsProvider,
      Provider<LessonWordsRepository> lessonWordsRepositoryProvider,
      Provider<InternetState> internetStateProvider,
      Provider<NextLessonProvider> nextLessonProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.coursesRepositoryProvider = coursesRepositoryProvider;
    this.saleInteractorProvider = saleInteractorProvider;
    this.lessonAnalyticsProvider = lessonAnalyticsProvider;
    this.lessonWordsRepositoryProvider = lessonWordsRepositoryProvider;
    this.internetStateProvider = internetStateProvider;
    this.nextLessonProvider = nextLessonProvider;
    this.courseProgressRepositoryProvider = courseProgressRepositoryProvider;
  }

  @Override
  public LessonResultPresenterFactory get() {
    // Each provider is called exactly once per get(). All eight parameter types differ, so putting
    // arguments in the wrong order here would fail to compile rather than silently swap values.
    return newInstance(userInteractorProvider.get(), coursesRepositoryProvider.get(), saleInteractorProvider.get(), lessonAnalyticsProvider.get(), lessonWordsRepositoryProvider.get(), internetStateProvider.get(), nextLessonProvider.get(), courseProgressRepositoryProvider.get());
  }

  public static LessonResultPresenterFactory_Factory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<CommonCoursesRepository> coursesRepositoryProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<LessonAnalytics> lessonAnalyticsProvider,
      Provider<LessonWordsRepository> lessonWordsRepositoryProvider,
      Provider<InternetState> internetStateProvider,
      Provider<NextLessonProvider> nextLessonProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider) {
    // Only stores the providers. Nothing is resolved until get() runs.
    return new LessonResultPresenterFactory_Factory(userInteractorProvider, coursesRepositoryProvider, saleInteractorProvider, lessonAnalyticsProvider, lessonWordsRepositoryProvider, internetStateProvider, nextLessonProvider, courseProgressRepositoryProvider);
  }

  public static LessonResultPresenterFactory newInstance(UserInteractor userInteractor,
      CommonCoursesRepository coursesRepository, SaleInteractor saleInteractor,
      LessonAnalytics lessonAnalytics, LessonWordsRepository lessonWordsRepository,
      InternetState internetState, NextLessonProvider nextLessonProvider,
      CourseProgressRepository courseProgressRepository) {
    // Passes every argument straight to the constructor in the same order, letting callers build a
    // factory from values they already hold without going through providers.
    return new LessonResultPresenterFactory(userInteractor, coursesRepository, saleInteractor, lessonAnalytics, lessonWordsRepository, internetState, nextLessonProvider, courseProgressRepository);
  }
}
