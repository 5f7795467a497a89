/*
 * Builds LanguageLevelTestMiddleware objects from two inputs: an output Consumer that the caller
 * passes in, and an EventsLogger that this class looks up from its provider at creation time. The
 * class does not implement Dagger's Factory, because each middleware needs a caller-specific
 * consumer.
 */
package com.alnetor.ewaapp.languagelevel.analytics;

import com.alnetor.ewaapp.analytics.EventsLogger;

import io.reactivex.functions.Consumer;

import javax.inject.Provider;

public final class LanguageLevelTestMiddleware_Factory<Out extends Object, In extends Object> {
  private final Provider<EventsLogger> eventsLoggerProvider;

  public LanguageLevelTestMiddleware_Factory(Provider<EventsLogger> eventsLoggerProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  /**
   * Each call asks the provider for an EventsLogger again, so the provider's scope decides whether
   * middlewares share one logger. The output consumer is handed on as given.
   */
  public LanguageLevelTestMiddleware<Out, In> get(Consumer<In> output) {
    return newInstance(output, eventsLoggerProvider.get());
  }

  public static <Out extends Object, In extends Object> LanguageLevelTestMiddleware_Factory<Out, In> create(
      Provider<EventsLogger> eventsLoggerProvider) {
    return new LanguageLevelTestMiddleware_Factory<Out, In>(eventsLoggerProvider);
  }

  /**
   * The static route for callers that already hold both dependencies and need no provider lookup.
   */
  public static <Out extends Object, In extends Object> LanguageLevelTestMiddleware<Out, In> newInstance(
      Consumer<In> output, EventsLogger eventsLogger) {
    return new LanguageLevelTestMiddleware<Out, In>(output, eventsLogger);
  }
}
