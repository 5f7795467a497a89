/*
 * Builds a LessonActivityPresenter on request by pulling an interactor, an analytics object, an
 * error handler and a preferences manager from four injected providers and handing them to
 * LessonModule.Companion.provideLessonActivityPresenter. Callers either build the factory with
 * create and call get, or call the static provideLessonActivityPresenter with instances they
 * already hold. Both paths end in the same module call and the same null check.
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

public final class LessonModule_Companion_ProvideLessonActivityPresenterFactory implements Factory<LessonActivityPresenter> {
  /**
   * Providers are stored here, not resolved, so building the factory never builds any of the four
   * dependencies; nothing is fetched until get runs.
   */
  private final Provider<LessonInteractor> interactorProvider;

  private final Provider<LessonAnalytics> lessonAnalyticsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public LessonModule_Companion_ProvideLessonActivityPresenterFactory(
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
    // Java evaluates the four get calls left to right, so dependencies are resolved in field
    // order. The factory keeps no result, so every call to get asks each provider again and
    // returns whatever the module method builds that time.
    return provideLessonActivityPresenter(interactorProvider.get(), lessonAnalyticsProvider.get(), errorHandlerProvider.get(), preferencesManagerProvider.get());
  }

  public static LessonModule_Companion_ProvideLessonActivityPresenterFactory create(
      Provider<LessonInteractor> interactorProvider,
      Provider<LessonAnalytics> lessonAnalyticsProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new LessonModule_Companion_ProvideLessonActivityPresenterFactory(interactorProvider, lessonAnalyticsProvider, errorHandlerProvider, preferencesManagerProvider);
  }

  public static LessonActivityPresenter provideLessonActivityPresenter(
      LessonInteractor interactor, LessonAnalytics lessonAnalytics, ErrorHandler errorHandler,
      PreferencesManager preferencesManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of this method never receive null.
    return Preconditions.checkNotNullFromProvides(LessonModule.Companion.provideLessonActivityPresenter(interactor, lessonAnalytics, errorHandler, preferencesManager));
  }
}
