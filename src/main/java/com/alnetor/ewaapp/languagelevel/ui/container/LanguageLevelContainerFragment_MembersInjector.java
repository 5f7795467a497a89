/*
 * Injects a LanguageLevelContainerFragment's fields by assigning them directly. The fragment
 * factory is resolved straight away, while the bindings field receives the provider itself, so the
 * fragment decides when, and how often, bindings objects are created.
 */
package com.alnetor.ewaapp.languagelevel.ui.container;

import com.alnetor.arch.base.DefaultFragmentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageLevelContainerFragment_MembersInjector implements MembersInjector<LanguageLevelContainerFragment> {
  /**
   * Resolved once for each injectMembers call, and the result is stored on the fragment.
   */
  private final Provider<DefaultFragmentFactory> fragmentFactoryProvider;

  /**
   * Passed to the fragment without being resolved, so no bindings exist until the fragment calls
   * get.
   */
  private final Provider<LanguageLevelContainerBindings> bindingsProvider;

  public LanguageLevelContainerFragment_MembersInjector(
      Provider<DefaultFragmentFactory> fragmentFactoryProvider,
      Provider<LanguageLevelContainerBindings> bindingsProvider) {
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.bindingsProvider = bindingsProvider;
  }

  public static MembersInjector<LanguageLevelContainerFragment> create(
      Provider<DefaultFragmentFactory> fragmentFactoryProvider,
      Provider<LanguageLevelContainerBindings> bindingsProvider) {
    return new LanguageLevelContainerFragment_MembersInjector(fragmentFactoryProvider, bindingsProvider);
  }

  @Override
  public void injectMembers(LanguageLevelContainerFragment instance) {
    // Resolves the fragment factory here, then hands over the bindings provider unresolved.
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    injectBindingsProvider(instance, bindingsProvider);
  }

  /**
   * Writes straight into the field, so the field must stay visible to this package and must not be
   * private.
   */
  public static void injectFragmentFactory(LanguageLevelContainerFragment instance,
      DefaultFragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  /**
   * Stores the provider itself. Each get the fragment later makes may produce a new bindings
   * object, depending on the provider's scope.
   */
  public static void injectBindingsProvider(LanguageLevelContainerFragment instance,
      Provider<LanguageLevelContainerBindings> bindingsProvider) {
    instance.bindingsProvider = bindingsProvider;
  }
}
