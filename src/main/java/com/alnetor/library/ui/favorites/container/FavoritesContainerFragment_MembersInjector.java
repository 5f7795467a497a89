/*
 * Fills the two injectable fields of FavoritesContainerFragment. The bindings provider is handed
 * over as is, so the fragment decides when the bindings get built, while the coordinator is
 * resolved once at injection time. The container component calls the static inject methods
 * directly, so it does not use the instance fields here.
 */
package com.alnetor.library.ui.favorites.container;

import com.alnetor.library.ui.container.LibraryCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesContainerFragment_MembersInjector implements MembersInjector<FavoritesContainerFragment> {
  private final Provider<FavoritesContainerBindings> bindingsProvider;

  private final Provider<LibraryCoordinator> coordinatorProvider;

  public FavoritesContainerFragment_MembersInjector(
      Provider<FavoritesContainerBindings> bindingsProvider,
      Provider<LibraryCoordinator> coordinatorProvider) {
    this.bindingsProvider = bindingsProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<FavoritesContainerFragment> create(
      Provider<FavoritesContainerBindings> bindingsProvider,
      Provider<LibraryCoordinator> coordinatorProvider) {
    return new FavoritesContainerFragment_MembersInjector(bindingsProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(FavoritesContainerFragment instance) {
    // The provider object is assigned, not its value, so no bindings are created during injection.
    injectBindingsProvider(instance, bindingsProvider);
    // The coordinator is fetched once, here, and stored as a plain reference.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectBindingsProvider(FavoritesContainerFragment instance,
      Provider<FavoritesContainerBindings> bindingsProvider) {
    // Writes the field directly, so the field must be non-private and the fragment must stay in
    // this package.
    instance.bindingsProvider = bindingsProvider;
  }

  public static void injectCoordinator(FavoritesContainerFragment instance,
      LibraryCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
