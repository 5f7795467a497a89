/*
 * Fills the two injectable fields of a CollectionFragment: injectMembers stores the
 * CollectionBindings provider itself and the coordinator instance taken from its provider. The
 * static inject methods each perform a single field write, and DaggerCollectionComponent calls
 * them directly without creating an instance of this class.
 */
package com.alnetor.library.ui.collection;

import com.alnetor.library.ui.container.LibraryCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionFragment_MembersInjector implements MembersInjector<CollectionFragment> {
  private final Provider<CollectionBindings> bindingsProvider;

  private final Provider<LibraryCoordinator> coordinatorProvider;

  public CollectionFragment_MembersInjector(Provider<CollectionBindings> bindingsProvider,
      Provider<LibraryCoordinator> coordinatorProvider) {
    this.bindingsProvider = bindingsProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<CollectionFragment> create(
      Provider<CollectionBindings> bindingsProvider,
      Provider<LibraryCoordinator> coordinatorProvider) {
    return new CollectionFragment_MembersInjector(bindingsProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(CollectionFragment instance) {
    // The provider is stored, not a bindings object, so the fragment decides when to call get()
    // and have the bindings built or fetched.
    injectBindingsProvider(instance, bindingsProvider);
    // The coordinator, by contrast, is resolved right away, once per injection.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectBindingsProvider(CollectionFragment instance,
      Provider<CollectionBindings> bindingsProvider) {
    instance.bindingsProvider = bindingsProvider;
  }

  public static void injectCoordinator(CollectionFragment instance,
      LibraryCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
