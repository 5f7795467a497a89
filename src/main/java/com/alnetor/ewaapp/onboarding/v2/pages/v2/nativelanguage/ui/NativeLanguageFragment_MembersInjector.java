/*
 * Injects NativeLanguageFragment with a Provider of NativeLanguageBindings rather than a ready
 * instance. The fragment decides when bindings are built and can ask for them more than once.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NativeLanguageFragment_MembersInjector implements MembersInjector<NativeLanguageFragment> {
  private final Provider<NativeLanguageBindings> bindingsProvider;

  public NativeLanguageFragment_MembersInjector(Provider<NativeLanguageBindings> bindingsProvider) {
    this.bindingsProvider = bindingsProvider;
  }

  public static MembersInjector<NativeLanguageFragment> create(
      Provider<NativeLanguageBindings> bindingsProvider) {
    return new NativeLanguageFragment_MembersInjector(bindingsProvider);
  }

  @Override
  public void injectMembers(NativeLanguageFragment instance) {
    injectBindingsProvider(instance, bindingsProvider);
  }

  public static void injectBindingsProvider(NativeLanguageFragment instance,
      Provider<NativeLanguageBindings> bindingsProvider) {
    // Assigns the provider itself without calling get(), so no bindings exist yet when injection
    // returns.
    instance.bindingsProvider = bindingsProvider;
  }
}
