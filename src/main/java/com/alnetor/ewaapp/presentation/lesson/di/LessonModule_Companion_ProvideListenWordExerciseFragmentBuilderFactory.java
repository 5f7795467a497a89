/*
 * Hands out the FragmentBuilder<?> that
 * LessonModule.Companion.provideListenWordExerciseFragmentBuilder makes from a LessonComponent
 * taken from the single provider.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_Companion_ProvideListenWordExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  /**
   * The component itself is the dependency, so the module method receives the whole
   * LessonComponent rather than individual services.
   */
  private final Provider<LessonComponent> componentProvider;

  public LessonModule_Companion_ProvideListenWordExerciseFragmentBuilderFactory(
      Provider<LessonComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideListenWordExerciseFragmentBuilder(componentProvider.get());
  }

  public static LessonModule_Companion_ProvideListenWordExerciseFragmentBuilderFactory create(
      Provider<LessonComponent> componentProvider) {
    return new LessonModule_Companion_ProvideListenWordExerciseFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideListenWordExerciseFragmentBuilder(
      LessonComponent component) {
    // The wildcard type gives callers a builder of unspecified fragment type. A null from the
    // module method raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(LessonModule.Companion.provideListenWordExerciseFragmentBuilder(component));
  }
}
