/*
 * Supplies AuthControllerImpl by calling the module's provideAuthControllerImpl with an
 * EventsLogger and an ErrorHandler. get resolves the events logger before the error handler,
 * matching the module method's parameter order, and does no caching itself. The welcome component
 * wraps it in DoubleCheck, so there it runs only once.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.welcome.di;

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

  public OnboardingWelcomeModule_ProvideAuthControllerImplFactory(OnboardingWelcomeModule module,
      Provider<EventsLogger> eventsLoggerProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AuthControllerImpl get() {
    return provideAuthControllerImpl(module, eventsLoggerProvider.get(), errorHandlerProvider.get());
  }

  public static OnboardingWelcomeModule_ProvideAuthControllerImplFactory create(
      OnboardingWelcomeModule module, Provider<EventsLogger> eventsLoggerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new OnboardingWelcomeModule_ProvideAuthControllerImplFactory(module, eventsLoggerProvider, errorHandlerProvider);
  }

  public static AuthControllerImpl provideAuthControllerImpl(OnboardingWelcomeModule instance,
      EventsLogger eventsLogger, ErrorHandler errorHandler) {
    // A null result from the module throws NullPointerException here instead of reaching the
    // AuthController and AuthControllerUi bindings built on it.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthControllerImpl(eventsLogger, errorHandler));
  }
}
