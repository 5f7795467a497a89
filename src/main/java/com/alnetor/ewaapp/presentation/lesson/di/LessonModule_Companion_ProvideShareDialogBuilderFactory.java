/*
 * Provides the FragmentBuilder<?> that LessonModule.Companion.provideShareDialogBuilder creates
 * from a LessonComponent obtained through the single stored provider.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_Companion_ProvideShareDialogBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LessonComponent> dependenciesProvider;

  public LessonModule_Companion_ProvideShareDialogBuilderFactory(
      Provider<LessonComponent> dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    // Each get asks the provider for the component and calls the module method again; nothing is
    // cached in this factory.
    return provideShareDialogBuilder(dependenciesProvider.get());
  }

  public static LessonModule_Companion_ProvideShareDialogBuilderFactory create(
      Provider<LessonComponent> dependenciesProvider) {
    return new LessonModule_Companion_ProvideShareDialogBuilderFactory(dependenciesProvider);
  }

  public static FragmentBuilder<?> provideShareDialogBuilder(LessonComponent dependencies) {
    // Throws a NullPointerException if the module method returns null, so callers can rely on
    // getting a non-null builder.
    return Preconditions.checkNotNullFromProvides(LessonModule.Companion.provideShareDialogBuilder(dependencies));
  }
}
