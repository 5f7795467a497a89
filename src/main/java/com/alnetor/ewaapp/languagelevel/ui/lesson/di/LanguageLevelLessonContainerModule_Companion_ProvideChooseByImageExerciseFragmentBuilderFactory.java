/*
 * Supplies the choose-by-image exercise FragmentBuilder to Dagger with no dependencies: get() and
 * the static provide method both delegate to LanguageLevelLessonContainerModule.Companion, and
 * create() returns one shared factory.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageLevelLessonContainerModule_Companion_ProvideChooseByImageExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  @Override
  public FragmentBuilder<?> get() {
    return provideChooseByImageExerciseFragmentBuilder();
  }

  public static LanguageLevelLessonContainerModule_Companion_ProvideChooseByImageExerciseFragmentBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FragmentBuilder<?> provideChooseByImageExerciseFragmentBuilder() {
    // checkNotNullFromProvides throws NullPointerException if the companion returns null, so a
    // null builder never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(LanguageLevelLessonContainerModule.Companion.provideChooseByImageExerciseFragmentBuilder());
  }

  /**
   * The JVM initializes this holder only on first access from create(), so the single instance is
   * built lazily and thread-safely without explicit locking.
   */
  private static final class InstanceHolder {
    private static final LanguageLevelLessonContainerModule_Companion_ProvideChooseByImageExerciseFragmentBuilderFactory INSTANCE = new LanguageLevelLessonContainerModule_Companion_ProvideChooseByImageExerciseFragmentBuilderFactory();
  }
}
