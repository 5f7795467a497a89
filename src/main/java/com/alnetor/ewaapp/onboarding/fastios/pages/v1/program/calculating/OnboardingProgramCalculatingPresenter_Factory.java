/*
 * Builds OnboardingProgramCalculatingPresenter instances from two providers, an onboarding
 * interactor and an error handler. get resolves both and hands them to newInstance, which calls
 * the presenter's constructor. create and the constructor only store the providers.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.calculating;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor;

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
    // The interactor is resolved before the error handler on each call; if the first get() throws,
    // the second is never called.
    return newInstance(onboardingInteractorProvider.get(), errorHandlerProvider.get());
  }

  public static OnboardingProgramCalculatingPresenter_Factory create(
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new OnboardingProgramCalculatingPresenter_Factory(onboardingInteractorProvider, errorHandlerProvider);
  }

  /**
   * Lets callers that already hold both objects skip the providers.
   */
  public static OnboardingProgramCalculatingPresenter newInstance(
      OnboardingInteractor onboardingInteractor, ErrorHandler errorHandler) {
    return new OnboardingProgramCalculatingPresenter(onboardingInteractor, errorHandler);
  }
}
