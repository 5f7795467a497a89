/*
 * Injects a RateDialogFragment by writing a provider of RateDialogBindings into its
 * bindingsProvider field. injectMembers delegates to the static injectBindingsProvider, which a
 * component can also call directly.
 */
package com.alnetor.ewaapp.rate.newdialog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RateDialogFragment_MembersInjector implements MembersInjector<RateDialogFragment> {
  private final Provider<RateDialogBindings> bindingsProvider;

  public RateDialogFragment_MembersInjector(Provider<RateDialogBindings> bindingsProvider) {
    this.bindingsProvider = bindingsProvider;
  }

  public static MembersInjector<RateDialogFragment> create(
      Provider<RateDialogBindings> bindingsProvider) {
    return new RateDialogFragment_MembersInjector(bindingsProvider);
  }

  @Override
  public void injectMembers(RateDialogFragment instance) {
    injectBindingsProvider(instance, bindingsProvider);
  }

  public static void injectBindingsProvider(RateDialogFragment instance,
      Provider<RateDialogBindings> bindingsProvider) {
    // The provider itself is stored, not a bindings object, so no bindings are built at injection
    // time; the fragment decides when to call get.
    instance.bindingsProvider = bindingsProvider;
  }
}
