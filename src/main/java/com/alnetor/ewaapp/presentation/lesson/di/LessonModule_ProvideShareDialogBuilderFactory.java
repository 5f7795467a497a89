/*
 * Produces a FragmentBuilder by passing the LessonComponent from its provider to
 * LessonModule.provideShareDialogBuilder each time get() is called.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_ProvideShareDialogBuilderFactory implements Factory<FragmentBuilder<?>> {
  /**
   * The component is resolved lazily, only when a builder is requested.
   */
  private final Provider<LessonComponent> dependenciesProvider;

  public LessonModule_ProvideShareDialogBuilderFactory(
      Provider<LessonComponent> dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideShareDialogBuilder(dependenciesProvider.get());
  }

  public static LessonModule_ProvideShareDialogBuilderFactory create(
      Provider<LessonComponent> dependenciesProvider) {
    return new LessonModule_ProvideShareDialogBuilderFactory(dependenciesProvider);
  }

  public static FragmentBuilder<?> provideShareDialogBuilder(LessonComponent dependencies) {
    // A null builder from the module method causes a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(LessonModule.provideShareDialogBuilder(dependencies));
  }
}
