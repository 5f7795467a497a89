/*
 * Writes the two injected fields of SimpleSearchFragment. The bindings field receives the provider
 * itself, so the fragment decides when and how often to ask for bindings. The coordinator is
 * resolved once, at injection time.
 */
package com.alnetor.library.ui.simplesearch;

import com.alnetor.library.ui.container.LibraryCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SimpleSearchFragment_MembersInjector implements MembersInjector<SimpleSearchFragment> {
  private final Provider<SimpleSearchBindings> bindingsProvider;

  private final Provider<LibraryCoordinator> coordinatorProvider;

  public SimpleSearchFragment_MembersInjector(Provider<SimpleSearchBindings> bindingsProvider,
      Provider<LibraryCoordinator> coordinatorProvider) {
    this.bindingsProvider = bindingsProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<SimpleSearchFragment> create(
      Provider<SimpleSearchBindings> bindingsProvider,
      Provider<LibraryCoordinator> coordinatorProvider) {
    return new SimpleSearchFragment_MembersInjector(bindingsProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(SimpleSearchFragment instance) {
    injectBindingsProvider(instance, bindingsProvider);
    // The coordinator provider is read here, so a failure to obtain a coordinator surfaces during
    // injection rather than later inside the fragment.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  // These helpers assign the fields directly, so those fields cannot be private in
  // SimpleSearchFragment. Being static, they let the component inject without creating an injector
  // instance.
  public static void injectBindingsProvider(SimpleSearchFragment instance,
      Provider<SimpleSearchBindings> bindingsProvider) {
    instance.bindingsProvider = bindingsProvider;
  }

  public static void injectCoordinator(SimpleSearchFragment instance,
      LibraryCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
