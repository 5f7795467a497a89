/*
 * Builds a ThemesPresenter from eight dependencies, each supplied through its own Provider. create
 * stores the providers, and get resolves every one of them and passes the results to newInstance,
 * which calls the presenter constructor directly. The factory keeps no instance, so each get
 * yields a new presenter and triggers one get on every dependency provider; any caching has to
 * come from the providers or from a wrapper around this factory.
 */
package com.alnetor.memento.presentation.themes;

import com.alnetor.commonanalytic.EventLoggerOverall;
import com.alnetor.commonui.games.SubscriptionScreenRouter;
import com.alnetor.commonui.games.restrictions.GameRestriction;
import com.alnetor.ewa_core.domain.handlers.ErrorHandlerOverall;
import com.alnetor.memento.domain.MementoInteractor;
import com.alnetor.memento.presentation.ProgressCallback;
import com.alnetor.memento.presentation.themes.mapper.ThemesMapper;
import com.alnetor.memento.utils.GameResourcesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemesPresenter_Factory implements Factory<ThemesPresenter> {
  /**
   * The eight provider fields are fixed at construction and only read in get. None may be null,
   * since get dereferences each one.
   */
  private final Provider<MementoInteractor> mementoInteractorProvider;

  private final Provider<ThemesMapper> themesMapperProvider;

  private final Provider<GameResourcesManager> resourcesManagerProvider;

  private final Provider<ErrorHandlerOverall> errorHandlerProvider;

  private final Provider<ProgressCallback> progressCallbackProvider;

  private final Provider<EventLoggerOverall> eventsLoggerProvider;

  private final Provider<GameRestriction> gameRestrictionProvider;

  private final Provider<SubscriptionScreenRouter> subscriptionScreenRouterProvider;

  public ThemesPresenter_Factory(Provider<MementoInteractor> mementoInteractorProvider,
      Provider<ThemesMapper> themesMapperProvider,
      Provider<GameResourcesManager> resourcesManagerProvider,
      Provider<ErrorHandlerOverall> errorHandlerProvider,
      Provider<ProgressCallback> progressCallbackProvider,
      Provider<EventLoggerOverall> eventsLoggerProvider,
      Provider<GameRestriction> gameRestrictionProvider,
      Provider<SubscriptionScreenRouter> subscriptionScreenRouterProvider) {
    this.mementoInteractorProvider = mementoInteractorProvider;
    this.themesMapperProvider = themesMapperProvider;
    this.resourcesManagerProvider = resourcesManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.progressCallbackProvider = progressCallbackProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.gameRestrictionProvider = gameRestrictionProvider;
    this.subscriptionScreenRouterProvider = subscriptionScreenRouterProvider;
  }

  @Override
  public ThemesPresenter get() {
    // Providers are resolved left to right in constructor-parameter order, so a provider that
    // throws stops the build before later ones are touched.
    return newInstance(mementoInteractorProvider.get(), themesMapperProvider.get(), resourcesManagerProvider.get(), errorHandlerProvider.get(), progressCallbackProvider.get(), eventsLoggerProvider.get(), gameRestrictionProvider.get(), subscriptionScreenRouterProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; arguments must be passed in the same order
   * as the fields they fill.
   */
  public static ThemesPresenter_Factory create(
      Provider<MementoInteractor> mementoInteractorProvider,
      Provider<ThemesMapper> themesMapperProvider,
      Provider<GameResourcesManager> resourcesManagerProvider,
      Provider<ErrorHandlerOverall> errorHandlerProvider,
      Provider<ProgressCallback> progressCallbackProvider,
      Provider<EventLoggerOverall> eventsLoggerProvider,
      Provider<GameRestriction> gameRestrictionProvider,
      Provider<SubscriptionScreenRouter> subscriptionScreenRouterProvider) {
    return new ThemesPresenter_Factory(mementoInteractorProvider, themesMapperProvider, resourcesManagerProvider, errorHandlerProvider, progressCallbackProvider, eventsLoggerProvider, gameRestrictionProvider, subscriptionScreenRouterProvider);
  }

  /**
   * Takes already-resolved objects, so callers that hold the dependencies can skip the providers.
   * The argument order mirrors the ThemesPresenter constructor.
   */
  public static ThemesPresenter newInstance(MementoInteractor mementoInteractor,
      ThemesMapper themesMapper, GameResourcesManager resourcesManager,
      ErrorHandlerOverall errorHandler, ProgressCallback progressCallback,
      EventLoggerOverall eventsLogger, GameRestriction gameRestriction,
      SubscriptionScreenRouter subscriptionScreenRouter) {
    return new ThemesPresenter(mementoInteractor, themesMapper, resourcesManager, errorHandler, progressCallback, eventsLogger, gameRestriction, subscriptionScreenRouter);
  }
}
