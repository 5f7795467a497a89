/*
 * Builds an AuthControllerImpl by reading an events logger and an error handler from their
 * providers at get() time and passing both to MainSettingsModule.provideAuthControllerImpl. It
 * keeps no instance itself.
 */
package com.alnetor.ewaapp.settings.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.auth.AuthControllerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainSettingsModule_ProvideAuthControllerImplFactory implements Factory<AuthControllerImpl> {
  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public MainSettingsModule_ProvideAuthControllerImplFactory(
      Provider<EventsLogger> eventsLoggerProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AuthControllerImpl get() {
    // Arguments are evaluated left to right, so the logger provider is called before the error
    // handler provider. Every call returns whatever the module produces, and caching is left to
    // the DoubleCheck wrapper the component adds.
    return provideAuthControllerImpl(eventsLoggerProvider.get(), errorHandlerProvider.get());
  }

  public static MainSettingsModule_ProvideAuthControllerImplFactory create(
      Provider<EventsLogger> eventsLoggerProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new MainSettingsModule_ProvideAuthControllerImplFactory(eventsLoggerProvider, errorHandlerProvider);
  }

  public static AuthControllerImpl provideAuthControllerImpl(EventsLogger eventsLogger,
      ErrorHandler errorHandler) {
    // A null result from the module method raises a NullPointerException here rather than reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(MainSettingsModule.provideAuthControllerImpl(eventsLogger, errorHandler));
  }
}
