/*
 * Supplies an AuthControllerUi by handing the AuthControllerImpl from its provider to
 * MainSettingsModule.provideAuthControllerUi and rejecting a null result.
 */
package com.alnetor.ewaapp.settings.di;

import com.alnetor.ewaapp.auth.AuthControllerImpl;
import com.alnetor.ewaapp.auth.AuthControllerUi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainSettingsModule_ProvideAuthControllerUiFactory implements Factory<AuthControllerUi> {
  private final Provider<AuthControllerImpl> authControllerImplProvider;

  public MainSettingsModule_ProvideAuthControllerUiFactory(
      Provider<AuthControllerImpl> authControllerImplProvider) {
    this.authControllerImplProvider = authControllerImplProvider;
  }

  @Override
  public AuthControllerUi get() {
    // The provider is resolved on every call. Through the component's DoubleCheck, this UI shares
    // its AuthControllerImpl with the AuthController factory.
    return provideAuthControllerUi(authControllerImplProvider.get());
  }

  public static MainSettingsModule_ProvideAuthControllerUiFactory create(
      Provider<AuthControllerImpl> authControllerImplProvider) {
    return new MainSettingsModule_ProvideAuthControllerUiFactory(authControllerImplProvider);
  }

  public static AuthControllerUi provideAuthControllerUi(AuthControllerImpl authControllerImpl) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(MainSettingsModule.provideAuthControllerUi(authControllerImpl));
  }
}
