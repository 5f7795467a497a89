/*
 * Gives Dagger a FragmentBuilder by passing the LessonComponent from its provider to
 * LessonModule.provideListenWordExerciseFragmentBuilder.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_ProvideListenWordExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  /**
   * The component is reached through a provider, so it is only looked up once get() runs.
   */
  private final Provider<LessonComponent> componentProvider;

  public LessonModule_ProvideListenWordExerciseFragmentBuilderFactory(
      Provider<LessonComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideListenWordExerciseFragmentBuilder(componentProvider.get());
  }

  public static LessonModule_ProvideListenWordExerciseFragmentBuilderFactory create(
      Provider<LessonComponent> componentProvider) {
    return new LessonModule_ProvideListenWordExerciseFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideListenWordExerciseFragmentBuilder(
      LessonComponent component) {
    // Throws a NullPointerException instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(LessonModule.provideListenWordExerciseFragmentBuilder(component));
  }
}
