/*
 * Supplies the listen-word exercise fragment builder. get() asks componentProvider for the lesson
 * container component and passes it to the module companion's provider method, whose result is
 * checked for null before it is returned.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageLevelLessonContainerModule_Companion_ProvideListenWordExerciseFragmentBuilderFactory implements Factory<FragmentBuilder<?>> {
  /**
   * Read again on every get(), so the builder is made from whatever component the provider returns
   * at that moment.
   */
  private final Provider<LanguageLevelLessonContainerComponent> componentProvider;

  public LanguageLevelLessonContainerModule_Companion_ProvideListenWordExerciseFragmentBuilderFactory(
      Provider<LanguageLevelLessonContainerComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideListenWordExerciseFragmentBuilder(componentProvider.get());
  }

  public static LanguageLevelLessonContainerModule_Companion_ProvideListenWordExerciseFragmentBuilderFactory create(
      Provider<LanguageLevelLessonContainerComponent> componentProvider) {
    return new LanguageLevelLessonContainerModule_Companion_ProvideListenWordExerciseFragmentBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideListenWordExerciseFragmentBuilder(
      LanguageLevelLessonContainerComponent component) {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null.
    return Preconditions.checkNotNullFromProvides(LanguageLevelLessonContainerModule.Companion.provideListenWordExerciseFragmentBuilder(component));
  }
}
