/*
 * Supplies the compose-pairs exercise FragmentBuilder without inputs, unlike the compose-by-text
 * variants that need the component: it calls LanguageLevelLessonContainerModule.Companion and
 * rejects a null result.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageLevelLessonContainerModule_Companion_ProvideComposePairsExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  @Override
  public FragmentBuilder<?> get() {
    // Each get() calls the companion again; no builder is cached in this factory.
    return provideComposePairsExerciseFragmentBuilder();
  }

  public static LanguageLevelLessonContainerModule_Companion_ProvideComposePairsExerciseFragmentBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FragmentBuilder<?> provideComposePairsExerciseFragmentBuilder() {
    return Preconditions.checkNotNullFromProvides(LanguageLevelLessonContainerModule.Companion.provideComposePairsExerciseFragmentBuilder());
  }

  /**
   * The JVM creates INSTANCE once, on first use of create(), and class-initialization locking
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final LanguageLevelLessonContainerModule_Companion_ProvideComposePairsExerciseFragmentBuilderFactory INSTANCE = new LanguageLevelLessonContainerModule_Companion_ProvideComposePairsExerciseFragmentBuilderFactory();
  }
}
