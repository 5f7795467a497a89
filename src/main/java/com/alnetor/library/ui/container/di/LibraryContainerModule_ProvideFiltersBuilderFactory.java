/*
 * Yields the FragmentBuilder that LibraryContainerModule.provideFiltersBuilder creates from the
 * LibraryContainerComponent out of componentProvider. get() reads the provider on every call and
 * defers to the static provideFiltersBuilder.
 */
package com.alnetor.library.ui.container.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryContainerModule_ProvideFiltersBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LibraryContainerComponent> componentProvider;

  public LibraryContainerModule_ProvideFiltersBuilderFactory(
      Provider<LibraryContainerComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideFiltersBuilder(componentProvider.get());
  }

  public static LibraryContainerModule_ProvideFiltersBuilderFactory create(
      Provider<LibraryContainerComponent> componentProvider) {
    return new LibraryContainerModule_ProvideFiltersBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideFiltersBuilder(LibraryContainerComponent component) {
    // The null check throws when the module returns null, so callers of get() and of this method
    // never see a null builder.
    return Preconditions.checkNotNullFromProvides(LibraryContainerModule.provideFiltersBuilder(component));
  }
}
