/*
 * Dagger factory for the choose-by-text fragment builder. get delegates to LessonModule.Companion
 * on every call and throws on a null result. Being stateless, it is shared: create always returns
 * the same InstanceHolder instance.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonModule_Companion_ProvideChooseByTextExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  @Override
  public FragmentBuilder<?> get() {
    return provideChooseByTextExerciseFragmentBuilder();
  }

  public static LessonModule_Companion_ProvideChooseByTextExerciseFragmentBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FragmentBuilder<?> provideChooseByTextExerciseFragmentBuilder() {
    return Preconditions.checkNotNullFromProvides(LessonModule.Companion.provideChooseByTextExerciseFragmentBuilder());
  }

  /**
   * The JVM initializes this holder, and so the instance, on first use.
   */
  private static final class InstanceHolder {
    private static final LessonModule_Companion_ProvideChooseByTextExerciseFragmentBuilderFactory INSTANCE = new LessonModule_Companion_ProvideChooseByTextExerciseFragmentBuilderFactory();
  }
}
