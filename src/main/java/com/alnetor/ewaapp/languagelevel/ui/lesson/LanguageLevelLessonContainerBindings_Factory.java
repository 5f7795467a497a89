/*
 * Assembles LanguageLevelLessonContainerBindings for Dagger from two dependencies, a
 * LessonInteractorWrapperFeature and an ExerciseInteractionListenerImpl. get() resolves both
 * providers, the feature first, and passes them to newInstance, which calls the constructor
 * directly. Every get() returns a new bindings object. The listener inside it is whatever the
 * listener provider returns, for example a fresh one each time if
 * ExerciseInteractionListenerImpl_Factory is the provider.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson;

import com.alnetor.ewaapp.languagelevel.domain.feature.LessonInteractorWrapperFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageLevelLessonContainerBindings_Factory implements Factory<LanguageLevelLessonContainerBindings> {
  private final Provider<LessonInteractorWrapperFeature> lessonInteractorWrapperFeatureProvider;

  /**
   * Listener source. Unlike the feature, it is typed to the concrete
   * ExerciseInteractionListenerImpl class rather than an interface.
   */
  private final Provider<ExerciseInteractionListenerImpl> exerciseInteractionListenerProvider;

  public LanguageLevelLessonContainerBindings_Factory(
      Provider<LessonInteractorWrapperFeature> lessonInteractorWrapperFeatureProvider,
      Provider<ExerciseInteractionListenerImpl> exerciseInteractionListenerProvider) {
    this.lessonInteractorWrapperFeatureProvider = lessonInteractorWrapperFeatureProvider;
    this.exerciseInteractionListenerProvider = exerciseInteractionListenerProvider;
  }

  @Override
  public LanguageLevelLessonContainerBindings get() {
    return newInstance(lessonInteractorWrapperFeatureProvider.get(), exerciseInteractionListenerProvider.get());
  }

  public static LanguageLevelLessonContainerBindings_Factory create(
      Provider<LessonInteractorWrapperFeature> lessonInteractorWrapperFeatureProvider,
      Provider<ExerciseInteractionListenerImpl> exerciseInteractionListenerProvider) {
    return new LanguageLevelLessonContainerBindings_Factory(lessonInteractorWrapperFeatureProvider, exerciseInteractionListenerProvider);
  }

  /**
   * Argument order matches the bindings constructor: feature first, then listener.
   */
  public static LanguageLevelLessonContainerBindings newInstance(
      LessonInteractorWrapperFeature lessonInteractorWrapperFeature,
      ExerciseInteractionListenerImpl exerciseInteractionListener) {
    return new LanguageLevelLessonContainerBindings(lessonInteractorWrapperFeature, exerciseInteractionListener);
  }
}
