/*
 * Produces a FragmentBuilder by handing the LessonComponent from its provider to
 * LessonModule.providePleaseRateDialogBuilder on each get().
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_ProvidePleaseRateDialogBuilderFactory implements Factory<FragmentBuilder<?>> {
  /**
   * The LessonComponent is held as a provider and only resolved when a builder is requested.
   */
  private final Provider<LessonComponent> dependenciesProvider;

  public LessonModule_ProvidePleaseRateDialogBuilderFactory(
      Provider<LessonComponent> dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return providePleaseRateDialogBuilder(dependenciesProvider.get());
  }

  public static LessonModule_ProvidePleaseRateDialogBuilderFactory create(
      Provider<LessonComponent> dependenciesProvider) {
    return new LessonModule_ProvidePleaseRateDialogBuilderFactory(dependenciesProvider);
  }

  public static FragmentBuilder<?> providePleaseRateDialogBuilder(LessonComponent dependencies) {
    // A null builder from the module method turns into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(LessonModule.providePleaseRateDialogBuilder(dependencies));
  }
}
