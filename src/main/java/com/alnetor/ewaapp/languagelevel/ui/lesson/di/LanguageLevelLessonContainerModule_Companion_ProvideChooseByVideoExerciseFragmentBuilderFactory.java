/*
 * Supplies the choose-by-video exercise FragmentBuilder to Dagger by calling
 * LanguageLevelLessonContainerModule.Companion and rejecting null; no inputs are needed, so every
 * create() call returns the same factory.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageLevelLessonContainerModule_Companion_ProvideChooseByVideoExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  @Override
  public FragmentBuilder<?> get() {
    return provideChooseByVideoExerciseFragmentBuilder();
  }

  /**
   * Returns the lazily initialized singleton rather than a new object, since a factory without
   * fields has nothing per-instance to hold.
   */
  public static LanguageLevelLessonContainerModule_Companion_ProvideChooseByVideoExerciseFragmentBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FragmentBuilder<?> provideChooseByVideoExerciseFragmentBuilder() {
    return Preconditions.checkNotNullFromProvides(LanguageLevelLessonContainerModule.Companion.provideChooseByVideoExerciseFragmentBuilder());
  }

  private static final class InstanceHolder {
    private static final LanguageLevelLessonContainerModule_Companion_ProvideChooseByVideoExerciseFragmentBuilderFactory INSTANCE = new LanguageLevelLessonContainerModule_Companion_ProvideChooseByVideoExerciseFragmentBuilderFactory();
  }
}
