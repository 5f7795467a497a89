/*
 * Creates LanguageToLearnTransformer objects for Dagger, giving each one the L10nResourcesProvider
 * taken from the injected provider; the class holds no other state.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.languagetolearn.ui.transformer;

import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class LanguageToLearnTransformer_Factory implements Factory<LanguageToLearnTransformer> {
  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  public LanguageToLearnTransformer_Factory(
      Provider<L10nResourcesProvider> l10nResourcesProvider) {
    this.l10nResourcesProvider = l10nResourcesProvider;
  }

  // Builds a new transformer on every call and asks the provider for an L10nResourcesProvider each
  // time, so any single-instance caching has to come from a wrapper such as DoubleCheck.
  @Override
  public LanguageToLearnTransformer get() {
    return newInstance(l10nResourcesProvider.get());
  }

  public static LanguageToLearnTransformer_Factory create(
      Provider<L10nResourcesProvider> l10nResourcesProvider) {
    return new LanguageToLearnTransformer_Factory(l10nResourcesProvider);
  }

  public static LanguageToLearnTransformer newInstance(L10nResourcesProvider l10nResourcesProvider) {
    return new LanguageToLearnTransformer(l10nResourcesProvider);
  }
}
