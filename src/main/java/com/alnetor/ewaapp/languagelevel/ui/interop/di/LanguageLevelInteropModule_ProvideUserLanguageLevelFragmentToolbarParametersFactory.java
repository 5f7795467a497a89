/*
 * Supplies the toolbar parameters for the user-language-level screen through a Dagger Factory that
 * needs no inputs. The factory holds no state, so create() returns one shared instance. get()
 * calls the module method again on every call and fails with a NullPointerException if the method
 * returns null.
 */
package com.alnetor.ewaapp.languagelevel.ui.interop.di;

import com.alnetor.ewaapp.languagelevel.ui.components.ToolbarImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageLevelInteropModule_ProvideUserLanguageLevelFragmentToolbarParametersFactory implements Factory<ToolbarImpl.Parameters> {
  @Override
  public ToolbarImpl.Parameters get() {
    return provideUserLanguageLevelFragmentToolbarParameters();
  }

  public static LanguageLevelInteropModule_ProvideUserLanguageLevelFragmentToolbarParametersFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static ToolbarImpl.Parameters provideUserLanguageLevelFragmentToolbarParameters() {
    return Preconditions.checkNotNullFromProvides(LanguageLevelInteropModule.provideUserLanguageLevelFragmentToolbarParameters());
  }

  /**
   * The single instance is built when InstanceHolder is first touched, on the first create() call.
   * JVM class initialization ensures only one instance exists even with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final LanguageLevelInteropModule_ProvideUserLanguageLevelFragmentToolbarParametersFactory INSTANCE = new LanguageLevelInteropModule_ProvideUserLanguageLevelFragmentToolbarParametersFactory();
  }
}
