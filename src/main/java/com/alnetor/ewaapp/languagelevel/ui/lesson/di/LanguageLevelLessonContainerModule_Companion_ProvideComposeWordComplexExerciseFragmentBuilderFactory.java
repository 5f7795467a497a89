/*
 * Supplies the compose-word-complex exercise FragmentBuilder;
 * LanguageLevelLessonContainerModule.Companion builds it from a
 * LanguageLevelLessonContainerComponent that this factory pulls from a Provider on every get().
 * The static provide method can also be called directly with a component already in hand.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageLevelLessonContainerModule_Companion_ProvideComposeWordComplexExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  /**
   * The only field; it makes this factory per-component, which is why create() constructs a new
   * instance instead of reusing a singleton.
   */
  private final Provider<LanguageLevelLessonContainerComponent> componentProvider;

  public LanguageLevelLessonContainerModule_Companion_ProvideComposeWordComplexExerciseFragmentBuilderFactory(
      Provider<LanguageLevelLessonContainerComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideComposeWordComplexExerciseFragmentBuilder(componentProvider.get());
  }

  public static LanguageLevelLessonContainerModule_Companion_ProvideComposeWordComplexExerciseFragmentBuilderFactory create(
      Provider<LanguageLevelLessonContainerComponent> componentProvider) {
    return new LanguageLevelLessonContainerModule_Companion_ProvideComposeWordComplexExerciseFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideComposeWordComplexExerciseFragmentBuilder(
      LanguageLevelLessonContainerComponent component) {
    // A null from the companion throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(LanguageLevelLessonContainerModule.Companion.provideComposeWordComplexExerciseFragmentBuilder(component));
  }
}
