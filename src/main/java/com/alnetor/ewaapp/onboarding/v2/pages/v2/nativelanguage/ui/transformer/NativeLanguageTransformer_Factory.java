/*
 * Builds NativeLanguageTransformer for Dagger, handing it the L10nResourcesProvider that its
 * provider returns.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.nativelanguage.ui.transformer;

import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeLanguageTransformer_Factory implements Factory<NativeLanguageTransformer> {
  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  public NativeLanguageTransformer_Factory(Provider<L10nResourcesProvider> l10nResourcesProvider) {
    this.l10nResourcesProvider = l10nResourcesProvider;
  }

  @Override
  public NativeLanguageTransformer get() {
    // A new transformer is made on every get, using the resources provider current at that call.
    return newInstance(l10nResourcesProvider.get());
  }

  public static NativeLanguageTransformer_Factory create(
      Provider<L10nResourcesProvider> l10nResourcesProvider) {
    return new NativeLanguageTransformer_Factory(l10nResourcesProvider);
  }

  /**
   * Callers that already hold a resources provider can build the transformer here without a
   * factory.
   */
  public static NativeLanguageTransformer newInstance(L10nResourcesProvider l10nResourcesProvider) {
    return new NativeLanguageTransformer(l10nResourcesProvider);
  }
}
