/*
 * Dagger factory that builds ExerciseConverter from an IExerciseValidatorFactory and a
 * UserInteractor. Both dependencies come from providers that are read on each get. The static
 * provideExerciseConverter passes them to LessonModule.Companion in that order and throws if the
 * module returns null.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.presentation.lesson.data.converter.ExerciseConverter;
import com.alnetor.ewaapp.presentation.lesson.data.validator.IExerciseValidatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_Companion_ProvideExerciseConverterFactory implements Factory<ExerciseConverter> {
  private final Provider<IExerciseValidatorFactory> exerciseValidatorFactoryProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public LessonModule_Companion_ProvideExerciseConverterFactory(
      final Provider<IExerciseValidatorFactory> exerciseValidatorFactoryProvider,
      final Provider<UserInteractor> userInteractorProvider) {
    this.exerciseValidatorFactoryProvider = exerciseValidatorFactoryProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public ExerciseConverter get() {
    // The validator factory is fetched before the user interactor. Each get builds the converter
    // through the module method again, so whether instances are reused depends on that method and
    // the providers.
    return provideExerciseConverter(exerciseValidatorFactoryProvider.get(), userInteractorProvider.get());
  }

  public static LessonModule_Companion_ProvideExerciseConverterFactory create(
      final Provider<IExerciseValidatorFactory> exerciseValidatorFactoryProvider,
      final Provider<UserInteractor> userInteractorProvider) {
    // Each create makes a new factory, because it holds two provider references rather than being
    // a stateless singleton.
    return new LessonModule_Companion_ProvideExerciseConverterFactory(exerciseValidatorFactoryProvider, userInteractorProvider);
  }

  /**
   * Static entry point that skips the providers. Callers pass both dependencies directly and still
   * get the null check.
   */
  public static ExerciseConverter provideExerciseConverter(
      final IExerciseValidatorFactory exerciseValidatorFactory, final UserInteractor userInteractor) {
    return Preconditions.checkNotNullFromProvides(LessonModule.Companion.provideExerciseConverter(exerciseValidatorFactory, userInteractor));
  }
}
