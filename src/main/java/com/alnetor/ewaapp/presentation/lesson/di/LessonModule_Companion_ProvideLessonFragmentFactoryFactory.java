/*
 * Supplies an ExerciseFragmentFactory by passing the UserInteractor from its single provider into
 * LessonModule.Companion.provideLessonFragmentFactory, either through get or through the static
 * provideLessonFragmentFactory.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.ExerciseFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_Companion_ProvideLessonFragmentFactoryFactory implements Factory<ExerciseFragmentFactory> {
  private final Provider<UserInteractor> userInteractorProvider;

  public LessonModule_Companion_ProvideLessonFragmentFactoryFactory(
      Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public ExerciseFragmentFactory get() {
    // Nothing is cached: each get fetches the interactor again and calls the module method anew.
    return provideLessonFragmentFactory(userInteractorProvider.get());
  }

  public static LessonModule_Companion_ProvideLessonFragmentFactoryFactory create(
      Provider<UserInteractor> userInteractorProvider) {
    return new LessonModule_Companion_ProvideLessonFragmentFactoryFactory(userInteractorProvider);
  }

  public static ExerciseFragmentFactory provideLessonFragmentFactory(
      UserInteractor userInteractor) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(LessonModule.Companion.provideLessonFragmentFactory(userInteractor));
  }
}
