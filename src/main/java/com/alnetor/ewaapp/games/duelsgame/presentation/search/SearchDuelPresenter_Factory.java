/*
 * Supplies SearchDuelPresenter objects built from three providers: the interactor, the error
 * handler and the events logger. get() resolves all three on each call and hands them through
 * newInstance to the constructor, so every call yields a new presenter. Whether those dependencies
 * are shared is decided by the providers passed to the constructor or to create.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.search;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchDuelPresenter_Factory implements Factory<SearchDuelPresenter> {
  private final Provider<DuelsGameInteractor> duelsGameInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public SearchDuelPresenter_Factory(Provider<DuelsGameInteractor> duelsGameInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider) {
    this.duelsGameInteractorProvider = duelsGameInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public SearchDuelPresenter get() {
    // The providers are read only here and never in the constructor. A failure in any of them
    // therefore appears when a presenter is requested, not when the factory is built.
    return newInstance(duelsGameInteractorProvider.get(), errorHandlerProvider.get(), eventsLoggerProvider.get());
  }

  public static SearchDuelPresenter_Factory create(
      Provider<DuelsGameInteractor> duelsGameInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider) {
    return new SearchDuelPresenter_Factory(duelsGameInteractorProvider, errorHandlerProvider, eventsLoggerProvider);
  }

  public static SearchDuelPresenter newInstance(DuelsGameInteractor duelsGameInteractor,
      ErrorHandler errorHandler, EventsLogger eventsLogger) {
    return new SearchDuelPresenter(duelsGameInteractor, errorHandler, eventsLogger);
  }
}
