/*
 * Supplies the compose-pairs exercise FragmentBuilder through a LessonModule method with no
 * parameters. The factory is stateless, so one shared instance serves every create(), while get()
 * calls the module each time.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonModule_ProvideComposePairsExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  @Override
  public FragmentBuilder<?> get() {
    return provideComposePairsExerciseFragmentBuilder();
  }

  public static LessonModule_ProvideComposePairsExerciseFragmentBuilderFactory create() {
    // InstanceHolder is loaded on first use, so this single instance is created lazily, once.
    return InstanceHolder.INSTANCE;
  }

  public static FragmentBuilder<?> provideComposePairsExerciseFragmentBuilder() {
    // NullPointerException is raised if the module returns null.
    return Preconditions.checkNotNullFromProvides(LessonModule.provideComposePairsExerciseFragmentBuilder());
  }

  private static final class InstanceHolder {
    private static final LessonModule_ProvideComposePairsExerciseFragmentBuilderFactory INSTANCE = new LessonModule_ProvideComposePairsExerciseFragmentBuilderFactory();
  }
}
