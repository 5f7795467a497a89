/*
 * Builds OnboardingWelcomePresenter instances for Dagger from five providers: the error handler,
 * the auth controller, the session controller, the events logger and the language use case. The
 * constructor only stores the providers. get() asks each provider for a value at call time and
 * passes the five values to newInstance, which calls the presenter constructor in that same order.
 * Nothing is cached here, so every get() returns a new presenter; whether the dependencies
 * themselves are shared depends on the providers passed in.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.welcome;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.auth.AuthController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingWelcomePresenter_Factory implements Factory<OnboardingWelcomePresenter> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<LanguageUseCase> languageUseCaseProvider;

  public OnboardingWelcomePresenter_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<LanguageUseCase> languageUseCaseProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.authControllerProvider = authControllerProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.languageUseCaseProvider = languageUseCaseProvider;
  }

  @Override
  public OnboardingWelcomePresenter get() {
    // All five providers are resolved on every call, left to right; if one throws, no presenter is
    // built.
    return newInstance(errorHandlerProvider.get(), authControllerProvider.get(), sessionControllerProvider.get(), eventsLoggerProvider.get(), languageUseCaseProvider.get());
  }

  /**
   * The component uses this static entry point to wire the factory without calling the constructor
   * directly.
   */
  public static OnboardingWelcomePresenter_Factory create(
      Provider<ErrorHandler> errorHandlerProvider, Provider<AuthController> authControllerProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<LanguageUseCase> languageUseCaseProvider) {
    return new OnboardingWelcomePresenter_Factory(errorHandlerProvider, authControllerProvider, sessionControllerProvider, eventsLoggerProvider, languageUseCaseProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, with no providers involved; get()
   * also goes through here, so there is only one construction path.
   */
  public static OnboardingWelcomePresenter newInstance(ErrorHandler errorHandler,
      AuthController authController, SessionController sessionController, EventsLogger eventsLogger,
      LanguageUseCase languageUseCase) {
    return new OnboardingWelcomePresenter(errorHandler, authController, sessionController, eventsLogger, languageUseCase);
  }
}
