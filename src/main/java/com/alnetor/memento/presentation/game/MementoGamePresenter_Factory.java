/*
 * Creates MementoGamePresenter instances for the dependency graph from five dependencies: a
 * mapper, an interactor, localized resources, an error handler and an event logger. get() resolves
 * each provider in that order and passes the results to newInstance, which calls the presenter's
 * constructor. newInstance is static, so callers that already hold resolved dependencies can build
 * a presenter without providers.
 */
package com.alnetor.memento.presentation.game;

import com.alnetor.commonanalytic.EventLoggerOverall;
import com.alnetor.ewa_core.domain.handlers.ErrorHandlerOverall;
import com.alnetor.ewa_core.provider.L10nResourcesOverall;
import com.alnetor.memento.domain.MementoInteractor;
import com.alnetor.memento.presentation.game.mapper.MementoGameMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MementoGamePresenter_Factory implements Factory<MementoGamePresenter> {
  private final Provider<MementoGameMapper> mementoGameMapperProvider;

  private final Provider<MementoInteractor> mementoInteractorProvider;

  private final Provider<L10nResourcesOverall> l10NResourcesOverallProvider;

  private final Provider<ErrorHandlerOverall> errorHandlerProvider;

  private final Provider<EventLoggerOverall> eventsLoggerProvider;

  public MementoGamePresenter_Factory(Provider<MementoGameMapper> mementoGameMapperProvider,
      Provider<MementoInteractor> mementoInteractorProvider,
      Provider<L10nResourcesOverall> l10NResourcesOverallProvider,
      Provider<ErrorHandlerOverall> errorHandlerProvider,
      Provider<EventLoggerOverall> eventsLoggerProvider) {
    this.mementoGameMapperProvider = mementoGameMapperProvider;
    this.mementoInteractorProvider = mementoInteractorProvider;
    this.l10NResourcesOverallProvider = l10NResourcesOverallProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public MementoGamePresenter get() {
    // Nothing is cached here. Each call resolves all five providers again and constructs a new
    // presenter, so whether a presenter is shared depends on how this factory is used, not on this
    // method.
    return newInstance(mementoGameMapperProvider.get(), mementoInteractorProvider.get(), l10NResourcesOverallProvider.get(), errorHandlerProvider.get(), eventsLoggerProvider.get());
  }

  // Static shortcut for the constructor, taking the same five providers in the same order.
  public static MementoGamePresenter_Factory create(
      Provider<MementoGameMapper> mementoGameMapperProvider,
      Provider<MementoInteractor> mementoInteractorProvider,
      Provider<L10nResourcesOverall> l10NResourcesOverallProvider,
      Provider<ErrorHandlerOverall> errorHandlerProvider,
      Provider<EventLoggerOverall> eventsLoggerProvider) {
    return new MementoGamePresenter_Factory(mementoGameMapperProvider, mementoInteractorProvider, l10NResourcesOverallProvider, errorHandlerProvider, eventsLoggerProvider);
  }

  public static MementoGamePresenter newInstance(MementoGameMapper mementoGameMapper,
      MementoInteractor mementoInteractor, L10nResourcesOverall l10NResourcesOverall,
      ErrorHandlerOverall errorHandler, EventLoggerOverall eventsLogger) {
    // Arguments are passed by position in the constructor's order. All five parameter types
    // differ, so a misordered argument list fails to compile instead of miswiring.
    return new MementoGamePresenter(mementoGameMapper, mementoInteractor, l10NResourcesOverall, errorHandler, eventsLogger);
  }
}
