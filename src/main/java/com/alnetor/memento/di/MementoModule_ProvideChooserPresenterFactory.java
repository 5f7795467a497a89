/*
 * Supplies a ChooserPresenter by taking an interactor, an error handler and a logger from three
 * providers and passing them to MementoModule.provideChooserPresenter. The component wires it with
 * its scoped interactor and wraps it in DoubleCheck, so its get runs once per component.
 */
package com.alnetor.memento.di;

import com.alnetor.commonanalytic.EventLoggerOverall;
import com.alnetor.ewa_core.domain.handlers.ErrorHandlerOverall;
import com.alnetor.memento.domain.MementoInteractor;
import com.alnetor.memento.presentation.chooser.ChooserPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MementoModule_ProvideChooserPresenterFactory implements Factory<ChooserPresenter> {
  private final Provider<MementoInteractor> mementoInteractorProvider;

  private final Provider<ErrorHandlerOverall> errorHandlerProvider;

  private final Provider<EventLoggerOverall> eventLoggerOverallProvider;

  public MementoModule_ProvideChooserPresenterFactory(
      Provider<MementoInteractor> mementoInteractorProvider,
      Provider<ErrorHandlerOverall> errorHandlerProvider,
      Provider<EventLoggerOverall> eventLoggerOverallProvider) {
    this.mementoInteractorProvider = mementoInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventLoggerOverallProvider = eventLoggerOverallProvider;
  }

  /**
   * Resolves all three providers on each call, in argument order, and builds a presenter from
   * them.
   */
  @Override
  public ChooserPresenter get() {
    return provideChooserPresenter(mementoInteractorProvider.get(), errorHandlerProvider.get(), eventLoggerOverallProvider.get());
  }

  /**
   * Stores the providers as given; nothing is resolved until get.
   */
  public static MementoModule_ProvideChooserPresenterFactory create(
      Provider<MementoInteractor> mementoInteractorProvider,
      Provider<ErrorHandlerOverall> errorHandlerProvider,
      Provider<EventLoggerOverall> eventLoggerOverallProvider) {
    return new MementoModule_ProvideChooserPresenterFactory(mementoInteractorProvider, errorHandlerProvider, eventLoggerOverallProvider);
  }

  /**
   * Static path usable without providers; checkNotNullFromProvides throws if the module method
   * returns null instead of letting a null presenter reach a fragment.
   */
  public static ChooserPresenter provideChooserPresenter(MementoInteractor mementoInteractor,
      ErrorHandlerOverall errorHandler, EventLoggerOverall eventLoggerOverall) {
    return Preconditions.checkNotNullFromProvides(MementoModule.provideChooserPresenter(mementoInteractor, errorHandler, eventLoggerOverall));
  }
}
