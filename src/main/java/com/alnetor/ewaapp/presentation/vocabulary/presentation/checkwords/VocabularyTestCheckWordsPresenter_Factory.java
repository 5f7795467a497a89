/*
 * Builds VocabularyTestCheckWordsPresenter for Dagger from two providers, one for the vocabulary
 * test interactor and one for the events logger. get() takes a value from each provider and passes
 * both to newInstance, which calls the constructor in that order. newInstance can also be called
 * directly with ready values. Nothing is cached, so each get() returns a new presenter.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VocabularyTestCheckWordsPresenter_Factory implements Factory<VocabularyTestCheckWordsPresenter> {
  private final Provider<VocabularyTestInteractor> vocabularyTestInteractorProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public VocabularyTestCheckWordsPresenter_Factory(
      Provider<VocabularyTestInteractor> vocabularyTestInteractorProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.vocabularyTestInteractorProvider = vocabularyTestInteractorProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public VocabularyTestCheckWordsPresenter get() {
    // The providers are read in constructor order: the interactor first, then the logger.
    return newInstance(vocabularyTestInteractorProvider.get(), eventsLoggerProvider.get());
  }

  public static VocabularyTestCheckWordsPresenter_Factory create(
      Provider<VocabularyTestInteractor> vocabularyTestInteractorProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new VocabularyTestCheckWordsPresenter_Factory(vocabularyTestInteractorProvider, eventsLoggerProvider);
  }

  public static VocabularyTestCheckWordsPresenter newInstance(
      VocabularyTestInteractor vocabularyTestInteractor, EventsLogger eventsLogger) {
    return new VocabularyTestCheckWordsPresenter(vocabularyTestInteractor, eventsLogger);
  }
}
