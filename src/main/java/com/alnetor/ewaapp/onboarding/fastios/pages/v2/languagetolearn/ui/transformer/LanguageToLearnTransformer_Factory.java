/*
 * Builds LanguageToLearnTransformer objects for Dagger. The factory holds a provider of
 * L10nResourcesProvider, and each get pulls a value from that provider and passes it to the
 * transformer constructor.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.languagetolearn.ui.transformer;

import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageToLearnTransformer_Factory implements Factory<LanguageToLearnTransformer> {
  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  public LanguageToLearnTransformer_Factory(
      Provider<L10nResourcesProvider> l10nResourcesProvider) {
    this.l10nResourcesProvider = l10nResourcesProvider;
  }

  @Override
  public LanguageToLearnTransformer get() {
    // Nothing is cached here, so each call builds a new transformer and asks the provider again.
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
