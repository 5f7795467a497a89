/*
 * Supplies an ExerciseFragmentFactory by resolving a UserInteractor and passing it to
 * LessonModule.provideLessonFragmentFactory. The interactor provider is stored at construction and
 * resolved only inside get(). Each call resolves it and asks the module again, with no caching
 * here.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.ExerciseFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_ProvideLessonFragmentFactoryFactory implements Factory<ExerciseFragmentFactory> {
  private final Provider<UserInteractor> userInteractorProvider;

  public LessonModule_ProvideLessonFragmentFactoryFactory(
      Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public ExerciseFragmentFactory get() {
    // The user interactor is resolved on each call, so its provider decides whether a shared or a
    // new instance is used.
    return provideLessonFragmentFactory(userInteractorProvider.get());
  }

  public static LessonModule_ProvideLessonFragmentFactoryFactory create(
      Provider<UserInteractor> userInteractorProvider) {
    return new LessonModule_ProvideLessonFragmentFactoryFactory(userInteractorProvider);
  }

  public static ExerciseFragmentFactory provideLessonFragmentFactory(
      UserInteractor userInteractor) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(LessonModule.provideLessonFragmentFactory(userInteractor));
  }
}
