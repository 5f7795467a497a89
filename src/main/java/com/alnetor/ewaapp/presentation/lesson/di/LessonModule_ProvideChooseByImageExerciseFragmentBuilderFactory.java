/*
 * Supplies the choose-by-image exercise FragmentBuilder from LessonModule, which needs no inputs.
 * Each get() calls the module method again, and create() always returns the same stateless factory
 * instance.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonModule_ProvideChooseByImageExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  @Override
  public FragmentBuilder<?> get() {
    return provideChooseByImageExerciseFragmentBuilder();
  }

  public static LessonModule_ProvideChooseByImageExerciseFragmentBuilderFactory create() {
    // The holder is initialized on first access, so INSTANCE is created lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static FragmentBuilder<?> provideChooseByImageExerciseFragmentBuilder() {
    // A null builder from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(LessonModule.provideChooseByImageExerciseFragmentBuilder());
  }

  private static final class InstanceHolder {
    private static final LessonModule_ProvideChooseByImageExerciseFragmentBuilderFactory INSTANCE = new LessonModule_ProvideChooseByImageExerciseFragmentBuilderFactory();
  }
}
