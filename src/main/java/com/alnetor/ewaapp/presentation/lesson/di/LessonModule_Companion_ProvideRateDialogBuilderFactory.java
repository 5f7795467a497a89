/*
 * Returns the FragmentBuilder<?> built by LessonModule.Companion.provideRateDialogBuilder from the
 * LessonComponent its provider supplies.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_Companion_ProvideRateDialogBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LessonComponent> dependenciesProvider;

  public LessonModule_Companion_ProvideRateDialogBuilderFactory(
      Provider<LessonComponent> dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    // The component is resolved on every call and the builder is not kept, so repeated calls
    // return whatever the module method produces each time.
    return provideRateDialogBuilder(dependenciesProvider.get());
  }

  public static LessonModule_Companion_ProvideRateDialogBuilderFactory create(
      Provider<LessonComponent> dependenciesProvider) {
    return new LessonModule_Companion_ProvideRateDialogBuilderFactory(dependenciesProvider);
  }

  public static FragmentBuilder<?> provideRateDialogBuilder(LessonComponent dependencies) {
    // Rejects a null builder with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(LessonModule.Companion.provideRateDialogBuilder(dependencies));
  }
}
