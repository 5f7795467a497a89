/*
 * Injects an analytics logger into a MementoContainerFragment. The provider is resolved once per
 * injectMembers call, and the result is written to the fragment's eventsLogger field.
 */
package com.alnetor.memento.presentation.container;

import com.alnetor.commonanalytic.EventLoggerOverall;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MementoContainerFragment_MembersInjector implements MembersInjector<MementoContainerFragment> {
  private final Provider<EventLoggerOverall> eventsLoggerProvider;

  public MementoContainerFragment_MembersInjector(
      Provider<EventLoggerOverall> eventsLoggerProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  public static MembersInjector<MementoContainerFragment> create(
      Provider<EventLoggerOverall> eventsLoggerProvider) {
    return new MementoContainerFragment_MembersInjector(eventsLoggerProvider);
  }

  @Override
  public void injectMembers(MementoContainerFragment instance) {
    // Calling injectMembers again asks the provider again and overwrites the field with whatever
    // it returns.
    injectEventsLogger(instance, eventsLoggerProvider.get());
  }

  public static void injectEventsLogger(MementoContainerFragment instance,
      EventLoggerOverall eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }
}
