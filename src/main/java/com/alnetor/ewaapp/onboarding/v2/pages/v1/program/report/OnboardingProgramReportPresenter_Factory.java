/*
 * Builds OnboardingProgramReportPresenter instances for Dagger from providers of an
 * OnboardingInteractor, an ErrorHandler and an L10nResourcesProvider. get resolves the three
 * providers in that order and passes them to the static newInstance, the one place the presenter
 * constructor is called. create is a static alternative to the constructor for assembling the
 * factory.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.program.report;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor;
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
    // A fresh presenter comes back on every call because newInstance always constructs; any
    // sharing has to come from whoever calls get.
    return newInstance(onboardingInteractorProvider.get(), errorHandlerProvider.get(), l10nResourcesProvider.get());
  }

  public static OnboardingProgramReportPresenter_Factory create(
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider) {
    return new OnboardingProgramReportPresenter_Factory(onboardingInteractorProvider, errorHandlerProvider, l10nResourcesProvider);
  }

  /**
   * Keeps the constructor argument order in one place, both for get and for components that
   * already hold the instances.
   */
  public static OnboardingProgramReportPresenter newInstance(
      OnboardingInteractor onboardingInteractor, ErrorHandler errorHandler,
      L10nResourcesProvider l10nResourcesProvider) {
    return new OnboardingProgramReportPresenter(onboardingInteractor, errorHandler, l10nResourcesProvider);
  }
}
