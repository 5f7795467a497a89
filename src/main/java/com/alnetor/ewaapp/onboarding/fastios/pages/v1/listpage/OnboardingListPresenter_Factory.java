/*
 * Builds OnboardingListPresenter instances from four providers: an onboarding interactor, an error
 * handler, an events logger and a localized resources provider. get resolves each provider in that
 * order and passes the results to newInstance, which calls the presenter's constructor. create and
 * the public constructor only store the providers, so nothing is resolved until get runs.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.listpage;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor;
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
    // The providers are resolved on every call, in constructor-argument order; if one of them
    // throws, construction stops before the presenter exists.
    return newInstance(onboardingInteractorProvider.get(), errorHandlerProvider.get(), eventsLoggerProvider.get(), l10nResourcesProvider.get());
  }

  public static OnboardingListPresenter_Factory create(
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider) {
    return new OnboardingListPresenter_Factory(onboardingInteractorProvider, errorHandlerProvider, eventsLoggerProvider, l10nResourcesProvider);
  }

  /**
   * This static entry point skips the providers, so a caller holding ready objects can build the
   * presenter directly with the same argument order.
   */
  public static OnboardingListPresenter newInstance(OnboardingInteractor onboardingInteractor,
      ErrorHandler errorHandler, EventsLogger eventsLogger,
      L10nResourcesProvider l10nResourcesProvider) {
    return new OnboardingListPresenter(onboardingInteractor, errorHandler, eventsLogger, l10nResourcesProvider);
  }
}
