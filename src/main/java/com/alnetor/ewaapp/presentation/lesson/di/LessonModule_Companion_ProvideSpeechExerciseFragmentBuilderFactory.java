/*
 * Yields the FragmentBuilder<?> from LessonModule.Companion.provideSpeechExerciseFragmentBuilder,
 * which takes no arguments, so the factory has no fields and one shared instance.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonModule_Companion_ProvideSpeechExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  @Override
  public FragmentBuilder<?> get() {
    return provideSpeechExerciseFragmentBuilder();
  }

  public static LessonModule_Companion_ProvideSpeechExerciseFragmentBuilderFactory create() {
    // Returns the one instance held by InstanceHolder, which the JVM creates when that holder
    // class is first initialized, that is, on the first create call.
    return InstanceHolder.INSTANCE;
  }

  public static FragmentBuilder<?> provideSpeechExerciseFragmentBuilder() {
    return Preconditions.checkNotNullFromProvides(LessonModule.Companion.provideSpeechExerciseFragmentBuilder());
  }

  private static final class InstanceHolder {
    private static final LessonModule_Companion_ProvideSpeechExerciseFragmentBuilderFactory INSTANCE = new LessonModule_Companion_ProvideSpeechExerciseFragmentBuilderFactory();
  }
}
