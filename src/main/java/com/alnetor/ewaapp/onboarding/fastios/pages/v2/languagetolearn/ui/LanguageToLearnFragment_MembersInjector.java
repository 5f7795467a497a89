/*
 * Sets the bindings provider on a LanguageToLearnFragment, either through an injector instance
 * built by create or through the static injectBindingsProvider that the component calls directly.
 * The value assigned is the provider itself, so the fragment builds or fetches its bindings only
 * when it calls get.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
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
    // Direct field write, so the fragment's bindingsProvider must be reachable from this package;
    // any earlier value is replaced.
    instance.bindingsProvider = bindingsProvider;
  }
}
