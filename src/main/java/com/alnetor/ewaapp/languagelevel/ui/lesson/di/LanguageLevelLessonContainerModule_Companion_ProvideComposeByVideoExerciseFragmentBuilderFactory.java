/*
 * Supplies the compose-by-video exercise FragmentBuilder from a
 * LanguageLevelLessonContainerComponent, delegating construction to
 * LanguageLevelLessonContainerModule.Companion. get() pulls the component from its Provider every
 * time and passes it on; a null result throws NullPointerException.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageLevelLessonContainerModule_Companion_ProvideComposeByVideoExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LanguageLevelLessonContainerComponent> componentProvider;

  public LanguageLevelLessonContainerModule_Companion_ProvideComposeByVideoExerciseFragmentBuilderFactory(
      Provider<LanguageLevelLessonContainerComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    // The component is fetched on each call, so whatever scoping its Provider applies decides
    // whether successive calls share one component.
    return provideComposeByVideoExerciseFragmentBuilder(componentProvider.get());
  }

  public static LanguageLevelLessonContainerModule_Companion_ProvideComposeByVideoExerciseFragmentBuilderFactory create(
      Provider<LanguageLevelLessonContainerComponent> componentProvider) {
    return new LanguageLevelLessonContainerModule_Companion_ProvideComposeByVideoExerciseFragmentBuilderFactory(componentProvider);
  }

  /**
   * Static so callers already holding a component can skip the Provider; the null check still
   * applies on this path.
   */
  public static FragmentBuilder<?> provideComposeByVideoExerciseFragmentBuilder(
      LanguageLevelLessonContainerComponent component) {
    return Preconditions.checkNotNullFromProvides(LanguageLevelLessonContainerModule.Companion.provideComposeByVideoExerciseFragmentBuilder(component));
  }
}
