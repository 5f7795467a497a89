/*
 * Supplies an IExerciseValidatorFactory with no inputs by calling
 * LanguageLevelLessonContainerModule.Companion.provideExerciseValidatorFactory and rejecting null;
 * create() always returns the same lazily built factory.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson.di;

import com.alnetor.ewaapp.presentation.lesson.data.validator.IExerciseValidatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageLevelLessonContainerModule_Companion_ProvideExerciseValidatorFactoryFactory implements Factory<IExerciseValidatorFactory> {
  @Override
  public IExerciseValidatorFactory get() {
    return provideExerciseValidatorFactory();
  }

  public static LanguageLevelLessonContainerModule_Companion_ProvideExerciseValidatorFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IExerciseValidatorFactory provideExerciseValidatorFactory() {
    // Nothing is cached here, so repeated calls reach the companion each time; a null return
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(LanguageLevelLessonContainerModule.Companion.provideExerciseValidatorFactory());
  }

  private static final class InstanceHolder {
    private static final LanguageLevelLessonContainerModule_Companion_ProvideExerciseValidatorFactoryFactory INSTANCE = new LanguageLevelLessonContainerModule_Companion_ProvideExerciseValidatorFactoryFactory();
  }
}
