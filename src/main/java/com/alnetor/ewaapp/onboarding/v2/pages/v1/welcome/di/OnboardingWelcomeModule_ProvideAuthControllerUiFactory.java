/*
 * Supplies the AuthControllerUi binding for the onboarding welcome page. The module turns an
 * AuthControllerImpl into it. get() resolves the implementation from its provider at call time and
 * passes it to the static provideAuthControllerUi, which calls the module and rejects a null
 * result.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.welcome.di;

import com.alnetor.ewaapp.auth.AuthControllerImpl;
import com.alnetor.ewaapp.auth.AuthControllerUi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingWelcomeModule_ProvideAuthControllerUiFactory implements Factory<AuthControllerUi> {
  private final OnboardingWelcomeModule module;

  private final Provider<AuthControllerImpl> authControllerImplProvider;

  public OnboardingWelcomeModule_ProvideAuthControllerUiFactory(OnboardingWelcomeModule module,
      Provider<AuthControllerImpl> authControllerImplProvider) {
    this.module = module;
    this.authControllerImplProvider = authControllerImplProvider;
  }

  @Override
  public AuthControllerUi get() {
    return provideAuthControllerUi(module, authControllerImplProvider.get());
  }

  public static OnboardingWelcomeModule_ProvideAuthControllerUiFactory create(
      OnboardingWelcomeModule module, Provider<AuthControllerImpl> authControllerImplProvider) {
    return new OnboardingWelcomeModule_ProvideAuthControllerUiFactory(module, authControllerImplProvider);
  }

  public static AuthControllerUi provideAuthControllerUi(OnboardingWelcomeModule instance,
      AuthControllerImpl authControllerImpl) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException when the module method
    // returns null, so a null fails here rather than where the value is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthControllerUi(authControllerImpl));
  }
}
