/*
 * Turns ToolbarImpl.Parameters into a Toolbar by delegating to WelcomeModule.provideToolbar. get
 * pulls the parameters from its provider on each call and passes them to the static
 * provideToolbar. That method rejects a null module result with an exception instead of handing
 * null to the injected fragment.
 */
package com.alnetor.ewaapp.languagelevel.ui.welcome.di;

import com.alnetor.ewaapp.languagelevel.ui.components.Toolbar;
import com.alnetor.ewaapp.languagelevel.ui.components.ToolbarImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WelcomeModule_ProvideToolbarFactory implements Factory<Toolbar<?>> {
  private final Provider<ToolbarImpl.Parameters> parametersProvider;

  public WelcomeModule_ProvideToolbarFactory(
      Provider<ToolbarImpl.Parameters> parametersProvider) {
    this.parametersProvider = parametersProvider;
  }

  @Override
  public Toolbar<?> get() {
    // No caching happens here; DaggerWelcomeComponent wraps this factory in DoubleCheck to keep a
    // single instance.
    return provideToolbar(parametersProvider.get());
  }

  public static WelcomeModule_ProvideToolbarFactory create(
      Provider<ToolbarImpl.Parameters> parametersProvider) {
    return new WelcomeModule_ProvideToolbarFactory(parametersProvider);
  }

  public static Toolbar<?> provideToolbar(ToolbarImpl.Parameters parameters) {
    return Preconditions.checkNotNullFromProvides(WelcomeModule.provideToolbar(parameters));
  }
}
