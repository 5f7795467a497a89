/*
 * Builds VocabularyTestResultPresenter from four providers: the test interactor, the error
 * handler, the localized resources provider and the events logger. The constructor and create only
 * store the providers. Each get() asks every provider for a value and passes the values, in
 * constructor order, to newInstance, which calls the presenter's constructor directly.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestInteractor;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VocabularyTestResultPresenter_Factory implements Factory<VocabularyTestResultPresenter> {
  private final Provider<VocabularyTestInteractor> vocabularyTestInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public VocabularyTestResultPresenter_Factory(
      Provider<VocabularyTestInteractor> vocabularyTestInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.vocabularyTestInteractorProvider = vocabularyTestInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.l10nResourcesProvider = l10nResourcesProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public VocabularyTestResultPresenter get() {
    // Each call pulls values from all four providers in the listed order; whether those values are
    // shared instances depends on how the providers were bound, not on this factory.
    return newInstance(vocabularyTestInteractorProvider.get(), errorHandlerProvider.get(), l10nResourcesProvider.get(), eventsLoggerProvider.get());
  }

  public static VocabularyTestResultPresenter_Factory create(
      Provider<VocabularyTestInteractor> vocabularyTestInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new VocabularyTestResultPresenter_Factory(vocabularyTestInteractorProvider, errorHandlerProvider, l10nResourcesProvider, eventsLoggerProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build a presenter without providers;
   * the argument order must match the presenter constructor.
   */
  public static VocabularyTestResultPresenter newInstance(
      VocabularyTestInteractor vocabularyTestInteractor, ErrorHandler errorHandler,
      L10nResourcesProvider l10nResourcesProvider, EventsLogger eventsLogger) {
    return new VocabularyTestResultPresenter(vocabularyTestInteractor, errorHandler, l10nResourcesProvider, eventsLogger);
  }
}
