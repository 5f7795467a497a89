/*
 * Builds LessonAnalyticsImpl from a single EventsLogger provider, asking it for a logger on every
 * get and passing that logger to the constructor through newInstance, which can also be called
 * directly.
 */
package com.alnetor.ewaapp.presentation.lesson.analytics;

import com.alnetor.ewaapp.analytics.EventsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonAnalyticsImpl_Factory implements Factory<LessonAnalyticsImpl> {
  private final Provider<EventsLogger> eventsLoggerProvider;

  public LessonAnalyticsImpl_Factory(Provider<EventsLogger> eventsLoggerProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public LessonAnalyticsImpl get() {
    return newInstance(eventsLoggerProvider.get());
  }

  public static LessonAnalyticsImpl_Factory create(Provider<EventsLogger> eventsLoggerProvider) {
    return new LessonAnalyticsImpl_Factory(eventsLoggerProvider);
  }

  public static LessonAnalyticsImpl newInstance(EventsLogger eventsLogger) {
    return new LessonAnalyticsImpl(eventsLogger);
  }
}
