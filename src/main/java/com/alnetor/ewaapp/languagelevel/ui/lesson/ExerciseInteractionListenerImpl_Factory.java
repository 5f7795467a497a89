/*
 * Creates ExerciseInteractionListenerImpl objects for Dagger, each from a LessonInteractor taken
 * from the stored provider. get() builds a new listener on every call. Any sharing of one listener
 * therefore comes from how this factory is wired, not from this class.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson;

import com.alnetor.ewaapp.presentation.lesson.domain.LessonInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseInteractionListenerImpl_Factory implements Factory<ExerciseInteractionListenerImpl> {
  private final Provider<LessonInteractor> lessonInteractorProvider;

  public ExerciseInteractionListenerImpl_Factory(
      Provider<LessonInteractor> lessonInteractorProvider) {
    this.lessonInteractorProvider = lessonInteractorProvider;
  }

  @Override
  public ExerciseInteractionListenerImpl get() {
    return newInstance(lessonInteractorProvider.get());
  }

  public static ExerciseInteractionListenerImpl_Factory create(
      Provider<LessonInteractor> lessonInteractorProvider) {
    return new ExerciseInteractionListenerImpl_Factory(lessonInteractorProvider);
  }

  /**
   * Plain constructor call that works without a provider; it adds no null check on
   * lessonInteractor.
   */
  public static ExerciseInteractionListenerImpl newInstance(LessonInteractor lessonInteractor) {
    return new ExerciseInteractionListenerImpl(lessonInteractor);
  }
}
