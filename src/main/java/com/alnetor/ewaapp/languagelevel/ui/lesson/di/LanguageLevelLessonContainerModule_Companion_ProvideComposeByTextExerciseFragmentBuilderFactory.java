/*
 * Supplies the compose-by-text exercise FragmentBuilder, which
 * LanguageLevelLessonContainerModule.Companion builds from a
 * LanguageLevelLessonContainerComponent. The component comes through a Provider that get()
 * resolves on each call before passing it to the static provide method, where a null builder is
 * rejected.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageLevelLessonContainerModule_Companion_ProvideComposeByTextExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  /**
   * Kept as a Provider so the component is looked up only when a builder is requested, not when
   * this factory is constructed.
   */
  private final Provider<LanguageLevelLessonContainerComponent> componentProvider;

  public LanguageLevelLessonContainerModule_Companion_ProvideComposeByTextExerciseFragmentBuilderFactory(
      Provider<LanguageLevelLessonContainerComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideComposeByTextExerciseFragmentBuilder(componentProvider.get());
  }

  public static LanguageLevelLessonContainerModule_Companion_ProvideComposeByTextExerciseFragmentBuilderFactory create(
      Provider<LanguageLevelLessonContainerComponent> componentProvider) {
    // A new factory per call, unlike the field-free factories, because each one wraps its own
    // component provider.
    return new LanguageLevelLessonContainerModule_Companion_ProvideComposeByTextExerciseFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideComposeByTextExerciseFragmentBuilder(
      LanguageLevelLessonContainerComponent component) {
    return Preconditions.checkNotNullFromProvides(LanguageLevelLessonContainerModule.Companion.provideComposeByTextExerciseFragmentBuilder(component));
  }
}
