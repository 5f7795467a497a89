/*
 * Builds OnboardingLeaveEmailBindings from four providers: SendEmailDelegate, RxBus, EventsLogger
 * and OnboardingInteractor. create() stores the providers, and get() resolves them in that order
 * and hands them to the constructor through newInstance. In DaggerOnboardingLeaveEmailComponent
 * this factory is wrapped in DoubleCheck, so there the bindings are built at most once per
 * component.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.leaveemail;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.leaveemail.worker.delegates.SendEmailDelegate;
import com.alnetor.ewaapp.onboarding.fastios.domain.OnboardingInteractor;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingLeaveEmailBindings_Factory implements Factory<OnboardingLeaveEmailBindings> {
  private final Provider<SendEmailDelegate> sendEmailDelegateProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  public OnboardingLeaveEmailBindings_Factory(
      Provider<SendEmailDelegate> sendEmailDelegateProvider, Provider<RxBus> rxBusProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider) {
    this.sendEmailDelegateProvider = sendEmailDelegateProvider;
    this.rxBusProvider = rxBusProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.onboardingInteractorProvider = onboardingInteractorProvider;
  }

  @Override
  public OnboardingLeaveEmailBindings get() {
    // Without an outer wrapper, each call yields a new bindings object. The providers are also
    // queried again on each call, which includes the SendEmailDelegate provider.
    return newInstance(sendEmailDelegateProvider.get(), rxBusProvider.get(), eventsLoggerProvider.get(), onboardingInteractorProvider.get());
  }

  public static OnboardingLeaveEmailBindings_Factory create(
      Provider<SendEmailDelegate> sendEmailDelegateProvider, Provider<RxBus> rxBusProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider) {
    return new OnboardingLeaveEmailBindings_Factory(sendEmailDelegateProvider, rxBusProvider, eventsLoggerProvider, onboardingInteractorProvider);
  }

  /**
   * The argument order has to follow the constructor: delegate, bus, logger, interactor. Because
   * all four have different types, a mismatch fails at compile time.
   */
  public static OnboardingLeaveEmailBindings newInstance(SendEmailDelegate sendEmailDelegate,
      RxBus rxBus, EventsLogger eventsLogger, OnboardingInteractor onboardingInteractor) {
    return new OnboardingLeaveEmailBindings(sendEmailDelegate, rxBus, eventsLogger, onboardingInteractor);
  }
}
