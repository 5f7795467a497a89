/*
 * Builds ChallengeDuelPresenter from the duel game interactor, an ErrorHandler and an
 * EventsLogger. create() stores the three providers, and get() resolves them and calls the
 * constructor through newInstance. Each call therefore yields a new presenter. The fragment
 * receives this factory as its Provider and relies on the Moxy delegate to call it only when no
 * presenter is kept.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.challenge;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeDuelPresenter_Factory implements Factory<ChallengeDuelPresenter> {
  private final Provider<DuelsGameInteractor> duelsGameInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public ChallengeDuelPresenter_Factory(Provider<DuelsGameInteractor> duelsGameInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider) {
    this.duelsGameInteractorProvider = duelsGameInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public ChallengeDuelPresenter get() {
    // A new presenter is built on every call, while the interactor it receives may be shared if
    // that binding is scoped in the duel component.
    return newInstance(duelsGameInteractorProvider.get(), errorHandlerProvider.get(), eventsLoggerProvider.get());
  }

  public static ChallengeDuelPresenter_Factory create(
      Provider<DuelsGameInteractor> duelsGameInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider) {
    return new ChallengeDuelPresenter_Factory(duelsGameInteractorProvider, errorHandlerProvider, eventsLoggerProvider);
  }

  /**
   * newInstance calls the constructor directly, so it can build a presenter from ready instances
   * without going through providers.
   */
  public static ChallengeDuelPresenter newInstance(DuelsGameInteractor duelsGameInteractor,
      ErrorHandler errorHandler, EventsLogger eventsLogger) {
    return new ChallengeDuelPresenter(duelsGameInteractor, errorHandler, eventsLogger);
  }
}
