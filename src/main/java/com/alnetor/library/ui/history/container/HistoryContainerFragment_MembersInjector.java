/*
 * Fills the injectable fields of a HistoryContainerFragment: a provider of
 * HistoryContainerBindings and a LibraryCoordinator. injectMembers calls the two static setters,
 * which can also be called directly by code that already holds the provider or coordinator.
 */
package com.alnetor.library.ui.history.container;

import com.alnetor.library.ui.container.LibraryCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryContainerFragment_MembersInjector implements MembersInjector<HistoryContainerFragment> {
  private final Provider<HistoryContainerBindings> bindingsProvider;

  private final Provider<LibraryCoordinator> coordinatorProvider;

  public HistoryContainerFragment_MembersInjector(Provider<HistoryContainerBindings> bindingsProvider,
      Provider<LibraryCoordinator> coordinatorProvider) {
    this.bindingsProvider = bindingsProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<HistoryContainerFragment> create(
      Provider<HistoryContainerBindings> bindingsProvider,
      Provider<LibraryCoordinator> coordinatorProvider) {
    return new HistoryContainerFragment_MembersInjector(bindingsProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(HistoryContainerFragment instance) {
    // The bindings provider is stored as is, leaving it to the fragment when
    // HistoryContainerBindings is resolved and how often.
    injectBindingsProvider(instance, bindingsProvider);
    // The coordinator is resolved immediately, so its provider must be ready by the time the
    // fragment is injected.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectBindingsProvider(HistoryContainerFragment instance,
      Provider<HistoryContainerBindings> bindingsProvider) {
    instance.bindingsProvider = bindingsProvider;
  }

  public static void injectCoordinator(HistoryContainerFragment instance,
      LibraryCoordinator coordinator) {
    // Assigns the field directly; the fragment's field must be accessible from this package.
    instance.coordinator = coordinator;
  }
}
