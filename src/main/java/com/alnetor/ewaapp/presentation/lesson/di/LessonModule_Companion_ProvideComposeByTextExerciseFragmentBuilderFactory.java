/*
 * Dagger factory for the compose-by-text fragment builder. Unlike the stateless factories, the
 * module method needs the LessonComponent, so get asks componentProvider for it on every call,
 * passes it to LessonModule.Companion and throws if the result is null.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_Companion_ProvideComposeByTextExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  /**
   * Kept as a Provider, so the component is looked up when get runs rather than when the factory
   * is built. For the same reason, create returns a new factory per call.
   */
  private final Provider<LessonComponent> componentProvider;

  public LessonModule_Companion_ProvideComposeByTextExerciseFragmentBuilderFactory(
      final Provider<LessonComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideComposeByTextExerciseFragmentBuilder(componentProvider.get());
  }

  public static LessonModule_Companion_ProvideComposeByTextExerciseFragmentBuilderFactory create(
      final Provider<LessonComponent> componentProvider) {
    return new LessonModule_Companion_ProvideComposeByTextExerciseFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideComposeByTextExerciseFragmentBuilder(
      final LessonComponent component) {
    return Preconditions.checkNotNullFromProvides(LessonModule.Companion.provideComposeByTextExerciseFragmentBuilder(component));
  }
}
