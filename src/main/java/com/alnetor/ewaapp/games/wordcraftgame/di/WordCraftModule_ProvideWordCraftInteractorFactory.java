/*
 * Supplies the WordCraftInteractor. get() resolves the wordcraft repository, the analytics, the
 * user interactor and the endpoint provider in that order and passes them to
 * WordCraftModule.provideWordCraftInteractor. The static create method builds the factory from
 * four providers, and the static provideWordCraftInteractor runs the same provision with values
 * already in hand.
 */
package com.alnetor.ewaapp.games.wordcraftgame.di;

import com.alnetor.ewa_core.di.network.providers.EndpointProvider;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.games.wordcraftgame.data.WordCraftAnalytics;
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordCraftInteractor;
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordCraftRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WordCraftModule_ProvideWordCraftInteractorFactory implements Factory<WordCraftInteractor> {
  private final Provider<WordCraftRepository> wordCraftRepositoryProvider;

  private final Provider<WordCraftAnalytics> wordCraftAnalyticsProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Holds a Provider even though its name lacks the suffix the other three fields carry.
   */
  private final Provider<EndpointProvider> endpointProvider;

  public WordCraftModule_ProvideWordCraftInteractorFactory(
      Provider<WordCraftRepository> wordCraftRepositoryProvider,
      Provider<WordCraftAnalytics> wordCraftAnalyticsProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<EndpointProvider> endpointProvider) {
    this.wordCraftRepositoryProvider = wordCraftRepositoryProvider;
    this.wordCraftAnalyticsProvider = wordCraftAnalyticsProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public WordCraftInteractor get() {
    // Nothing is cached here: each get() resolves all four providers and calls the module method
    // again. Whether callers share one interactor depends on how the component wraps this factory.
    return provideWordCraftInteractor(wordCraftRepositoryProvider.get(), wordCraftAnalyticsProvider.get(), userInteractorProvider.get(), endpointProvider.get());
  }

  public static WordCraftModule_ProvideWordCraftInteractorFactory create(
      Provider<WordCraftRepository> wordCraftRepositoryProvider,
      Provider<WordCraftAnalytics> wordCraftAnalyticsProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<EndpointProvider> endpointProvider) {
    return new WordCraftModule_ProvideWordCraftInteractorFactory(wordCraftRepositoryProvider, wordCraftAnalyticsProvider, userInteractorProvider, endpointProvider);
  }

  public static WordCraftInteractor provideWordCraftInteractor(
      WordCraftRepository wordCraftRepository, WordCraftAnalytics wordCraftAnalytics,
      UserInteractor userInteractor, EndpointProvider endpointProvider) {
    // A null interactor is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(WordCraftModule.provideWordCraftInteractor(wordCraftRepository, wordCraftAnalytics, userInteractor, endpointProvider));
  }
}
