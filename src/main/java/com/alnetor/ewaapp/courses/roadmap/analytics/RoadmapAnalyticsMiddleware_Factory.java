/*
 * Holds the injectable dependencies of RoadmapAnalyticsMiddleware and leaves the output consumer
 * for the caller to supply. This class cannot implement Dagger's Factory, because its get method
 * takes an argument. The Impl class in this package wraps it and calls get.
 */
package com.alnetor.ewaapp.courses.roadmap.analytics;

import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewaapp.analytics.EventsLogger;

import io.reactivex.functions.Consumer;

import javax.inject.Provider;

public final class RoadmapAnalyticsMiddleware_Factory<Out, In> {
  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public RoadmapAnalyticsMiddleware_Factory(Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  /**
   * Both providers are resolved on every call, and each resolved value is paired with the given
   * output in a new middleware.
   */
  public RoadmapAnalyticsMiddleware<Out, In> get(Consumer<In> output) {
    return newInstance(output, deeplinkManagerProvider.get(), eventsLoggerProvider.get());
  }

  /**
   * Out and In are chosen by the caller and passed straight through to the middleware type.
   */
  public static <Out, In> RoadmapAnalyticsMiddleware_Factory<Out, In> create(
      Provider<DeeplinkManager> deeplinkManagerProvider, Provider<EventsLogger> eventsLoggerProvider) {
    return new RoadmapAnalyticsMiddleware_Factory<Out, In>(deeplinkManagerProvider, eventsLoggerProvider);
  }

  public static <Out, In> RoadmapAnalyticsMiddleware<Out, In> newInstance(Consumer<In> output,
      DeeplinkManager deeplinkManager, EventsLogger eventsLogger) {
    return new RoadmapAnalyticsMiddleware<Out, In>(output, deeplinkManager, eventsLogger);
  }
}
