/*
 * Supplies the FragmentBuilder<?> returned by
 * LessonModule.Companion.providePleaseRateDialogBuilder, feeding it the LessonComponent obtained
 * from the single provider.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_Companion_ProvidePleaseRateDialogBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LessonComponent> dependenciesProvider;

  public LessonModule_Companion_ProvidePleaseRateDialogBuilderFactory(
      Provider<LessonComponent> dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    // No result is stored; each get resolves the component and calls the module method again.
    return providePleaseRateDialogBuilder(dependenciesProvider.get());
  }

  public static LessonModule_Companion_ProvidePleaseRateDialogBuilderFactory create(
      Provider<LessonComponent> dependenciesProvider) {
    return new LessonModule_Companion_ProvidePleaseRateDialogBuilderFactory(dependenciesProvider);
  }

  public static FragmentBuilder<?> providePleaseRateDialogBuilder(
      LessonComponent dependencies) {
    // A null from the module method becomes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(LessonModule.Companion.providePleaseRateDialogBuilder(dependencies));
  }
}
