/*
 * Sets a fragment's eventsLogger field from a provider, for fragments that are created elsewhere
 * and filled in afterwards. injectMembers fetches the logger and hands it to the static
 * injectEventsLogger, which writes the field directly.
 */
package com.alnetor.memento.presentation.rules;

import com.alnetor.commonanalytic.EventLoggerOverall;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MementoRulesFragment_MembersInjector implements MembersInjector<MementoRulesFragment> {
  private final Provider<EventLoggerOverall> eventsLoggerProvider;

  public MementoRulesFragment_MembersInjector(Provider<EventLoggerOverall> eventsLoggerProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  public static MembersInjector<MementoRulesFragment> create(
      Provider<EventLoggerOverall> eventsLoggerProvider) {
    return new MementoRulesFragment_MembersInjector(eventsLoggerProvider);
  }

  @Override
  public void injectMembers(MementoRulesFragment instance) {
    // get is called on each injection, so whether fragments share one logger depends on how the
    // provider is scoped.
    injectEventsLogger(instance, eventsLoggerProvider.get());
  }

  public static void injectEventsLogger(MementoRulesFragment instance,
                                        EventLoggerOverall eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }
}
