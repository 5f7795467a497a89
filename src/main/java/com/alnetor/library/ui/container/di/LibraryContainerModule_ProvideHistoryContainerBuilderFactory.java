/*
 * Supplies the FragmentBuilder returned by LibraryContainerModule.provideHistoryContainerBuilder,
 * fed with the LibraryContainerComponent that componentProvider gives. get() fetches the component
 * on each call and routes through the static method, which can also be called on its own.
 */
package com.alnetor.library.ui.container.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryContainerModule_ProvideHistoryContainerBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LibraryContainerComponent> componentProvider;

  public LibraryContainerModule_ProvideHistoryContainerBuilderFactory(
      Provider<LibraryContainerComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideHistoryContainerBuilder(componentProvider.get());
  }

  public static LibraryContainerModule_ProvideHistoryContainerBuilderFactory create(
      Provider<LibraryContainerComponent> componentProvider) {
    return new LibraryContainerModule_ProvideHistoryContainerBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideHistoryContainerBuilder(
      LibraryContainerComponent component) {
    // A null builder from the module method makes this throw instead of passing null on to the
    // graph.
    return Preconditions.checkNotNullFromProvides(LibraryContainerModule.provideHistoryContainerBuilder(component));
  }
}
