/*
 * Fills the two injected fields of MementoResultFragment for Dagger. injectMembers stores the
 * presenter provider as it is, together with one EventLoggerOverall taken from its provider. The
 * static inject methods assign each field directly, so those fields must be accessible from this
 * package.
 */
package com.alnetor.memento.presentation.result;

import com.alnetor.commonanalytic.EventLoggerOverall;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MementoResultFragment_MembersInjector implements MembersInjector<MementoResultFragment> {
  private final Provider<MementoResultPresenter> presenterProvider;

  private final Provider<EventLoggerOverall> eventsLoggerProvider;

  public MementoResultFragment_MembersInjector(Provider<MementoResultPresenter> presenterProvider,
      Provider<EventLoggerOverall> eventsLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  public static MembersInjector<MementoResultFragment> create(
      Provider<MementoResultPresenter> presenterProvider,
      Provider<EventLoggerOverall> eventsLoggerProvider) {
    return new MementoResultFragment_MembersInjector(presenterProvider, eventsLoggerProvider);
  }

  @Override
  public void injectMembers(MementoResultFragment instance) {
    // The presenter is injected as a Provider rather than an instance, so the fragment chooses
    // when a presenter is obtained and may obtain more than one, while the logger is resolved
    // once, here.
    injectPresenterProvider(instance, presenterProvider);
    injectEventsLogger(instance, eventsLoggerProvider.get());
  }

  public static void injectPresenterProvider(MementoResultFragment instance,
      Provider<MementoResultPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectEventsLogger(MementoResultFragment instance,
      EventLoggerOverall eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }
}
