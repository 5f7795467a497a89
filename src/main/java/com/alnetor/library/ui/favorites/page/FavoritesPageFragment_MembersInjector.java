/*
 * Injects FavoritesPageFragment the same way the container fragment is injected. The bindings
 * provider is assigned as is, leaving creation of the bindings to the fragment, and the
 * coordinator is resolved once during injection.
 */
package com.alnetor.library.ui.favorites.page;

import com.alnetor.library.ui.container.LibraryCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesPageFragment_MembersInjector implements MembersInjector<FavoritesPageFragment> {
  private final Provider<FavoritesPageBindings> bindingsProvider;

  private final Provider<LibraryCoordinator> coordinatorProvider;

  public FavoritesPageFragment_MembersInjector(Provider<FavoritesPageBindings> bindingsProvider,
      Provider<LibraryCoordinator> coordinatorProvider) {
    this.bindingsProvider = bindingsProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<FavoritesPageFragment> create(
      Provider<FavoritesPageBindings> bindingsProvider,
      Provider<LibraryCoordinator> coordinatorProvider) {
    return new FavoritesPageFragment_MembersInjector(bindingsProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(FavoritesPageFragment instance) {
    // Passing the provider rather than its value keeps injection cheap, and each get() from the
    // fragment follows that provider's caching.
    injectBindingsProvider(instance, bindingsProvider);
    // The coordinator is fetched now and stored as a plain reference.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectBindingsProvider(FavoritesPageFragment instance,
      Provider<FavoritesPageBindings> bindingsProvider) {
    instance.bindingsProvider = bindingsProvider;
  }

  public static void injectCoordinator(FavoritesPageFragment instance,
      LibraryCoordinator coordinator) {
    // Writes the field directly, which requires the field to be non-private and the fragment to be
    // in this package.
    instance.coordinator = coordinator;
  }
}
