/*
 * Builds OnboardingProgramReportPresenter instances from three providers: an onboarding
 * interactor, an error handler and a localized resources provider. get resolves them and passes
 * them to newInstance, which calls the presenter's constructor. create and the public constructor
 * just store the providers, deferring every lookup until get is called.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.report;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingProgramReportPresenter_Factory implements Factory<OnboardingProgramReportPresenter> {
  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  public OnboardingProgramReportPresenter_Factory(
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider) {
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.l10nResourcesProvider = l10nResourcesProvider;
  }

  @Override
  public OnboardingProgramReportPresenter get() {
    // Arguments are resolved left to right on each call: interactor, then error handler, then
    // resources. An exception from one provider leaves the later ones unasked, and no presenter is
    // made.
    return newInstance(onboardingInteractorProvider.get(), errorHandlerProvider.get(), l10nResourcesProvider.get());
  }

  public static OnboardingProgramReportPresenter_Factory create(
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider) {
    return new OnboardingProgramReportPresenter_Factory(onboardingInteractorProvider, errorHandlerProvider, l10nResourcesProvider);
  }

  /**
   * Direct construction path for callers holding ready objects, with the same argument order as
   * get.
   */
  public static OnboardingProgramReportPresenter newInstance(
      OnboardingInteractor onboardingInteractor, ErrorHandler errorHandler,
      L10nResourcesProvider l10nResourcesProvider) {
    return new OnboardingProgramReportPresenter(onboardingInteractor, errorHandler, l10nResourcesProvider);
  }
}
