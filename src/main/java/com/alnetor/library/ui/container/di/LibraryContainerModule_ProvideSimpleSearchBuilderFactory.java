/*
 * Yields the FragmentBuilder that LibraryContainerModule.provideSimpleSearchBuilder creates from
 * the LibraryContainerComponent held by componentProvider. get() asks the provider on each call
 * and defers to the static method, which callers without a Factory instance can use.
 */
package com.alnetor.library.ui.container.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryContainerModule_ProvideSimpleSearchBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LibraryContainerComponent> componentProvider;

  public LibraryContainerModule_ProvideSimpleSearchBuilderFactory(
      Provider<LibraryContainerComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideSimpleSearchBuilder(componentProvider.get());
  }

  public static LibraryContainerModule_ProvideSimpleSearchBuilderFactory create(
      Provider<LibraryContainerComponent> componentProvider) {
    return new LibraryContainerModule_ProvideSimpleSearchBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideSimpleSearchBuilder(LibraryContainerComponent component) {
    // The null check throws if the module gives null, so callers never receive a null builder.
    return Preconditions.checkNotNullFromProvides(LibraryContainerModule.provideSimpleSearchBuilder(component));
  }
}
