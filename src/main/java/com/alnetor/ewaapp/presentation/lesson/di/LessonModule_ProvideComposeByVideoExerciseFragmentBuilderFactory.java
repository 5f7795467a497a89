/*
 * Supplies the compose-by-video exercise FragmentBuilder, built by LessonModule from the
 * LessonComponent. The component stays behind a Provider until get() is called. Every call
 * forwards it to the module method again rather than reusing an earlier builder.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_ProvideComposeByVideoExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LessonComponent> componentProvider;

  public LessonModule_ProvideComposeByVideoExerciseFragmentBuilderFactory(
      Provider<LessonComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    // The component is looked up on each call, so this factory can be created before the component
    // is available.
    return provideComposeByVideoExerciseFragmentBuilder(componentProvider.get());
  }

  public static LessonModule_ProvideComposeByVideoExerciseFragmentBuilderFactory create(
      Provider<LessonComponent> componentProvider) {
    return new LessonModule_ProvideComposeByVideoExerciseFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideComposeByVideoExerciseFragmentBuilder(
      LessonComponent component) {
    // Throws NullPointerException if provideComposeByVideoExerciseFragmentBuilder returns null.
    return Preconditions.checkNotNullFromProvides(LessonModule.provideComposeByVideoExerciseFragmentBuilder(component));
  }
}
