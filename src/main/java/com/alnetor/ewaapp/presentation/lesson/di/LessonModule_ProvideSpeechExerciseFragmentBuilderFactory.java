/*
 * Provides a FragmentBuilder that needs no dependencies, so one shared factory instance serves
 * every caller. Each get() still calls LessonModule.provideSpeechExerciseFragmentBuilder again.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonModule_ProvideSpeechExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  @Override
  public FragmentBuilder<?> get() {
    return provideSpeechExerciseFragmentBuilder();
  }

  public static LessonModule_ProvideSpeechExerciseFragmentBuilderFactory create() {
    // Returns the single holder instance rather than allocating a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static FragmentBuilder<?> provideSpeechExerciseFragmentBuilder() {
    return Preconditions.checkNotNullFromProvides(LessonModule.provideSpeechExerciseFragmentBuilder());
  }

  /**
   * INSTANCE is created on the first create() call and is thread-safe through JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final LessonModule_ProvideSpeechExerciseFragmentBuilderFactory INSTANCE = new LessonModule_ProvideSpeechExerciseFragmentBuilderFactory();
  }
}
