/*
 * Supplies the FragmentBuilder that LibraryContainerModule.provideShareDialogBuilder makes from a
 * LibraryContainerComponent. get() takes the component from componentProvider on every call and
 * routes through the static method, which works on its own too.
 */
package com.alnetor.library.ui.container.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryContainerModule_ProvideShareDialogBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LibraryContainerComponent> componentProvider;

  public LibraryContainerModule_ProvideShareDialogBuilderFactory(
      Provider<LibraryContainerComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideShareDialogBuilder(componentProvider.get());
  }

  public static LibraryContainerModule_ProvideShareDialogBuilderFactory create(
      Provider<LibraryContainerComponent> componentProvider) {
    return new LibraryContainerModule_ProvideShareDialogBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideShareDialogBuilder(LibraryContainerComponent component) {
    // Throws when the module method returns null instead of passing null on.
    return Preconditions.checkNotNullFromProvides(LibraryContainerModule.provideShareDialogBuilder(component));
  }
}
