/*
 * Produces the Toolbar by passing parameters from its provider to
 * UserLanguageLevelModule.provideToolbar. It does no caching of its own; the component's
 * DoubleCheck wrapper is what limits construction to once.
 */
package com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.di;

import com.alnetor.ewaapp.languagelevel.ui.components.Toolbar;
import com.alnetor.ewaapp.languagelevel.ui.components.ToolbarImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserLanguageLevelModule_ProvideToolbarFactory implements Factory<Toolbar<?>> {
  private final Provider<ToolbarImpl.Parameters> parametersProvider;

  public UserLanguageLevelModule_ProvideToolbarFactory(
      Provider<ToolbarImpl.Parameters> parametersProvider) {
    this.parametersProvider = parametersProvider;
  }

  @Override
  public Toolbar<?> get() {
    // Parameters are fetched afresh on each call, so without the outer DoubleCheck the
    // dependencies method would run on every get().
    return provideToolbar(parametersProvider.get());
  }

  public static UserLanguageLevelModule_ProvideToolbarFactory create(
      Provider<ToolbarImpl.Parameters> parametersProvider) {
    return new UserLanguageLevelModule_ProvideToolbarFactory(parametersProvider);
  }

  public static Toolbar<?> provideToolbar(ToolbarImpl.Parameters parameters) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(UserLanguageLevelModule.provideToolbar(parameters));
  }
}
