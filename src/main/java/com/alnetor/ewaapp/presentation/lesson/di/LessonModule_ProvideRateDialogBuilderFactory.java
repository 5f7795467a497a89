/*
 * Produces a FragmentBuilder by passing the LessonComponent from its provider to
 * LessonModule.provideRateDialogBuilder each time get() is called.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_ProvideRateDialogBuilderFactory implements Factory<FragmentBuilder<?>> {
  /**
   * The component is resolved lazily, only when a builder is requested.
   */
  private final Provider<LessonComponent> dependenciesProvider;

  public LessonModule_ProvideRateDialogBuilderFactory(
      Provider<LessonComponent> dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideRateDialogBuilder(dependenciesProvider.get());
  }

  public static LessonModule_ProvideRateDialogBuilderFactory create(
      Provider<LessonComponent> dependenciesProvider) {
    return new LessonModule_ProvideRateDialogBuilderFactory(dependenciesProvider);
  }

  public static FragmentBuilder<?> provideRateDialogBuilder(LessonComponent dependencies) {
    // A null result from the module method fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(LessonModule.provideRateDialogBuilder(dependencies));
  }
}
