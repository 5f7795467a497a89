/*
 * Creates SurveyAnalyticsMiddleware instances whose actor is supplied per call, while the event
 * logger comes from the injected provider. Because get takes an argument, the class does not
 * implement Factory.
 */
package com.alnetor.survey.analytics;

import com.alnetor.commonanalytic.EventLoggerOverall;

import io.reactivex.functions.Consumer;

import javax.inject.Provider;

public final class SurveyAnalyticsMiddleware_Factory<Out, In> {
  private final Provider<EventLoggerOverall> eventsLoggerProvider;

  public SurveyAnalyticsMiddleware_Factory(Provider<EventLoggerOverall> eventsLoggerProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  /**
   * Fetches a logger from the provider on every call and pairs it with the given actor.
   */
  public SurveyAnalyticsMiddleware<Out, In> get(Consumer<In> actor) {
    return newInstance(actor, eventsLoggerProvider.get());
  }

  public static <Out, In> SurveyAnalyticsMiddleware_Factory<Out, In> create(
      Provider<EventLoggerOverall> eventsLoggerProvider) {
    return new SurveyAnalyticsMiddleware_Factory<>(eventsLoggerProvider);
  }

  /**
   * Only the In type parameter is tied to an argument; Out is left to the caller's context.
   */
  public static <Out, In> SurveyAnalyticsMiddleware<Out, In> newInstance(Consumer<In> actor,
      EventLoggerOverall eventsLogger) {
    return new SurveyAnalyticsMiddleware<>(actor, eventsLogger);
  }
}
