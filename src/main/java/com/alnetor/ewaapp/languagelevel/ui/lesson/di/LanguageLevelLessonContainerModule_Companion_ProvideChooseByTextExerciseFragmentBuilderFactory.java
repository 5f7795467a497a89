/*
 * Supplies the choose-by-text exercise FragmentBuilder by delegating to
 * LanguageLevelLessonContainerModule.Companion; the factory has no state, so create() reuses one
 * holder-held instance.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageLevelLessonContainerModule_Companion_ProvideChooseByTextExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  @Override
  public FragmentBuilder<?> get() {
    // Takes the same path as a direct static call, so the null check in
    // provideChooseByTextExerciseFragmentBuilder covers both.
    return provideChooseByTextExerciseFragmentBuilder();
  }

  public static LanguageLevelLessonContainerModule_Companion_ProvideChooseByTextExerciseFragmentBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FragmentBuilder<?> provideChooseByTextExerciseFragmentBuilder() {
    // A null from the companion becomes a NullPointerException here instead of a null dependency.
    return Preconditions.checkNotNullFromProvides(LanguageLevelLessonContainerModule.Companion.provideChooseByTextExerciseFragmentBuilder());
  }

  private static final class InstanceHolder {
    private static final LanguageLevelLessonContainerModule_Companion_ProvideChooseByTextExerciseFragmentBuilderFactory INSTANCE = new LanguageLevelLessonContainerModule_Companion_ProvideChooseByTextExerciseFragmentBuilderFactory();
  }
}
