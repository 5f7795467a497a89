/*
 * Supplies the compose-simple-non-English-word exercise FragmentBuilder, built by
 * LanguageLevelLessonContainerModule.Companion from a LanguageLevelLessonContainerComponent. The
 * component Provider is stored at construction and only resolved when get() runs, then the
 * companion's result goes through Dagger's null check.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageLevelLessonContainerModule_Companion_ProvideComposeSimpleNonEnglishWordExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LanguageLevelLessonContainerComponent> componentProvider;

  public LanguageLevelLessonContainerModule_Companion_ProvideComposeSimpleNonEnglishWordExerciseFragmentBuilderFactory(
      Provider<LanguageLevelLessonContainerComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    // componentProvider.get() runs first, and if it throws, the companion method is never called.
    return provideComposeSimpleNonEnglishWordExerciseFragmentBuilder(componentProvider.get());
  }

  public static LanguageLevelLessonContainerModule_Companion_ProvideComposeSimpleNonEnglishWordExerciseFragmentBuilderFactory create(
      Provider<LanguageLevelLessonContainerComponent> componentProvider) {
    return new LanguageLevelLessonContainerModule_Companion_ProvideComposeSimpleNonEnglishWordExerciseFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideComposeSimpleNonEnglishWordExerciseFragmentBuilder(
      LanguageLevelLessonContainerComponent component) {
    // A null builder raises NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(LanguageLevelLessonContainerModule.Companion.provideComposeSimpleNonEnglishWordExerciseFragmentBuilder(component));
  }
}
