/*
 * Builds SelectionController instances from five providers. get() pulls one value from each
 * provider, in the constructor's argument order, and passes them to newInstance, which always
 * constructs a new controller. Any sharing of controllers must therefore come from a caching
 * wrapper around this factory, not from the factory itself. create and the constructor only store
 * the providers, and no provider is queried until get() runs.
 */
package com.alnetor.ewaapp.books_old.reader.selectable;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.books_old.reader.domain.ReaderConfig;
import com.alnetor.ewaapp.books_old.reader.selectable.network.TranslateApi;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectionController_Factory implements Factory<SelectionController> {
  private final Provider<TranslateApi> translateApiProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<TranslatePopupHandler> translatePopupHandlerProvider;

  private final Provider<ReaderConfig> readerConfigProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public SelectionController_Factory(Provider<TranslateApi> translateApiProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<TranslatePopupHandler> translatePopupHandlerProvider,
      Provider<ReaderConfig> readerConfigProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.translateApiProvider = translateApiProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.translatePopupHandlerProvider = translatePopupHandlerProvider;
    this.readerConfigProvider = readerConfigProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public SelectionController get() {
    // Providers are queried here on every call, not when the factory is created, so each
    // controller receives whatever each provider returns at that moment.
    return newInstance(translateApiProvider.get(), userInteractorProvider.get(), translatePopupHandlerProvider.get(), readerConfigProvider.get(), eventsLoggerProvider.get());
  }

  public static SelectionController_Factory create(Provider<TranslateApi> translateApiProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<TranslatePopupHandler> translatePopupHandlerProvider,
      Provider<ReaderConfig> readerConfigProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new SelectionController_Factory(translateApiProvider, userInteractorProvider, translatePopupHandlerProvider, readerConfigProvider, eventsLoggerProvider);
  }

  /**
   * Lets callers that already hold the five values build a controller without any providers.
   */
  public static SelectionController newInstance(TranslateApi translateApi,
      UserInteractor userInteractor, TranslatePopupHandler translatePopupHandler,
      ReaderConfig readerConfig, EventsLogger eventsLogger) {
    return new SelectionController(translateApi, userInteractor, translatePopupHandler, readerConfig, eventsLogger);
  }
}
