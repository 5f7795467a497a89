/*
 * Supplies a RateAppController. get() resolves four dependencies (the user interactor, the
 * preferences manager, the remote config use case and a TimeToShowRate) and passes them to
 * WordCraftModule.provideRateAppController. The static create and provideRateAppController methods
 * let a component build the factory, or call the provision directly with values it already holds.
 */
package com.alnetor.ewaapp.games.wordcraftgame.di;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.rate.TimeToShowRate;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WordCraftModule_ProvideRateAppControllerFactory implements Factory<RateAppController> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<TimeToShowRate> timeToShowRateProvider;

  /**
   * The four providers are stored as given and are resolved only when get() runs.
   */
  public WordCraftModule_ProvideRateAppControllerFactory(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<TimeToShowRate> timeToShowRateProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.timeToShowRateProvider = timeToShowRateProvider;
  }

  @Override
  public RateAppController get() {
    // Providers are resolved left to right in argument order, so if one throws, the ones after it
    // are never asked. Nothing is cached between calls.
    return provideRateAppController(userInteractorProvider.get(), preferencesManagerProvider.get(), remoteConfigUseCaseProvider.get(), timeToShowRateProvider.get());
  }

  public static WordCraftModule_ProvideRateAppControllerFactory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<TimeToShowRate> timeToShowRateProvider) {
    return new WordCraftModule_ProvideRateAppControllerFactory(userInteractorProvider, preferencesManagerProvider, remoteConfigUseCaseProvider, timeToShowRateProvider);
  }

  public static RateAppController provideRateAppController(UserInteractor userInteractor,
      PreferencesManager preferencesManager, RemoteConfigUseCase remoteConfigUseCase,
      TimeToShowRate timeToShowRate) {
    // A null from the module method becomes a NullPointerException here instead of being passed on
    // to the code that asked for the controller.
    return Preconditions.checkNotNullFromProvides(WordCraftModule.provideRateAppController(userInteractor, preferencesManager, remoteConfigUseCase, timeToShowRate));
  }
}
