/*
 * Hands out the FragmentBuilder made by LibraryContainerModule.provideFavoritesContainerBuilder,
 * which receives the LibraryContainerComponent from componentProvider. Each get() asks the
 * provider for the component before building, and the static method holds the call itself so it
 * works without a Factory instance.
 */
package com.alnetor.library.ui.container.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryContainerModule_ProvideFavoritesContainerBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LibraryContainerComponent> componentProvider;

  public LibraryContainerModule_ProvideFavoritesContainerBuilderFactory(
      Provider<LibraryContainerComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideFavoritesContainerBuilder(componentProvider.get());
  }

  public static LibraryContainerModule_ProvideFavoritesContainerBuilderFactory create(
      Provider<LibraryContainerComponent> componentProvider) {
    return new LibraryContainerModule_ProvideFavoritesContainerBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideFavoritesContainerBuilder(
      LibraryContainerComponent component) {
    // Throws if the module method gives null, so no null builder reaches whoever injects it.
    return Preconditions.checkNotNullFromProvides(LibraryContainerModule.provideFavoritesContainerBuilder(component));
  }
}
