/*
 * Supplies AuthController for Dagger by asking OnboardingWelcomeModule to expose an
 * AuthControllerImpl as the controller type. get() fetches the impl from the given provider and
 * passes it, together with the module, to provideAuthController. In the component the impl
 * provider is memoized, so the controller is built over the shared impl.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.welcome.di;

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
    return provideAuthController(module, authControllerImplProvider.get());
  }

  public static OnboardingWelcomeModule_ProvideAuthControllerFactory create(
      OnboardingWelcomeModule module, Provider<AuthControllerImpl> authControllerImplProvider) {
    return new OnboardingWelcomeModule_ProvideAuthControllerFactory(module, authControllerImplProvider);
  }

  public static AuthController provideAuthController(OnboardingWelcomeModule instance,
      AuthControllerImpl authControllerImpl) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthController(authControllerImpl));
  }
}
