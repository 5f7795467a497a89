/*
 * Supplies UserLanguageLevelTransformer instances to Dagger. Each one is built from an
 * L10nResourcesProvider taken from the held provider when get is called. Nothing is cached here,
 * so every get constructs a new transformer, and any scoping has to come from whatever wraps this
 * factory.
 */
package com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.transformer;

import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserLanguageLevelTransformer_Factory implements Factory<UserLanguageLevelTransformer> {
  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  public UserLanguageLevelTransformer_Factory(
      Provider<L10nResourcesProvider> l10nResourcesProvider) {
    this.l10nResourcesProvider = l10nResourcesProvider;
  }

  @Override
  public UserLanguageLevelTransformer get() {
    // The provider is queried on every call, so the transformer receives whatever
    // L10nResourcesProvider the provider returns at that moment.
    return newInstance(l10nResourcesProvider.get());
  }

  public static UserLanguageLevelTransformer_Factory create(
      Provider<L10nResourcesProvider> l10nResourcesProvider) {
    return new UserLanguageLevelTransformer_Factory(l10nResourcesProvider);
  }

  public static UserLanguageLevelTransformer newInstance(
      L10nResourcesProvider l10nResourcesProvider) {
    return new UserLanguageLevelTransformer(l10nResourcesProvider);
  }
}
