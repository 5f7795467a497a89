/*
 * Supplies the choose-by-text exercise FragmentBuilder from a no-argument LessonModule method. The
 * factory keeps no state, so create() shares one instance, and get() delegates on every call
 * without caching.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonModule_ProvideChooseByTextExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  @Override
  public FragmentBuilder<?> get() {
    return provideChooseByTextExerciseFragmentBuilder();
  }

  public static LessonModule_ProvideChooseByTextExerciseFragmentBuilderFactory create() {
    // The JVM class-initialization rules run InstanceHolder's initializer once, on the first call
    // that reaches it.
    return InstanceHolder.INSTANCE;
  }

  public static FragmentBuilder<?> provideChooseByTextExerciseFragmentBuilder() {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(LessonModule.provideChooseByTextExerciseFragmentBuilder());
  }

  private static final class InstanceHolder {
    private static final LessonModule_ProvideChooseByTextExerciseFragmentBuilderFactory INSTANCE = new LessonModule_ProvideChooseByTextExerciseFragmentBuilderFactory();
  }
}
