/*
 * Fills the bindingsProvider and coordinator fields of a SearchPageFragment, the same way the
 * search container's injector does. The bindings provider is stored unresolved, so the fragment
 * builds bindings when it calls get(), while the coordinator is resolved once during
 * injectMembers.
 */
package com.alnetor.library.ui.search.page;

import com.alnetor.library.ui.container.LibraryCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPageFragment_MembersInjector implements MembersInjector<SearchPageFragment> {
  private final Provider<SearchPageBindings> bindingsProvider;

  private final Provider<LibraryCoordinator> coordinatorProvider;

  public SearchPageFragment_MembersInjector(Provider<SearchPageBindings> bindingsProvider,
      Provider<LibraryCoordinator> coordinatorProvider) {
    this.bindingsProvider = bindingsProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<SearchPageFragment> create(
      Provider<SearchPageBindings> bindingsProvider,
      Provider<LibraryCoordinator> coordinatorProvider) {
    return new SearchPageFragment_MembersInjector(bindingsProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(SearchPageFragment instance) {
    // Passing the provider instead of a value means each get() in the fragment may produce new
    // SearchPageBindings unless the provider caches them.
    injectBindingsProvider(instance, bindingsProvider);
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectBindingsProvider(SearchPageFragment instance,
      Provider<SearchPageBindings> bindingsProvider) {
    instance.bindingsProvider = bindingsProvider;
  }

  public static void injectCoordinator(SearchPageFragment instance,
      LibraryCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
