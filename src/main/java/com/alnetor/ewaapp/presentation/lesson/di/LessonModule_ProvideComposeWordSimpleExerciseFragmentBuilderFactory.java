/*
 * Supplies the FragmentBuilder for the simple word compose exercise from LessonModule, using the
 * LessonComponent as its only input. The component provider is held until get() runs. Each run
 * then resolves the component and calls the module method again instead of reusing a previous
 * result.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_ProvideComposeWordSimpleExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LessonComponent> componentProvider;

  public LessonModule_ProvideComposeWordSimpleExerciseFragmentBuilderFactory(
      Provider<LessonComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    // Deferring the component lookup to this call lets the factory be built before the component
    // is resolved.
    return provideComposeWordSimpleExerciseFragmentBuilder(componentProvider.get());
  }

  public static LessonModule_ProvideComposeWordSimpleExerciseFragmentBuilderFactory create(
      Provider<LessonComponent> componentProvider) {
    return new LessonModule_ProvideComposeWordSimpleExerciseFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideComposeWordSimpleExerciseFragmentBuilder(
      LessonComponent component) {
    // A null from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(LessonModule.provideComposeWordSimpleExerciseFragmentBuilder(component));
  }
}
