/*
 * Supplies an ExerciseConverter by resolving an IExerciseValidatorFactory and a UserInteractor and
 * passing them to LessonModule.provideExerciseConverter. Both dependencies are kept as providers
 * and resolved only when get() runs. Each call repeats that resolution and module call, and this
 * class caches nothing.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.presentation.lesson.data.converter.ExerciseConverter;
import com.alnetor.ewaapp.presentation.lesson.data.validator.IExerciseValidatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_ProvideExerciseConverterFactory implements Factory<ExerciseConverter> {
  private final Provider<IExerciseValidatorFactory> exerciseValidatorFactoryProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public LessonModule_ProvideExerciseConverterFactory(
      Provider<IExerciseValidatorFactory> exerciseValidatorFactoryProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.exerciseValidatorFactoryProvider = exerciseValidatorFactoryProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public ExerciseConverter get() {
    // The validator factory is resolved before the user interactor, in argument order. If either
    // provider throws, the exception leaves get() and the converter is never built.
    return provideExerciseConverter(exerciseValidatorFactoryProvider.get(), userInteractorProvider.get());
  }

  public static LessonModule_ProvideExerciseConverterFactory create(
      Provider<IExerciseValidatorFactory> exerciseValidatorFactoryProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new LessonModule_ProvideExerciseConverterFactory(exerciseValidatorFactoryProvider, userInteractorProvider);
  }

  public static ExerciseConverter provideExerciseConverter(
      IExerciseValidatorFactory exerciseValidatorFactory, UserInteractor userInteractor) {
    // checkNotNullFromProvides turns a null converter from the module into a NullPointerException,
    // so injection sites never receive null.
    return Preconditions.checkNotNullFromProvides(LessonModule.provideExerciseConverter(exerciseValidatorFactory, userInteractor));
  }
}
