/*
 * Supplies the duel game interactor to the dependency graph by handing five dependencies to
 * DuelsGameModule.provideDuelsGameManager: the duel network controller, user interactor, remote
 * config use case, game repository and events logger. The graph calls create() with providers,
 * then calls get() whenever an interactor is needed. get() resolves every provider at that moment
 * and routes the results through the static provideDuelsGameManager, which rejects a null result.
 * Code that already holds the five instances can call the static method directly.
 */
package com.alnetor.ewaapp.games.duelsgame.di;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameInteractor;
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameRepository;
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsNetworkController;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DuelsGameModule_ProvideDuelsGameManagerFactory implements Factory<DuelsGameInteractor> {
  private final Provider<DuelsNetworkController> duelsNetworkControllerProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<DuelsGameRepository> duelsGameRepositoryProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public DuelsGameModule_ProvideDuelsGameManagerFactory(
      Provider<DuelsNetworkController> duelsNetworkControllerProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<DuelsGameRepository> duelsGameRepositoryProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.duelsNetworkControllerProvider = duelsNetworkControllerProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.duelsGameRepositoryProvider = duelsGameRepositoryProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public DuelsGameInteractor get() {
    // Each call resolves all five providers again and calls the module method again, so whether
    // two interactors share a controller, repository or logger depends on the scopes of those
    // providers.
    return provideDuelsGameManager(duelsNetworkControllerProvider.get(), userInteractorProvider.get(), remoteConfigUseCaseProvider.get(), duelsGameRepositoryProvider.get(), eventsLoggerProvider.get());
  }

  public static DuelsGameModule_ProvideDuelsGameManagerFactory create(
      Provider<DuelsNetworkController> duelsNetworkControllerProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<DuelsGameRepository> duelsGameRepositoryProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new DuelsGameModule_ProvideDuelsGameManagerFactory(duelsNetworkControllerProvider, userInteractorProvider, remoteConfigUseCaseProvider, duelsGameRepositoryProvider, eventsLoggerProvider);
  }

  public static DuelsGameInteractor provideDuelsGameManager(
      DuelsNetworkController duelsNetworkController, UserInteractor userInteractor,
      RemoteConfigUseCase remoteConfigUseCase, DuelsGameRepository duelsGameRepository,
      EventsLogger eventsLogger) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a missing interactor fails here when it is resolved rather than at its first use.
    return Preconditions.checkNotNullFromProvides(DuelsGameModule.provideDuelsGameManager(duelsNetworkController, userInteractor, remoteConfigUseCase, duelsGameRepository, eventsLogger));
  }
}
