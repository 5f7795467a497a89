/*
 * Fills the bindingsProvider and coordinator fields of a SearchContainerFragment. The bindings
 * provider is stored unresolved, so the fragment decides when and how often to obtain bindings,
 * while the coordinator is resolved once at injection time. The static inject methods assign the
 * fields directly, so those fields must stay visible within this package.
 */
package com.alnetor.library.ui.search.container;

import com.alnetor.library.ui.container.LibraryCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchContainerFragment_MembersInjector implements MembersInjector<SearchContainerFragment> {
  private final Provider<SearchContainerBindings> bindingsProvider;

  private final Provider<LibraryCoordinator> coordinatorProvider;

  public SearchContainerFragment_MembersInjector(
      Provider<SearchContainerBindings> bindingsProvider,
      Provider<LibraryCoordinator> coordinatorProvider) {
    this.bindingsProvider = bindingsProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<SearchContainerFragment> create(
      Provider<SearchContainerBindings> bindingsProvider,
      Provider<LibraryCoordinator> coordinatorProvider) {
    return new SearchContainerFragment_MembersInjector(bindingsProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(SearchContainerFragment instance) {
    injectBindingsProvider(instance, bindingsProvider);
    // The coordinator is fetched here, so a later change in what the provider returns does not
    // reach an already injected fragment.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectBindingsProvider(SearchContainerFragment instance,
      Provider<SearchContainerBindings> bindingsProvider) {
    instance.bindingsProvider = bindingsProvider;
  }

  public static void injectCoordinator(SearchContainerFragment instance,
      LibraryCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
