/*
 * Dagger factory for the simple word compose fragment builder. Each get obtains the
 * LessonComponent from componentProvider, gives it to LessonModule.Companion and throws on a null
 * result, so the binding never yields null.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_Companion_ProvideComposeWordSimpleExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  /**
   * Holding a Provider means the component is looked up on each get, not at construction. This
   * field is also why create makes a new factory each call instead of sharing one.
   */
  private final Provider<LessonComponent> componentProvider;

  public LessonModule_Companion_ProvideComposeWordSimpleExerciseFragmentBuilderFactory(
      final Provider<LessonComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideComposeWordSimpleExerciseFragmentBuilder(componentProvider.get());
  }

  public static LessonModule_Companion_ProvideComposeWordSimpleExerciseFragmentBuilderFactory create(
      final Provider<LessonComponent> componentProvider) {
    return new LessonModule_Companion_ProvideComposeWordSimpleExerciseFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideComposeWordSimpleExerciseFragmentBuilder(
      final LessonComponent component) {
    return Preconditions.checkNotNullFromProvides(LessonModule.Companion.provideComposeWordSimpleExerciseFragmentBuilder(component));
  }
}
