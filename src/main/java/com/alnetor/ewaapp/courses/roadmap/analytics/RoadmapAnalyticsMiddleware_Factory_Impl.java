/*
 * Adapts RoadmapAnalyticsMiddleware_Factory to the RoadmapAnalyticsMiddleware.Factory interface,
 * so callers can build a middleware by passing only its output consumer. The instance create
 * method forwards to the delegate's get. The static create method wraps a single Impl in an
 * InstanceFactory, so the returned Provider always hands back that same Impl.
 */
package com.alnetor.ewaapp.courses.roadmap.analytics;

import dagger.internal.InstanceFactory;

import io.reactivex.functions.Consumer;

import javax.inject.Provider;

public final class RoadmapAnalyticsMiddleware_Factory_Impl<Out, In> implements RoadmapAnalyticsMiddleware.Factory<Out, In> {
  private final RoadmapAnalyticsMiddleware_Factory<Out, In> delegateFactory;

  RoadmapAnalyticsMiddleware_Factory_Impl(RoadmapAnalyticsMiddleware_Factory<Out, In> delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RoadmapAnalyticsMiddleware<Out, In> create(Consumer<In> output) {
    return delegateFactory.get(output);
  }

  public static <Out, In> Provider<RoadmapAnalyticsMiddleware.Factory<Out, In>> create(
      RoadmapAnalyticsMiddleware_Factory<Out, In> delegateFactory) {
    return InstanceFactory.create(new RoadmapAnalyticsMiddleware_Factory_Impl<Out, In>(delegateFactory));
  }
}
