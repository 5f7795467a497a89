/*
 * Supplies AdAnalyticsEventHelper instances for Dagger: the factory keeps a provider of
 * EventsLogger, and each get() pulls a logger from it and passes it to the static newInstance.
 */
package com.alnetor.ewaapp.utils;

import com.alnetor.ewaapp.analytics.EventsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdAnalyticsEventHelper_Factory implements Factory<AdAnalyticsEventHelper> {
  private final Provider<EventsLogger> eventsLoggerProvider;

  public AdAnalyticsEventHelper_Factory(Provider<EventsLogger> eventsLoggerProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public AdAnalyticsEventHelper get() {
    // Each call builds a fresh helper and asks the provider again, since nothing is cached here;
    // any single-instance scoping must come from whoever holds this factory.
    return newInstance(eventsLoggerProvider.get());
  }

  public static AdAnalyticsEventHelper_Factory create(Provider<EventsLogger> eventsLoggerProvider) {
    return new AdAnalyticsEventHelper_Factory(eventsLoggerProvider);
  }

  public static AdAnalyticsEventHelper newInstance(EventsLogger eventsLogger) {
    return new AdAnalyticsEventHelper(eventsLogger);
  }
}
