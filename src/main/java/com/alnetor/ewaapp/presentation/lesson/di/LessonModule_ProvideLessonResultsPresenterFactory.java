/*
 * Builds a LessonResultsPresenter for Dagger. On each get() it fetches a
 * LessonResultPresenterFactory from its provider and passes it to
 * LessonModule.provideLessonResultsPresenter.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.ewaapp.presentation.resulting.presentation.LessonResultPresenterFactory;
import com.alnetor.ewaapp.presentation.resulting.presentation.LessonResultsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_ProvideLessonResultsPresenterFactory implements Factory<LessonResultsPresenter> {
  private final Provider<LessonResultPresenterFactory> presenterFactoryProvider;

  public LessonModule_ProvideLessonResultsPresenterFactory(
      Provider<LessonResultPresenterFactory> presenterFactoryProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public LessonResultsPresenter get() {
    // The presenter factory is resolved on every call, and this class does not cache it.
    return provideLessonResultsPresenter(presenterFactoryProvider.get());
  }

  public static LessonModule_ProvideLessonResultsPresenterFactory create(
      Provider<LessonResultPresenterFactory> presenterFactoryProvider) {
    return new LessonModule_ProvideLessonResultsPresenterFactory(presenterFactoryProvider);
  }

  public static LessonResultsPresenter provideLessonResultsPresenter(
      LessonResultPresenterFactory presenterFactory) {
    // A null return from the module method becomes a NullPointerException here rather than a null
    // presenter.
    return Preconditions.checkNotNullFromProvides(LessonModule.provideLessonResultsPresenter(presenterFactory));
  }
}
