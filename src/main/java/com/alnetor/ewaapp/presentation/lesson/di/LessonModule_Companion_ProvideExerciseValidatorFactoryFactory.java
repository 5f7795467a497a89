/*
 * Dagger factory for IExerciseValidatorFactory with no inputs. get calls
 * LessonModule.Companion.provideExerciseValidatorFactory each time and throws on null. create
 * returns one stateless instance held in InstanceHolder.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.ewaapp.presentation.lesson.data.validator.IExerciseValidatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonModule_Companion_ProvideExerciseValidatorFactoryFactory implements Factory<IExerciseValidatorFactory> {
  @Override
  public IExerciseValidatorFactory get() {
    return provideExerciseValidatorFactory();
  }

  public static LessonModule_Companion_ProvideExerciseValidatorFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IExerciseValidatorFactory provideExerciseValidatorFactory() {
    return Preconditions.checkNotNullFromProvides(LessonModule.Companion.provideExerciseValidatorFactory());
  }

  /**
   * The nested holder defers building that instance until create first loads the class.
   */
  private static final class InstanceHolder {
    private static final LessonModule_Companion_ProvideExerciseValidatorFactoryFactory INSTANCE = new LessonModule_Companion_ProvideExerciseValidatorFactoryFactory();
  }
}
