/*
 * Wraps the module's provideAuthController method as a Dagger Factory. get pulls an
 * AuthControllerImpl from the supplied provider and passes it to the module, so whether the impl
 * is shared depends on that provider. The component passes it a cached one.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.welcome.di;

import com.alnetor.ewaapp.auth.AuthController;
import com.alnetor.ewaapp.auth.AuthControllerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingWelcomeModule_ProvideAuthControllerFactory implements Factory<AuthController> {
  private final OnboardingWelcomeModule module;

  private final Provider<AuthControllerImpl> authControllerImplProvider;

  public OnboardingWelcomeModule_ProvideAuthControllerFactory(OnboardingWelcomeModule module,
      Provider<AuthControllerImpl> authControllerImplProvider) {
    this.module = module;
    this.authControllerImplProvider = authControllerImplProvider;
  }

  @Override
  public AuthController get() {
    // Each call asks the impl provider again, and this factory keeps no result of its own.
    return provideAuthController(module, authControllerImplProvider.get());
  }

  public static OnboardingWelcomeModule_ProvideAuthControllerFactory create(
      OnboardingWelcomeModule module, Provider<AuthControllerImpl> authControllerImplProvider) {
    return new OnboardingWelcomeModule_ProvideAuthControllerFactory(module, authControllerImplProvider);
  }

  public static AuthController provideAuthController(OnboardingWelcomeModule instance,
      AuthControllerImpl authControllerImpl) {
    // A null from the module throws NullPointerException here instead of being handed to the
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthController(authControllerImpl));
  }
}
