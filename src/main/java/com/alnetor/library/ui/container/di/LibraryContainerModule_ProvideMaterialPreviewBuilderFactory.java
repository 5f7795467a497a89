/*
 * Supplies the FragmentBuilder produced by LibraryContainerModule.provideMaterialPreviewBuilder
 * from the LibraryContainerComponent in componentProvider. get() requests the component every time
 * it runs and delegates to the static method, which other code may call directly.
 */
package com.alnetor.library.ui.container.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryContainerModule_ProvideMaterialPreviewBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<LibraryContainerComponent> componentProvider;

  public LibraryContainerModule_ProvideMaterialPreviewBuilderFactory(
      Provider<LibraryContainerComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideMaterialPreviewBuilder(componentProvider.get());
  }

  public static LibraryContainerModule_ProvideMaterialPreviewBuilderFactory create(
      Provider<LibraryContainerComponent> componentProvider) {
    return new LibraryContainerModule_ProvideMaterialPreviewBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideMaterialPreviewBuilder(
      LibraryContainerComponent component) {
    // The module's result is checked for null here, and a null throws rather than reaching whoever
    // injects the builder.
    return Preconditions.checkNotNullFromProvides(LibraryContainerModule.provideMaterialPreviewBuilder(component));
  }
}
