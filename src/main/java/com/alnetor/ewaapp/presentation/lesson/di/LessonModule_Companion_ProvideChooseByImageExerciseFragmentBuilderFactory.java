/*
 * Dagger factory for the choose-by-image fragment builder. Each get calls the matching
 * LessonModule.Companion method and rejects a null result. The factory holds no state, so create
 * hands back one shared instance.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonModule_Companion_ProvideChooseByImageExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  @Override
  public FragmentBuilder<?> get() {
    return provideChooseByImageExerciseFragmentBuilder();
  }

  public static LessonModule_Companion_ProvideChooseByImageExerciseFragmentBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FragmentBuilder<?> provideChooseByImageExerciseFragmentBuilder() {
    return Preconditions.checkNotNullFromProvides(LessonModule.Companion.provideChooseByImageExerciseFragmentBuilder());
  }

  /**
   * Built when create first touches this nested class.
   */
  private static final class InstanceHolder {
    private static final LessonModule_Companion_ProvideChooseByImageExerciseFragmentBuilderFactory INSTANCE = new LessonModule_Companion_ProvideChooseByImageExerciseFragmentBuilderFactory();
  }
}
