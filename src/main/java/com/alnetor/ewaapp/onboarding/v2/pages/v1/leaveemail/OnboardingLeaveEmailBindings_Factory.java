/*
 * Dagger factory for OnboardingLeaveEmailBindings, combining an email-sending delegate, an RxBus,
 * an events logger and the onboarding interactor. Providers are stored at construction and read
 * only when get() runs, which builds a fresh bindings object each time. Within
 * DaggerOnboardingLeaveEmailComponent this factory is wrapped in DoubleCheck, so there only its
 * first result is kept and reused.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.leaveemail;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.leaveemail.worker.delegates.SendEmailDelegate;
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor;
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
    // All four providers are queried on every call; any reuse comes from the providers passed in,
    // such as the cached SendEmailDelegate provider in the component.
    return newInstance(sendEmailDelegateProvider.get(), rxBusProvider.get(), eventsLoggerProvider.get(), onboardingInteractorProvider.get());
  }

  public static OnboardingLeaveEmailBindings_Factory create(
      Provider<SendEmailDelegate> sendEmailDelegateProvider, Provider<RxBus> rxBusProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider) {
    return new OnboardingLeaveEmailBindings_Factory(sendEmailDelegateProvider, rxBusProvider, eventsLoggerProvider, onboardingInteractorProvider);
  }

  /**
   * Used by get() and by callers already holding all four objects.
   */
  public static OnboardingLeaveEmailBindings newInstance(SendEmailDelegate sendEmailDelegate,
      RxBus rxBus, EventsLogger eventsLogger, OnboardingInteractor onboardingInteractor) {
    return new OnboardingLeaveEmailBindings(sendEmailDelegate, rxBus, eventsLogger, onboardingInteractor);
  }
}
