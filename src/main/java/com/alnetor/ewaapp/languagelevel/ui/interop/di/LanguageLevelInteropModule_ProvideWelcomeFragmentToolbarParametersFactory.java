/*
 * Builds the welcome screen's toolbar parameters from two inputs, a Bundle of extras and a
 * LanguageLevelTestProvider, through a Dagger Factory. Each get() asks both providers for a value,
 * the Bundle first, then passes them to LanguageLevelInteropModule. A null result from the module
 * fails with a NullPointerException instead of reaching the caller.
 */
package com.alnetor.ewaapp.languagelevel.ui.interop.di;

import android.os.Bundle;

import com.alnetor.ewaapp.languagelevel.domain.provider.LanguageLevelTestProvider;
import com.alnetor.ewaapp.languagelevel.ui.components.ToolbarImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageLevelInteropModule_ProvideWelcomeFragmentToolbarParametersFactory implements Factory<ToolbarImpl.Parameters> {
  /**
   * Source of the Bundle handed to the module as extra; it is read again on every get().
   */
  private final Provider<Bundle> extraProvider;

  private final Provider<LanguageLevelTestProvider> languageLevelTestProvider;

  public LanguageLevelInteropModule_ProvideWelcomeFragmentToolbarParametersFactory(
      Provider<Bundle> extraProvider,
      Provider<LanguageLevelTestProvider> languageLevelTestProvider) {
    this.extraProvider = extraProvider;
    this.languageLevelTestProvider = languageLevelTestProvider;
  }

  @Override
  public ToolbarImpl.Parameters get() {
    return provideWelcomeFragmentToolbarParameters(extraProvider.get(), languageLevelTestProvider.get());
  }

  public static LanguageLevelInteropModule_ProvideWelcomeFragmentToolbarParametersFactory create(
      Provider<Bundle> extraProvider,
      Provider<LanguageLevelTestProvider> languageLevelTestProvider) {
    return new LanguageLevelInteropModule_ProvideWelcomeFragmentToolbarParametersFactory(extraProvider, languageLevelTestProvider);
  }

  /**
   * Static entry point for callers that already hold both values, skipping the providers. Argument
   * order matches the module method: extra, then test provider.
   */
  public static ToolbarImpl.Parameters provideWelcomeFragmentToolbarParameters(Bundle extra,
      LanguageLevelTestProvider languageLevelTestProvider) {
    return Preconditions.checkNotNullFromProvides(LanguageLevelInteropModule.provideWelcomeFragmentToolbarParameters(extra, languageLevelTestProvider));
  }
}
