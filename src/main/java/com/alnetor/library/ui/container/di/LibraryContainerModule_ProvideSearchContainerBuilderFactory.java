/*
 * Hands out the FragmentBuilder that LibraryContainerModule.provideSearchContainerBuilder builds
 * from the LibraryContainerComponent in componentProvider. Each get() fetches the component first,
 * then calls the static method, which can also be used without a Factory instance.
 */
package com.alnetor.library.ui.container.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryContainerModule_ProvideSearchContainerBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LibraryContainerComponent> componentProvider;

  public LibraryContainerModule_ProvideSearchContainerBuilderFactory(
      Provider<LibraryContainerComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideSearchContainerBuilder(componentProvider.get());
  }

  public static LibraryContainerModule_ProvideSearchContainerBuilderFactory create(
      Provider<LibraryContainerComponent> componentProvider) {
    return new LibraryContainerModule_ProvideSearchContainerBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideSearchContainerBuilder(
      LibraryContainerComponent component) {
    // A null result from the module method throws here, so no null builder is handed to whoever
    // injects it.
    return Preconditions.checkNotNullFromProvides(LibraryContainerModule.provideSearchContainerBuilder(component));
  }
}
