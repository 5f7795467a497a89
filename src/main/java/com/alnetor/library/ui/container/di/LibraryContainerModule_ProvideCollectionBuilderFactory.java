/*
 * Supplies the FragmentBuilder that LibraryContainerModule.provideCollectionBuilder makes from the
 * LibraryContainerComponent held by componentProvider. get() fetches the component anew on each
 * call, and the static method does the actual work, so callers without a Factory instance can use
 * it directly.
 */
package com.alnetor.library.ui.container.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryContainerModule_ProvideCollectionBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LibraryContainerComponent> componentProvider;

  public LibraryContainerModule_ProvideCollectionBuilderFactory(
      Provider<LibraryContainerComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideCollectionBuilder(componentProvider.get());
  }

  public static LibraryContainerModule_ProvideCollectionBuilderFactory create(
      Provider<LibraryContainerComponent> componentProvider) {
    return new LibraryContainerModule_ProvideCollectionBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideCollectionBuilder(LibraryContainerComponent component) {
    // Throws if the module method returns null, so get() never yields a null builder.
    return Preconditions.checkNotNullFromProvides(LibraryContainerModule.provideCollectionBuilder(component));
  }
}
