/*
 * Supplies an AuthController by taking an AuthControllerImpl from its provider, passing it to
 * MainSettingsModule.provideAuthController and rejecting a null result.
 */
package com.alnetor.ewaapp.settings.di;

import com.alnetor.ewaapp.auth.AuthController;
import com.alnetor.ewaapp.auth.AuthControllerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainSettingsModule_ProvideAuthControllerFactory implements Factory<AuthController> {
  private final Provider<AuthControllerImpl> authControllerImplProvider;

  public MainSettingsModule_ProvideAuthControllerFactory(
      Provider<AuthControllerImpl> authControllerImplProvider) {
    this.authControllerImplProvider = authControllerImplProvider;
  }

  @Override
  public AuthController get() {
    // Asks the provider on every call; in DaggerMainSettingsComponent that provider is a
    // DoubleCheck, so the same AuthControllerImpl comes back each time.
    return provideAuthController(authControllerImplProvider.get());
  }

  public static MainSettingsModule_ProvideAuthControllerFactory create(
      Provider<AuthControllerImpl> authControllerImplProvider) {
    return new MainSettingsModule_ProvideAuthControllerFactory(authControllerImplProvider);
  }

  /**
   * Static, so it can run without a factory instance. checkNotNullFromProvides throws a
   * NullPointerException if the module method returns null.
   */
  public static AuthController provideAuthController(AuthControllerImpl authControllerImpl) {
    return Preconditions.checkNotNullFromProvides(MainSettingsModule.provideAuthController(authControllerImpl));
  }
}
