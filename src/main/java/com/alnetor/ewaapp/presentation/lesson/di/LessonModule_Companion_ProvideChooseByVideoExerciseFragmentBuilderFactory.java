/*
 * Dagger factory for the choose-by-video fragment builder. Every get calls LessonModule.Companion
 * afresh and fails on null. Because the factory keeps no fields, create returns a single shared
 * instance.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonModule_Companion_ProvideChooseByVideoExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  @Override
  public FragmentBuilder<?> get() {
    return provideChooseByVideoExerciseFragmentBuilder();
  }

  public static LessonModule_Companion_ProvideChooseByVideoExerciseFragmentBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FragmentBuilder<?> provideChooseByVideoExerciseFragmentBuilder() {
    return Preconditions.checkNotNullFromProvides(LessonModule.Companion.provideChooseByVideoExerciseFragmentBuilder());
  }

  /**
   * The instance is created lazily when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    private static final LessonModule_Companion_ProvideChooseByVideoExerciseFragmentBuilderFactory INSTANCE = new LessonModule_Companion_ProvideChooseByVideoExerciseFragmentBuilderFactory();
  }
}
