/*
 * Supplies the lesson-container FragmentBuilder through the static
 * LanguageLevelModule.provideLanguageLevelLessonContainerBuilder, resolving the component from its
 * Provider on each get. DaggerLanguageLevelComponent creates this factory with a provider of
 * itself and wraps it in DoubleCheck, so there the module method runs once per component.
 */
package com.alnetor.ewaapp.languagelevel.ui.container.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageLevelModule_ProvideLanguageLevelLessonContainerBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LanguageLevelComponent> componentProvider;

  public LanguageLevelModule_ProvideLanguageLevelLessonContainerBuilderFactory(
      Provider<LanguageLevelComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideLanguageLevelLessonContainerBuilder(componentProvider.get());
  }

  public static LanguageLevelModule_ProvideLanguageLevelLessonContainerBuilderFactory create(
      Provider<LanguageLevelComponent> componentProvider) {
    return new LanguageLevelModule_ProvideLanguageLevelLessonContainerBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideLanguageLevelLessonContainerBuilder(
      LanguageLevelComponent component) {
    // Turns a null result into a NullPointerException before it can enter the component's set of
    // fragment builders.
    return Preconditions.checkNotNullFromProvides(LanguageLevelModule.provideLanguageLevelLessonContainerBuilder(component));
  }
}
