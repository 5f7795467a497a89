/*
 * Builds OnboardingProgramCalculatingPresenter instances for Dagger from providers of an
 * OnboardingInteractor and an ErrorHandler. get resolves both providers and delegates to the
 * static newInstance, which calls the presenter constructor with the interactor first and the
 * error handler second. create just wraps the constructor.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.program.calculating;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingProgramCalculatingPresenter_Factory implements Factory<OnboardingProgramCalculatingPresenter> {
  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public OnboardingProgramCalculatingPresenter_Factory(
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public OnboardingProgramCalculatingPresenter get() {
    // Both providers are queried on every call and newInstance always constructs, so each get
    // returns a new presenter.
    return newInstance(onboardingInteractorProvider.get(), errorHandlerProvider.get());
  }

  public static OnboardingProgramCalculatingPresenter_Factory create(
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new OnboardingProgramCalculatingPresenter_Factory(onboardingInteractorProvider, errorHandlerProvider);
  }

  /**
   * Can also be called directly with ready instances, bypassing the providers.
   */
  public static OnboardingProgramCalculatingPresenter newInstance(
      OnboardingInteractor onboardingInteractor, ErrorHandler errorHandler) {
    return new OnboardingProgramCalculatingPresenter(onboardingInteractor, errorHandler);
  }
}
