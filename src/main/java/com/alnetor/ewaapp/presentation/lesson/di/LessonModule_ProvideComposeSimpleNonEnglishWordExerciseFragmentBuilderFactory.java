/*
 * Supplies the FragmentBuilder for the simple non-English word compose exercise, which
 * LessonModule builds from the LessonComponent. The component is stored as a Provider and resolved
 * only when get() is invoked. Each invocation hands it to the module method again, so builders are
 * not cached by this factory.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_ProvideComposeSimpleNonEnglishWordExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LessonComponent> componentProvider;

  public LessonModule_ProvideComposeSimpleNonEnglishWordExerciseFragmentBuilderFactory(
      Provider<LessonComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    // Looking the component up at this point, not at construction, lets this factory be wired
    // before the component is resolved.
    return provideComposeSimpleNonEnglishWordExerciseFragmentBuilder(componentProvider.get());
  }

  public static LessonModule_ProvideComposeSimpleNonEnglishWordExerciseFragmentBuilderFactory create(
      Provider<LessonComponent> componentProvider) {
    return new LessonModule_ProvideComposeSimpleNonEnglishWordExerciseFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideComposeSimpleNonEnglishWordExerciseFragmentBuilder(
      LessonComponent component) {
    // A null builder from the module raises NullPointerException instead of being handed to the
    // caller.
    return Preconditions.checkNotNullFromProvides(LessonModule.provideComposeSimpleNonEnglishWordExerciseFragmentBuilder(component));
  }
}
