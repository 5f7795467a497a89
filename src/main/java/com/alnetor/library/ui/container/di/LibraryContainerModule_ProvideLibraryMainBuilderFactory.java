/*
 * Produces the FragmentBuilder that LibraryContainerModule.provideLibraryMainBuilder makes from a
 * LibraryContainerComponent. The component is taken from componentProvider on each get() call,
 * then handed to the static method, which is usable without a Factory instance.
 */
package com.alnetor.library.ui.container.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryContainerModule_ProvideLibraryMainBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LibraryContainerComponent> componentProvider;

  public LibraryContainerModule_ProvideLibraryMainBuilderFactory(
      Provider<LibraryContainerComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideLibraryMainBuilder(componentProvider.get());
  }

  public static LibraryContainerModule_ProvideLibraryMainBuilderFactory create(
      Provider<LibraryContainerComponent> componentProvider) {
    return new LibraryContainerModule_ProvideLibraryMainBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideLibraryMainBuilder(LibraryContainerComponent component) {
    // Throws when the module returns null, so an injected builder is never null.
    return Preconditions.checkNotNullFromProvides(LibraryContainerModule.provideLibraryMainBuilder(component));
  }
}
