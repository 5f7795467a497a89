/*
 * Supplies the FragmentBuilder for the complex word compose exercise, built by LessonModule from
 * the LessonComponent. The component provider is captured at construction and resolved on every
 * get(). The resolved component is then passed straight to the module method, with no caching.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_ProvideComposeWordComplexExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LessonComponent> componentProvider;

  public LessonModule_ProvideComposeWordComplexExerciseFragmentBuilderFactory(
      Provider<LessonComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    // The component is resolved per call, which allows this factory to be created ahead of the
    // component.
    return provideComposeWordComplexExerciseFragmentBuilder(componentProvider.get());
  }

  public static LessonModule_ProvideComposeWordComplexExerciseFragmentBuilderFactory create(
      Provider<LessonComponent> componentProvider) {
    return new LessonModule_ProvideComposeWordComplexExerciseFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideComposeWordComplexExerciseFragmentBuilder(
      LessonComponent component) {
    // Throws NullPointerException if the module returns a null builder.
    return Preconditions.checkNotNullFromProvides(LessonModule.provideComposeWordComplexExerciseFragmentBuilder(component));
  }
}
