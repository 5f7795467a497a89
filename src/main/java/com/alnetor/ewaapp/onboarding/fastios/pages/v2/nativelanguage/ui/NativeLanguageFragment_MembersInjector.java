/*
 * Fills NativeLanguageFragment's bindingsProvider field with a provider rather than a resolved
 * NativeLanguageBindings, so the fragment decides when, and how often, its bindings are built.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.nativelanguage.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NativeLanguageFragment_MembersInjector implements MembersInjector<NativeLanguageFragment> {
  private final Provider<NativeLanguageBindings> bindingsProvider;

  public NativeLanguageFragment_MembersInjector(
      Provider<NativeLanguageBindings> bindingsProvider) {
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
    // Writes the field directly, so bindingsProvider on the fragment must stay visible within this
    // package; nothing is resolved here.
    instance.bindingsProvider = bindingsProvider;
  }
}
