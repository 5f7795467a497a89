/*
 * Supplies toolbar parameters for the welcome fragment from two inputs: the extras Bundle and a
 * LanguageLevelTestProvider. get() resolves both providers on every call and forwards them to the
 * Companion method, so results can differ between calls unless a caller caches them.
 */
package com.alnetor.ewaapp.languagelevel.ui.interop.di;

import android.os.Bundle;

import com.alnetor.ewaapp.languagelevel.domain.provider.LanguageLevelTestProvider;
import com.alnetor.ewaapp.languagelevel.ui.components.ToolbarImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageLevelInteropModule_Companion_ProvideWelcomeFragmentToolbarParametersFactory implements Factory<ToolbarImpl.Parameters> {
  private final Provider<Bundle> extraProvider;

  private final Provider<LanguageLevelTestProvider> languageLevelTestProvider;

  public LanguageLevelInteropModule_Companion_ProvideWelcomeFragmentToolbarParametersFactory(
      Provider<Bundle> extraProvider, Provider<LanguageLevelTestProvider> languageLevelTestProvider) {
    this.extraProvider = extraProvider;
    this.languageLevelTestProvider = languageLevelTestProvider;
  }

  @Override
  public ToolbarImpl.Parameters get() {
    // Arguments are evaluated left to right, so the Bundle is fetched before the test provider.
    // Both are read again on each call.
    return provideWelcomeFragmentToolbarParameters(extraProvider.get(), languageLevelTestProvider.get());
  }

  public static LanguageLevelInteropModule_Companion_ProvideWelcomeFragmentToolbarParametersFactory create(
      Provider<Bundle> extraProvider, Provider<LanguageLevelTestProvider> languageLevelTestProvider) {
    return new LanguageLevelInteropModule_Companion_ProvideWelcomeFragmentToolbarParametersFactory(extraProvider, languageLevelTestProvider);
  }

  /**
   * Callers that already hold both values can use this static method without providers. A null
   * result from the module method throws NullPointerException.
   */
  public static ToolbarImpl.Parameters provideWelcomeFragmentToolbarParameters(Bundle extra,
      LanguageLevelTestProvider languageLevelTestProvider) {
    return Preconditions.checkNotNullFromProvides(LanguageLevelInteropModule.Companion.provideWelcomeFragmentToolbarParameters(extra, languageLevelTestProvider));
  }
}
