/*
 * Creates the ChooseGamePresenter from seven collaborators: user interactor, error handler, events
 * logger, preferences manager, games provider, game restriction and flow router. get() resolves
 * every provider and passes the results, in the parameter order of providePresenter, to
 * ChooseGameModule.providePresenter, so each call yields a new presenter.
 * DaggerChooseGameComponent wraps this factory in DoubleCheck, so within one component only the
 * first call builds a presenter.
 */
package com.alnetor.ewaapp.games.choosegame.di;

import com.alnetor.commonui.games.restrictions.GameRestriction;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.games.choosegame.ChooseGamePresenter;
import com.alnetor.ewaapp.games.choosegame.GamesProvider;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.navigation.FlowRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseGameModule_ProvidePresenterFactory implements Factory<ChooseGamePresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Despite its name, this field holds a Provider<GamesProvider>. In the component it is the
   * DoubleCheck-cached provider, so the presenter receives the same GamesProvider instance the
   * component holds.
   */
  private final Provider<GamesProvider> gamesProvider;

  private final Provider<GameRestriction> gameRestrictionProvider;

  private final Provider<FlowRouter> routerProvider;

  public ChooseGameModule_ProvidePresenterFactory(Provider<UserInteractor> userInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<GamesProvider> gamesProvider, Provider<GameRestriction> gameRestrictionProvider,
      Provider<FlowRouter> routerProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.gamesProvider = gamesProvider;
    this.gameRestrictionProvider = gameRestrictionProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ChooseGamePresenter get() {
    // Resolving the games provider and the game restriction here triggers their own DoubleCheck
    // caches. The first presenter build therefore also builds those two objects.
    return providePresenter(userInteractorProvider.get(), errorHandlerProvider.get(), eventsLoggerProvider.get(), preferencesManagerProvider.get(), gamesProvider.get(), gameRestrictionProvider.get(), routerProvider.get());
  }

  public static ChooseGameModule_ProvidePresenterFactory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<GamesProvider> gamesProvider, Provider<GameRestriction> gameRestrictionProvider,
      Provider<FlowRouter> routerProvider) {
    return new ChooseGameModule_ProvidePresenterFactory(userInteractorProvider, errorHandlerProvider, eventsLoggerProvider, preferencesManagerProvider, gamesProvider, gameRestrictionProvider, routerProvider);
  }

  public static ChooseGamePresenter providePresenter(UserInteractor userInteractor,
      ErrorHandler errorHandler, EventsLogger eventsLogger,
      PreferencesManager preferencesManager, GamesProvider gamesProvider,
      GameRestriction gameRestriction, FlowRouter router) {
    // A null from the module method becomes an exception instead of a null presenter reaching the
    // fragment.
    return Preconditions.checkNotNullFromProvides(ChooseGameModule.providePresenter(userInteractor, errorHandler, eventsLogger, preferencesManager, gamesProvider, gameRestriction, router));
  }
}
