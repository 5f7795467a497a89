/*
 * Builds ResultDuelPresenter objects for Dagger out of eight Providers, one for each constructor
 * argument. The constructor, or the static create method, only stores the providers and calls none
 * of them. Each get() reads every provider in constructor-argument order and passes the values to
 * newInstance, which calls the presenter constructor. No presenter is cached here, so every get()
 * returns a new one. Whether its dependencies are shared or fresh depends only on the providers
 * that were supplied.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.result;

import com.alnetor.commonui.games.restrictions.GameRestriction;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.games.duelsgame.domain.DuelsGameInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.share.ShareContent;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultDuelPresenter_Factory implements Factory<ResultDuelPresenter> {
  /**
   * Providers are stored rather than resolved values, so no dependency is created until get()
   * runs. Creating the factory therefore has no effect on the rest of the graph.
   */
  private final Provider<DuelsGameInteractor> duelsGameInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<RateAppController> rateAppControllerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<ShareContent> shareContentProvider;

  private final Provider<GameRestriction> gameRestrictionProvider;

  public ResultDuelPresenter_Factory(Provider<DuelsGameInteractor> duelsGameInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<RateAppController> rateAppControllerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<ShareContent> shareContentProvider,
      Provider<GameRestriction> gameRestrictionProvider) {
    this.duelsGameInteractorProvider = duelsGameInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.rateAppControllerProvider = rateAppControllerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.shareContentProvider = shareContentProvider;
    this.gameRestrictionProvider = gameRestrictionProvider;
  }

  @Override
  public ResultDuelPresenter get() {
    // All eight providers are read on every call. If any of them throws, no presenter is built and
    // the exception reaches the caller.
    return newInstance(duelsGameInteractorProvider.get(), errorHandlerProvider.get(), eventsLoggerProvider.get(), rateAppControllerProvider.get(), preferencesManagerProvider.get(), remoteConfigUseCaseProvider.get(), shareContentProvider.get(), gameRestrictionProvider.get());
  }

  /**
   * Static entry point for component code that wants a factory object. It does the same as calling
   * the constructor with the same eight providers.
   */
  public static ResultDuelPresenter_Factory create(
      Provider<DuelsGameInteractor> duelsGameInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<RateAppController> rateAppControllerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<ShareContent> shareContentProvider,
      Provider<GameRestriction> gameRestrictionProvider) {
    return new ResultDuelPresenter_Factory(duelsGameInteractorProvider, errorHandlerProvider, eventsLoggerProvider, rateAppControllerProvider, preferencesManagerProvider, remoteConfigUseCaseProvider, shareContentProvider, gameRestrictionProvider);
  }

  /**
   * Lets a caller that already holds concrete dependencies build a presenter without providers.
   * get() also goes through here, so both paths construct the presenter in the same way.
   */
  public static ResultDuelPresenter newInstance(DuelsGameInteractor duelsGameInteractor,
      ErrorHandler errorHandler, EventsLogger eventsLogger, RateAppController rateAppController,
      PreferencesManager preferencesManager, RemoteConfigUseCase remoteConfigUseCase,
      ShareContent shareContent, GameRestriction gameRestriction) {
    return new ResultDuelPresenter(duelsGameInteractor, errorHandler, eventsLogger, rateAppController, preferencesManager, remoteConfigUseCase, shareContent, gameRestriction);
  }
}
