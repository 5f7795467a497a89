/*
 * Fills the injectable fields of a FiltersFragment: its bindingsProvider field and its coordinator
 * field. injectMembers delegates to the two static setters, which the filters component also calls
 * directly with its own providers and values.
 */
package com.alnetor.library.ui.filters;

import com.alnetor.library.ui.container.LibraryCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FiltersFragment_MembersInjector implements MembersInjector<FiltersFragment> {
  private final Provider<FiltersBindings> bindingsProvider;

  private final Provider<LibraryCoordinator> coordinatorProvider;

  public FiltersFragment_MembersInjector(Provider<FiltersBindings> bindingsProvider,
      Provider<LibraryCoordinator> coordinatorProvider) {
    this.bindingsProvider = bindingsProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<FiltersFragment> create(
      Provider<FiltersBindings> bindingsProvider,
      Provider<LibraryCoordinator> coordinatorProvider) {
    return new FiltersFragment_MembersInjector(bindingsProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(FiltersFragment instance) {
    // The provider itself is stored rather than a FiltersBindings value, so the fragment chooses
    // when to resolve it; the coordinator, by contrast, is resolved once, here, at injection time.
    injectBindingsProvider(instance, bindingsProvider);
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectBindingsProvider(FiltersFragment instance,
      Provider<FiltersBindings> bindingsProvider) {
    // Writes the field directly, so the fragment's field must not be private.
    instance.bindingsProvider = bindingsProvider;
  }

  public static void injectCoordinator(FiltersFragment instance, LibraryCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
