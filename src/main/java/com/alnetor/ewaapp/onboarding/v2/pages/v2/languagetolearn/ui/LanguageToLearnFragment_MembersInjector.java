/*
 * Puts a provider of LanguageToLearnBindings into the fragment's bindingsProvider field. The
 * provider is assigned, not called, so the bindings are built only when the fragment first asks
 * for them.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageToLearnFragment_MembersInjector implements MembersInjector<LanguageToLearnFragment> {
  private final Provider<LanguageToLearnBindings> bindingsProvider;

  public LanguageToLearnFragment_MembersInjector(
      Provider<LanguageToLearnBindings> bindingsProvider) {
    this.bindingsProvider = bindingsProvider;
  }

  public static MembersInjector<LanguageToLearnFragment> create(
      Provider<LanguageToLearnBindings> bindingsProvider) {
    return new LanguageToLearnFragment_MembersInjector(bindingsProvider);
  }

  @Override
  public void injectMembers(LanguageToLearnFragment instance) {
    injectBindingsProvider(instance, bindingsProvider);
  }

  public static void injectBindingsProvider(LanguageToLearnFragment instance,
      Provider<LanguageToLearnBindings> bindingsProvider) {
    // Direct field assignment, so the field must be visible from this package; a second injection
    // replaces the earlier provider.
    instance.bindingsProvider = bindingsProvider;
  }
}
