/*
 * Supplies the IExerciseValidatorFactory from a no-argument LessonModule method. A single
 * stateless factory instance is shared through create(), and each get() delegates again.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.ewaapp.presentation.lesson.data.validator.IExerciseValidatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonModule_ProvideExerciseValidatorFactoryFactory implements Factory<IExerciseValidatorFactory> {
  @Override
  public IExerciseValidatorFactory get() {
    return provideExerciseValidatorFactory();
  }

  public static LessonModule_ProvideExerciseValidatorFactoryFactory create() {
    // INSTANCE is created once, lazily, when the JVM first initializes InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static IExerciseValidatorFactory provideExerciseValidatorFactory() {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(LessonModule.provideExerciseValidatorFactory());
  }

  private static final class InstanceHolder {
    private static final LessonModule_ProvideExerciseValidatorFactoryFactory INSTANCE = new LessonModule_ProvideExerciseValidatorFactoryFactory();
  }
}
