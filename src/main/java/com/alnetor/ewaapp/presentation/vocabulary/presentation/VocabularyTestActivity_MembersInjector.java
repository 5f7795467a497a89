/*
 * Writes an EventsLogger into the eventsLogger field of VocabularyTestActivity for Dagger.
 * injectMembers takes a logger from the provider on each call and passes it to the static
 * injectEventsLogger, which can also be called directly with a ready logger.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VocabularyTestActivity_MembersInjector implements MembersInjector<VocabularyTestActivity> {
  private final Provider<EventsLogger> eventsLoggerProvider;

  public VocabularyTestActivity_MembersInjector(Provider<EventsLogger> eventsLoggerProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  public static MembersInjector<VocabularyTestActivity> create(
      Provider<EventsLogger> eventsLoggerProvider) {
    return new VocabularyTestActivity_MembersInjector(eventsLoggerProvider);
  }

  @Override
  public void injectMembers(VocabularyTestActivity instance) {
    // The activity gets whatever the provider returns at this moment; the provider's scope decides
    // whether the logger is shared.
    injectEventsLogger(instance, eventsLoggerProvider.get());
  }

  public static void injectEventsLogger(VocabularyTestActivity instance,
      EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }
}
