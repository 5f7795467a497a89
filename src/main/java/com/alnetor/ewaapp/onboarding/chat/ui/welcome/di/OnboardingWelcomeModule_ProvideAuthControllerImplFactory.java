/*
 * Wraps the module's provideAuthControllerImpl method as a Dagger Factory. Each get reads a fresh
 * events logger and error handler from their providers and passes both to the module. The factory
 * caches nothing, and the component wraps it in DoubleCheck so the impl is built only once.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.welcome.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.auth.AuthControllerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingWelcomeModule_ProvideAuthControllerImplFactory implements Factory<AuthControllerImpl> {
  private final OnboardingWelcomeModule module;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public OnboardingWelcomeModule_ProvideAuthControllerImplFactory(
      OnboardingWelcomeModule module, Provider<EventsLogger> eventsLoggerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AuthControllerImpl get() {
    // The logger's get runs before the error handler's because Java evaluates arguments left to
    // right, so a failure in the logger stops the error handler from being requested.
    return provideAuthControllerImpl(module, eventsLoggerProvider.get(), errorHandlerProvider.get());
  }

  public static OnboardingWelcomeModule_ProvideAuthControllerImplFactory create(
      OnboardingWelcomeModule module, Provider<EventsLogger> eventsLoggerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // The static create lets the component build this factory without naming its constructor.
    return new OnboardingWelcomeModule_ProvideAuthControllerImplFactory(module, eventsLoggerProvider, errorHandlerProvider);
  }

  public static AuthControllerImpl provideAuthControllerImpl(OnboardingWelcomeModule instance,
      EventsLogger eventsLogger, ErrorHandler errorHandler) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so callers
    // never receive a null impl.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthControllerImpl(eventsLogger, errorHandler));
  }
}
