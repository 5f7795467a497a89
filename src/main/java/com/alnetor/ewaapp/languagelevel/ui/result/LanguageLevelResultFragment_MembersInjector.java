/*
 * Hands a LanguageLevelResultFragment its bindingsProvider field by assigning the Provider itself
 * rather than a bindings instance, so the fragment obtains the bindings only when it calls get.
 */
package com.alnetor.ewaapp.languagelevel.ui.result;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LanguageLevelResultFragment_MembersInjector implements MembersInjector<LanguageLevelResultFragment> {
  private final Provider<LanguageLevelResultBindings> bindingsProvider;

  public LanguageLevelResultFragment_MembersInjector(
      Provider<LanguageLevelResultBindings> bindingsProvider) {
    this.bindingsProvider = bindingsProvider;
  }

  public static MembersInjector<LanguageLevelResultFragment> create(
      Provider<LanguageLevelResultBindings> bindingsProvider) {
    return new LanguageLevelResultFragment_MembersInjector(bindingsProvider);
  }

  @Override
  public void injectMembers(LanguageLevelResultFragment instance) {
    injectBindingsProvider(instance, bindingsProvider);
  }

  @InjectedFieldSignature("com.alnetor.ewaapp.languagelevel.ui.result.LanguageLevelResultFragment.bindingsProvider")
  public static void injectBindingsProvider(LanguageLevelResultFragment instance,
      Provider<LanguageLevelResultBindings> bindingsProvider) {
    // Writes straight to the field, so that field must stay visible within this package; the
    // static form lets the component inject without building an injector object.
    instance.bindingsProvider = bindingsProvider;
  }
}
