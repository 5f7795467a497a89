/*
 * Supplies the lesson-container FragmentBuilder from
 * LanguageLevelModule.Companion.provideLanguageLevelLessonContainerBuilder, taking the component
 * that method needs from a Provider. On every call, get resolves the component and passes it to
 * the static helper, with no caching here. The helper turns a null module result into a
 * NullPointerException.
 */
package com.alnetor.ewaapp.languagelevel.ui.container.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageLevelModule_Companion_ProvideLanguageLevelLessonContainerBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LanguageLevelComponent> componentProvider;

  public LanguageLevelModule_Companion_ProvideLanguageLevelLessonContainerBuilderFactory(
      Provider<LanguageLevelComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    // Resolves the component anew on each call, so any scoping must come from the provider passed
    // to create.
    return provideLanguageLevelLessonContainerBuilder(componentProvider.get());
  }

  public static LanguageLevelModule_Companion_ProvideLanguageLevelLessonContainerBuilderFactory create(
      Provider<LanguageLevelComponent> componentProvider) {
    return new LanguageLevelModule_Companion_ProvideLanguageLevelLessonContainerBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideLanguageLevelLessonContainerBuilder(
      LanguageLevelComponent component) {
    return Preconditions.checkNotNullFromProvides(LanguageLevelModule.Companion.provideLanguageLevelLessonContainerBuilder(component));
  }
}
