/*
 * Supplies the compose-word-simple exercise FragmentBuilder by resolving a
 * LanguageLevelLessonContainerComponent from its Provider and passing it to
 * LanguageLevelLessonContainerModule.Companion; the result is null-checked before it is returned.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageLevelLessonContainerModule_Companion_ProvideComposeWordSimpleExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LanguageLevelLessonContainerComponent> componentProvider;

  public LanguageLevelLessonContainerModule_Companion_ProvideComposeWordSimpleExerciseFragmentBuilderFactory(
      Provider<LanguageLevelLessonContainerComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    // No caching: two get() calls make two component lookups and two companion calls.
    return provideComposeWordSimpleExerciseFragmentBuilder(componentProvider.get());
  }

  public static LanguageLevelLessonContainerModule_Companion_ProvideComposeWordSimpleExerciseFragmentBuilderFactory create(
      Provider<LanguageLevelLessonContainerComponent> componentProvider) {
    // Equivalent to the public constructor; both just store the Provider without resolving it.
    return new LanguageLevelLessonContainerModule_Companion_ProvideComposeWordSimpleExerciseFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideComposeWordSimpleExerciseFragmentBuilder(
      LanguageLevelLessonContainerComponent component) {
    // A null builder from the companion fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(LanguageLevelLessonContainerModule.Companion.provideComposeWordSimpleExerciseFragmentBuilder(component));
  }
}
