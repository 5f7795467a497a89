/*
 * Supplies the compose-by-text exercise FragmentBuilder, which the module builds from the
 * LessonComponent. The component is held as a Provider and only resolved when get() runs. Each
 * call passes it to LessonModule.provideComposeByTextExerciseFragmentBuilder, with no caching in
 * between.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_ProvideComposeByTextExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LessonComponent> componentProvider;

  public LessonModule_ProvideComposeByTextExerciseFragmentBuilderFactory(
      Provider<LessonComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    // Resolving the component here, not in the constructor, lets this factory exist before the
    // component itself is obtained.
    return provideComposeByTextExerciseFragmentBuilder(componentProvider.get());
  }

  public static LessonModule_ProvideComposeByTextExerciseFragmentBuilderFactory create(
      Provider<LessonComponent> componentProvider) {
    return new LessonModule_ProvideComposeByTextExerciseFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideComposeByTextExerciseFragmentBuilder(
      LessonComponent component) {
    // A null builder from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(LessonModule.provideComposeByTextExerciseFragmentBuilder(component));
  }
}
