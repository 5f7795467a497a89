/*
 * Builds WordCraftPresenter objects from seven providers, one per constructor argument. The
 * providers are captured once, by the constructor or by create, and each get call pulls one value
 * from every provider and hands all seven to newInstance, the only place in this class that calls
 * the presenter constructor. Code that already holds the seven collaborators can call newInstance
 * directly and skip the providers. The argument order is the same in the fields, constructor,
 * create and newInstance, so adding a dependency means changing all four together.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation;

import com.alnetor.commonui.games.restrictions.GameRestriction;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.games.wordcraftgame.data.WordCraftAnalytics;
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordCraftInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordCraftPresenter_Factory implements Factory<WordCraftPresenter> {
  /**
   * The fields are final and set only by the constructor, so a factory never changes which
   * providers it reads.
   */
  private final Provider<WordCraftInteractor> wordCraftInteractorProvider;

  private final Provider<WordCraftAnalytics> analyticsProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<RateAppController> rateAppControllerProvider;

  private final Provider<GameRestriction> gameRestrictionProvider;

  public WordCraftPresenter_Factory(Provider<WordCraftInteractor> wordCraftInteractorProvider,
      Provider<WordCraftAnalytics> analyticsProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RateAppController> rateAppControllerProvider,
      Provider<GameRestriction> gameRestrictionProvider) {
    this.wordCraftInteractorProvider = wordCraftInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.rateAppControllerProvider = rateAppControllerProvider;
    this.gameRestrictionProvider = gameRestrictionProvider;
  }

  @Override
  public WordCraftPresenter get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order. If
    // one throws, the later ones are not asked and no presenter is built. Each call returns a new
    // presenter; whether the collaborators are shared depends on the providers passed in.
    return newInstance(wordCraftInteractorProvider.get(), analyticsProvider.get(), userInteractorProvider.get(), remoteConfigUseCaseProvider.get(), preferencesManagerProvider.get(), rateAppControllerProvider.get(), gameRestrictionProvider.get());
  }

  /**
   * Same as the constructor. No provider is checked for null here, so a null provider fails only
   * when get runs.
   */
  public static WordCraftPresenter_Factory create(
      Provider<WordCraftInteractor> wordCraftInteractorProvider,
      Provider<WordCraftAnalytics> analyticsProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RateAppController> rateAppControllerProvider,
      Provider<GameRestriction> gameRestrictionProvider) {
    return new WordCraftPresenter_Factory(wordCraftInteractorProvider, analyticsProvider, userInteractorProvider, remoteConfigUseCaseProvider, preferencesManagerProvider, rateAppControllerProvider, gameRestrictionProvider);
  }

  public static WordCraftPresenter newInstance(WordCraftInteractor wordCraftInteractor,
      WordCraftAnalytics analytics, UserInteractor userInteractor,
      RemoteConfigUseCase remoteConfigUseCase, PreferencesManager preferencesManager,
      RateAppController rateAppController, GameRestriction gameRestriction) {
    return new WordCraftPresenter(wordCraftInteractor, analytics, userInteractor, remoteConfigUseCase, preferencesManager, rateAppController, gameRestriction);
  }
}
