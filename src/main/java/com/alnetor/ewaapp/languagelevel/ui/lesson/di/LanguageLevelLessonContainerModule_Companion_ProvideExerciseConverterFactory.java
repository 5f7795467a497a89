/*
 * Supplies an ExerciseConverter that LanguageLevelLessonContainerModule.Companion builds from an
 * IExerciseValidatorFactory and a UserInteractor. Both inputs are held as Providers and resolved
 * only inside get(), on every call, then passed to the static provide method, which rejects a null
 * converter.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson.di;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.presentation.lesson.data.converter.ExerciseConverter;
import com.alnetor.ewaapp.presentation.lesson.data.validator.IExerciseValidatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageLevelLessonContainerModule_Companion_ProvideExerciseConverterFactory implements Factory<ExerciseConverter> {
  /**
   * IExerciseValidatorFactory is also the type that ProvideExerciseValidatorFactoryFactory in this
   * package produces.
   */
  private final Provider<IExerciseValidatorFactory> exerciseValidatorFactoryProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public LanguageLevelLessonContainerModule_Companion_ProvideExerciseConverterFactory(
      Provider<IExerciseValidatorFactory> exerciseValidatorFactoryProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.exerciseValidatorFactoryProvider = exerciseValidatorFactoryProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public ExerciseConverter get() {
    // Java evaluates arguments left to right, so the validator factory is resolved before the user
    // interactor; if either lookup throws, no converter is built.
    return provideExerciseConverter(exerciseValidatorFactoryProvider.get(), userInteractorProvider.get());
  }

  public static LanguageLevelLessonContainerModule_Companion_ProvideExerciseConverterFactory create(
      Provider<IExerciseValidatorFactory> exerciseValidatorFactoryProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new LanguageLevelLessonContainerModule_Companion_ProvideExerciseConverterFactory(exerciseValidatorFactoryProvider, userInteractorProvider);
  }

  public static ExerciseConverter provideExerciseConverter(
      IExerciseValidatorFactory exerciseValidatorFactory, UserInteractor userInteractor) {
    // Argument order here must match the companion method; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(LanguageLevelLessonContainerModule.Companion.provideExerciseConverter(exerciseValidatorFactory, userInteractor));
  }
}
