/*
 * Supplies a LessonActivityPresenter by resolving four dependencies (lesson interactor, lesson
 * analytics, error handler and preferences manager) and passing them to
 * LessonModule.provideLessonActivityPresenter. Each dependency is held as a Provider and only
 * resolved inside get(). Every get() resolves all four again and calls the module method again, so
 * any reuse of a presenter has to come from scoping outside this class.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.presentation.lesson.analytics.LessonAnalytics;
import com.alnetor.ewaapp.presentation.lesson.domain.LessonInteractor;
import com.alnetor.ewaapp.presentation.lesson.presentation.LessonActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_ProvideLessonActivityPresenterFactory implements Factory<LessonActivityPresenter> {
  /**
   * The four provider fields are assigned once in the constructor and never changed, and get()
   * reads them in declaration order.
   */
  private final Provider<LessonInteractor> interactorProvider;

  private final Provider<LessonAnalytics> lessonAnalyticsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public LessonModule_ProvideLessonActivityPresenterFactory(
      Provider<LessonInteractor> interactorProvider,
      Provider<LessonAnalytics> lessonAnalyticsProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.interactorProvider = interactorProvider;
    this.lessonAnalyticsProvider = lessonAnalyticsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public LessonActivityPresenter get() {
    // Arguments are resolved left to right: interactor, analytics, error handler, then preferences
    // manager. An exception from any of them leaves get() before the later providers are touched
    // and before the presenter is built.
    return provideLessonActivityPresenter(interactorProvider.get(), lessonAnalyticsProvider.get(), errorHandlerProvider.get(), preferencesManagerProvider.get());
  }

  public static LessonModule_ProvideLessonActivityPresenterFactory create(
      Provider<LessonInteractor> interactorProvider,
      Provider<LessonAnalytics> lessonAnalyticsProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    // The arguments are passed in the same order as the constructor parameters. Swapping two of
    // them would not compile only where the types differ, and all four types differ here.
    return new LessonModule_ProvideLessonActivityPresenterFactory(interactorProvider, lessonAnalyticsProvider, errorHandlerProvider, preferencesManagerProvider);
  }

  public static LessonActivityPresenter provideLessonActivityPresenter(
      LessonInteractor interactor, LessonAnalytics lessonAnalytics, ErrorHandler errorHandler,
      PreferencesManager preferencesManager) {
    // A null presenter from the module becomes a NullPointerException, so callers either get a
    // non-null presenter or an exception.
    return Preconditions.checkNotNullFromProvides(LessonModule.provideLessonActivityPresenter(interactor, lessonAnalytics, errorHandler, preferencesManager));
  }
}
