/*
 * Supplies the choose-by-video exercise FragmentBuilder by calling a LessonModule method that
 * takes no dependencies. Because the factory has no fields, create() returns one shared instance,
 * and each get() delegates afresh.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonModule_ProvideChooseByVideoExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  @Override
  public FragmentBuilder<?> get() {
    return provideChooseByVideoExerciseFragmentBuilder();
  }

  public static LessonModule_ProvideChooseByVideoExerciseFragmentBuilderFactory create() {
    // INSTANCE is built lazily, when InstanceHolder is first touched, and never rebuilt.
    return InstanceHolder.INSTANCE;
  }

  public static FragmentBuilder<?> provideChooseByVideoExerciseFragmentBuilder() {
    // Rejects a null builder with NullPointerException rather than passing it on.
    return Preconditions.checkNotNullFromProvides(LessonModule.provideChooseByVideoExerciseFragmentBuilder());
  }

  private static final class InstanceHolder {
    private static final LessonModule_ProvideChooseByVideoExerciseFragmentBuilderFactory INSTANCE = new LessonModule_ProvideChooseByVideoExerciseFragmentBuilderFactory();
  }
}
