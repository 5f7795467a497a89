/*
 * Produces a LessonResultsPresenter by taking a LessonResultPresenterFactory from its provider and
 * passing it to LessonModule.Companion.provideLessonResultsPresenter. The presenter is therefore
 * built by that module method from the factory, not injected directly.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.ewaapp.presentation.resulting.presentation.LessonResultPresenterFactory;
import com.alnetor.ewaapp.presentation.resulting.presentation.LessonResultsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_Companion_ProvideLessonResultsPresenterFactory implements Factory<LessonResultsPresenter> {
  private final Provider<LessonResultPresenterFactory> presenterFactoryProvider;

  public LessonModule_Companion_ProvideLessonResultsPresenterFactory(
      Provider<LessonResultPresenterFactory> presenterFactoryProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public LessonResultsPresenter get() {
    // Each call fetches the presenter factory again and asks the module for a new result; no
    // instance is kept here.
    return provideLessonResultsPresenter(presenterFactoryProvider.get());
  }

  public static LessonModule_Companion_ProvideLessonResultsPresenterFactory create(
      Provider<LessonResultPresenterFactory> presenterFactoryProvider) {
    return new LessonModule_Companion_ProvideLessonResultsPresenterFactory(presenterFactoryProvider);
  }

  public static LessonResultsPresenter provideLessonResultsPresenter(
      LessonResultPresenterFactory presenterFactory) {
    // Throws a NullPointerException rather than returning null.
    return Preconditions.checkNotNullFromProvides(LessonModule.Companion.provideLessonResultsPresenter(presenterFactory));
  }
}
