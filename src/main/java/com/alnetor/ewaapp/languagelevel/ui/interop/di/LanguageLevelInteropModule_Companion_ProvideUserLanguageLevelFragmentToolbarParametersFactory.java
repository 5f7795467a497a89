/*
 * Supplies toolbar parameters for the user-language-level fragment from a Companion method that
 * takes no arguments. create() hands out one shared factory instance, and get() calls the module
 * method again each time.
 */
package com.alnetor.ewaapp.languagelevel.ui.interop.di;

import com.alnetor.ewaapp.languagelevel.ui.components.ToolbarImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageLevelInteropModule_Companion_ProvideUserLanguageLevelFragmentToolbarParametersFactory implements Factory<ToolbarImpl.Parameters> {
  @Override
  public ToolbarImpl.Parameters get() {
    return provideUserLanguageLevelFragmentToolbarParameters();
  }

  public static LanguageLevelInteropModule_Companion_ProvideUserLanguageLevelFragmentToolbarParametersFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static ToolbarImpl.Parameters provideUserLanguageLevelFragmentToolbarParameters() {
    return Preconditions.checkNotNullFromProvides(LanguageLevelInteropModule.Companion.provideUserLanguageLevelFragmentToolbarParameters());
  }

  /**
   * The JVM initializes the holder class on first access from create(). This gives a single
   * instance that is built lazily and thread-safely without locking.
   */
  private static final class InstanceHolder {
    private static final LanguageLevelInteropModule_Companion_ProvideUserLanguageLevelFragmentToolbarParametersFactory INSTANCE = new LanguageLevelInteropModule_Companion_ProvideUserLanguageLevelFragmentToolbarParametersFactory();
  }
}
