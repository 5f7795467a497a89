/*
 * Builds OnboardingListPresenter instances for Dagger from providers of its four collaborators.
 * get resolves each provider and passes the results to the static newInstance, the single place
 * where the presenter constructor is called with the interactor, error handler, events logger and
 * localized resources in that order. create is a static alternative to the constructor for
 * assembling the factory.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.listpage;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingListPresenter_Factory implements Factory<OnboardingListPresenter> {
  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  public OnboardingListPresenter_Factory(
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider) {
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.l10nResourcesProvider = l10nResourcesProvider;
  }

  @Override
  public OnboardingListPresenter get() {
    // The providers are queried in constructor-argument order on each call, and newInstance always
    // constructs, so every get returns a new presenter.
    return newInstance(onboardingInteractorProvider.get(), errorHandlerProvider.get(), eventsLoggerProvider.get(), l10nResourcesProvider.get());
  }

  public static OnboardingListPresenter_Factory create(
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider) {
    return new OnboardingListPresenter_Factory(onboardingInteractorProvider, errorHandlerProvider, eventsLoggerProvider, l10nResourcesProvider);
  }

  /**
   * Static, so a component that already holds the four instances can build the presenter without
   * wrapping them in providers.
   */
  public static OnboardingListPresenter newInstance(OnboardingInteractor onboardingInteractor,
      ErrorHandler errorHandler, EventsLogger eventsLogger, L10nResourcesProvider l10nResourcesProvider) {
    return new OnboardingListPresenter(onboardingInteractor, errorHandler, eventsLogger, l10nResourcesProvider);
  }
}
