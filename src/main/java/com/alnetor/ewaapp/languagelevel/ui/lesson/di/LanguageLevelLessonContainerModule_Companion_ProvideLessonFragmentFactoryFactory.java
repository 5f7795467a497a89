/*
 * Supplies an ExerciseFragmentFactory, through the provide method named
 * provideLessonFragmentFactory, built by LanguageLevelLessonContainerModule.Companion from a
 * UserInteractor. The interactor is held as a Provider and resolved on each get(), so each
 * produced fragment factory receives whatever that Provider yields at that moment.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson.di;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.ExerciseFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageLevelLessonContainerModule_Companion_ProvideLessonFragmentFactoryFactory implements Factory<ExerciseFragmentFactory> {
  private final Provider<UserInteractor> userInteractorProvider;

  public LanguageLevelLessonContainerModule_Companion_ProvideLessonFragmentFactoryFactory(
      Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public ExerciseFragmentFactory get() {
    // One interactor lookup and one companion call per get(); nothing is cached.
    return provideLessonFragmentFactory(userInteractorProvider.get());
  }

  public static LanguageLevelLessonContainerModule_Companion_ProvideLessonFragmentFactoryFactory create(
      Provider<UserInteractor> userInteractorProvider) {
    return new LanguageLevelLessonContainerModule_Companion_ProvideLessonFragmentFactoryFactory(userInteractorProvider);
  }

  public static ExerciseFragmentFactory provideLessonFragmentFactory(
      UserInteractor userInteractor) {
    // A null from the companion throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(LanguageLevelLessonContainerModule.Companion.provideLessonFragmentFactory(userInteractor));
  }
}
