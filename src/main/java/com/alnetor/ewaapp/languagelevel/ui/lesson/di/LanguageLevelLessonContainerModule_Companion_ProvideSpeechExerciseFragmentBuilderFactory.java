/*
 * Supplies the speech exercise fragment builder, which the module companion makes without any
 * inputs. create() returns one shared factory, and each get() asks the companion for a builder
 * again.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageLevelLessonContainerModule_Companion_ProvideSpeechExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  @Override
  public FragmentBuilder<?> get() {
    return provideSpeechExerciseFragmentBuilder();
  }

  public static LanguageLevelLessonContainerModule_Companion_ProvideSpeechExerciseFragmentBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FragmentBuilder<?> provideSpeechExerciseFragmentBuilder() {
    // A null from the companion becomes a NullPointerException here instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(LanguageLevelLessonContainerModule.Companion.provideSpeechExerciseFragmentBuilder());
  }

  /**
   * Lazily created single instance, made by class initialization on first access.
   */
  private static final class InstanceHolder {
    private static final LanguageLevelLessonContainerModule_Companion_ProvideSpeechExerciseFragmentBuilderFactory INSTANCE = new LanguageLevelLessonContainerModule_Companion_ProvideSpeechExerciseFragmentBuilderFactory();
  }
}
