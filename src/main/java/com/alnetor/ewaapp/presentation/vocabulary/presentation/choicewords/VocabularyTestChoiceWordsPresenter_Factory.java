/*
 * Builds VocabularyTestChoiceWordsPresenter for Dagger from three providers: the vocabulary test
 * interactor, the error handler and the events logger. get() takes one value from each provider
 * and passes them to newInstance, which calls the constructor with the same argument order.
 * Nothing is kept between calls, so every get() returns a new presenter with fresh values from the
 * providers.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VocabularyTestChoiceWordsPresenter_Factory implements Factory<VocabularyTestChoiceWordsPresenter> {
  private final Provider<VocabularyTestInteractor> vocabularyTestInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public VocabularyTestChoiceWordsPresenter_Factory(
      Provider<VocabularyTestInteractor> vocabularyTestInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider) {
    this.vocabularyTestInteractorProvider = vocabularyTestInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public VocabularyTestChoiceWordsPresenter get() {
    // The providers are read in constructor order: interactor, then error handler, then logger.
    return newInstance(vocabularyTestInteractorProvider.get(), errorHandlerProvider.get(), eventsLoggerProvider.get());
  }

  public static VocabularyTestChoiceWordsPresenter_Factory create(
      Provider<VocabularyTestInteractor> vocabularyTestInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider) {
    return new VocabularyTestChoiceWordsPresenter_Factory(vocabularyTestInteractorProvider, errorHandlerProvider, eventsLoggerProvider);
  }

  public static VocabularyTestChoiceWordsPresenter newInstance(
      VocabularyTestInteractor vocabularyTestInteractor, ErrorHandler errorHandler,
      EventsLogger eventsLogger) {
    // Takes values that are ready already, so code can build the presenter here without going
    // through providers.
    return new VocabularyTestChoiceWordsPresenter(vocabularyTestInteractor, errorHandler, eventsLogger);
  }
}
