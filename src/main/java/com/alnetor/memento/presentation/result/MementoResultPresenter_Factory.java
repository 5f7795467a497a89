/*
 * Builds MementoResultPresenter objects for Dagger from four providers: an interactor, an error
 * handler, an analytics event logger and share content. Each get() takes one value from every
 * provider and passes them to the presenter constructor through newInstance in that fixed order.
 * create wraps the providers, and newInstance serves callers that already hold all four
 * dependencies.
 */
package com.alnetor.memento.presentation.result;

import com.alnetor.commonanalytic.EventLoggerOverall;
import com.alnetor.ewa_core.domain.handlers.ErrorHandlerOverall;
import com.alnetor.memento.di.dependancies.MementoShareContent;
import com.alnetor.memento.domain.MementoInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MementoResultPresenter_Factory implements Factory<MementoResultPresenter> {
  private final Provider<MementoInteractor> mementoInteractorProvider;

  private final Provider<ErrorHandlerOverall> errorHandlerProvider;

  private final Provider<EventLoggerOverall> eventsLoggerProvider;

  private final Provider<MementoShareContent> shareContentProvider;

  // The providers are only stored here and not called, so building the factory resolves no
  // dependency yet.
  public MementoResultPresenter_Factory(Provider<MementoInteractor> mementoInteractorProvider,
      Provider<ErrorHandlerOverall> errorHandlerProvider,
      Provider<EventLoggerOverall> eventsLoggerProvider,
      Provider<MementoShareContent> shareContentProvider) {
    this.mementoInteractorProvider = mementoInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.shareContentProvider = shareContentProvider;
  }

  @Override
  public MementoResultPresenter get() {
    // Nothing is cached here, so each call builds a new presenter, and whether two presenters
    // share a dependency depends on that provider's scope.
    return newInstance(
        mementoInteractorProvider.get(), errorHandlerProvider.get(), eventsLoggerProvider.get(), shareContentProvider.get());
  }

  public static MementoResultPresenter_Factory create(
      Provider<MementoInteractor> mementoInteractorProvider,
      Provider<ErrorHandlerOverall> errorHandlerProvider,
      Provider<EventLoggerOverall> eventsLoggerProvider,
      Provider<MementoShareContent> shareContentProvider) {
    return new MementoResultPresenter_Factory(mementoInteractorProvider, errorHandlerProvider, eventsLoggerProvider, shareContentProvider);
  }

  public static MementoResultPresenter newInstance(MementoInteractor mementoInteractor,
      ErrorHandlerOverall errorHandler, EventLoggerOverall eventsLogger,
      MementoShareContent shareContent) {
    return new MementoResultPresenter(mementoInteractor, errorHandler, eventsLogger, shareContent);
  }
}
