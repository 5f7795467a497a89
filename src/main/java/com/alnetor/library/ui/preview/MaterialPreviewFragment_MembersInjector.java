/*
 * Fills the two injected fields of a MaterialPreviewFragment. injectMembers gives the fragment the
 * bindings provider itself, so bindings come into being only when the fragment later calls it. The
 * coordinator, by contrast, is resolved at once and stored as a value. The static inject methods
 * write the fields directly, and a component can call them one at a time.
 */
package com.alnetor.library.ui.preview;

import com.alnetor.library.ui.container.LibraryCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaterialPreviewFragment_MembersInjector implements MembersInjector<MaterialPreviewFragment> {
  private final Provider<MaterialPreviewBindings> bindingsProvider;

  private final Provider<LibraryCoordinator> navigationCoordinatorProvider;

  public MaterialPreviewFragment_MembersInjector(
      Provider<MaterialPreviewBindings> bindingsProvider,
      Provider<LibraryCoordinator> navigationCoordinatorProvider) {
    this.bindingsProvider = bindingsProvider;
    this.navigationCoordinatorProvider = navigationCoordinatorProvider;
  }

  public static MembersInjector<MaterialPreviewFragment> create(
      Provider<MaterialPreviewBindings> bindingsProvider,
      Provider<LibraryCoordinator> navigationCoordinatorProvider) {
    return new MaterialPreviewFragment_MembersInjector(bindingsProvider, navigationCoordinatorProvider);
  }

  @Override
  public void injectMembers(MaterialPreviewFragment instance) {
    // Passing the provider rather than its value defers building the bindings until the fragment
    // asks for them.
    injectBindingsProvider(instance, bindingsProvider);
    // Resolved now, so a provider that fails makes injection fail instead of later navigation.
    injectNavigationCoordinator(instance, navigationCoordinatorProvider.get());
  }

  public static void injectBindingsProvider(MaterialPreviewFragment instance,
      Provider<MaterialPreviewBindings> bindingsProvider) {
    // Direct field assignment, so this field must be visible from this package and must not be
    // private.
    instance.bindingsProvider = bindingsProvider;
  }

  public static void injectNavigationCoordinator(MaterialPreviewFragment instance,
      LibraryCoordinator navigationCoordinator) {
    instance.navigationCoordinator = navigationCoordinator;
  }
}
