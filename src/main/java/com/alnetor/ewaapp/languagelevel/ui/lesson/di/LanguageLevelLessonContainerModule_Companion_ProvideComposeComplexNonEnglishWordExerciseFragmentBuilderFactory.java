/*
 * Supplies the compose-complex-non-English-word exercise FragmentBuilder by handing a
 * LanguageLevelLessonContainerComponent to LanguageLevelLessonContainerModule.Companion. The
 * component is held as a Provider and resolved inside get(), so nothing is built until a builder
 * is requested; the static method rejects a null builder.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageLevelLessonContainerModule_Companion_ProvideComposeComplexNonEnglishWordExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LanguageLevelLessonContainerComponent> componentProvider;

  /**
   * The constructor only stores the Provider and does not call it, so constructing this factory
   * has no effect on the component.
   */
  public LanguageLevelLessonContainerModule_Companion_ProvideComposeComplexNonEnglishWordExerciseFragmentBuilderFactory(
      Provider<LanguageLevelLessonContainerComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideComposeComplexNonEnglishWordExerciseFragmentBuilder(componentProvider.get());
  }

  public static LanguageLevelLessonContainerModule_Companion_ProvideComposeComplexNonEnglishWordExerciseFragmentBuilderFactory create(
      Provider<LanguageLevelLessonContainerComponent> componentProvider) {
    // Each call creates a separate factory bound to the given Provider.
    return new LanguageLevelLessonContainerModule_Companion_ProvideComposeComplexNonEnglishWordExerciseFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideComposeComplexNonEnglishWordExerciseFragmentBuilder(
      LanguageLevelLessonContainerComponent component) {
    return Preconditions.checkNotNullFromProvides(LanguageLevelLessonContainerModule.Companion.provideComposeComplexNonEnglishWordExerciseFragmentBuilder(component));
  }
}
