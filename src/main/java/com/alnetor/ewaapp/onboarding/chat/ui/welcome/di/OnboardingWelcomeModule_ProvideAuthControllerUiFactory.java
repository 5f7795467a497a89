/*
 * Wraps the module's provideAuthControllerUi method as a Dagger Factory. get fetches an
 * AuthControllerImpl from its provider and hands it to the module, which returns the
 * fragment-facing AuthControllerUi. The component feeds it the same cached impl provider used by
 * the AuthController factory.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.welcome.di;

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
    // No result is kept here, so each get asks the module again. Caching comes only from the
    // DoubleCheck wrapper in the component.
    return provideAuthControllerUi(module, authControllerImplProvider.get());
  }

  public static OnboardingWelcomeModule_ProvideAuthControllerUiFactory create(
      OnboardingWelcomeModule module, Provider<AuthControllerImpl> authControllerImplProvider) {
    return new OnboardingWelcomeModule_ProvideAuthControllerUiFactory(module, authControllerImplProvider);
  }

  public static AuthControllerUi provideAuthControllerUi(OnboardingWelcomeModule instance,
      AuthControllerImpl authControllerImpl) {
    // A null AuthControllerUi from the module throws NullPointerException before it can be
    // injected into the fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthControllerUi(authControllerImpl));
  }
}
