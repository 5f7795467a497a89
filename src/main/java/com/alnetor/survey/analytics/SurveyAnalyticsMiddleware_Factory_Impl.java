/*
 * Adapts SurveyAnalyticsMiddleware_Factory to the SurveyAnalyticsMiddleware.Factory interface, so
 * callers can obtain a middleware by passing only the actor.
 */
package com.alnetor.survey.analytics;

import dagger.internal.InstanceFactory;

import io.reactivex.functions.Consumer;

import javax.inject.Provider;

public final class SurveyAnalyticsMiddleware_Factory_Impl<Out, In> implements SurveyAnalyticsMiddleware.Factory<Out, In> {
  private final SurveyAnalyticsMiddleware_Factory<Out, In> delegateFactory;

  SurveyAnalyticsMiddleware_Factory_Impl(
      SurveyAnalyticsMiddleware_Factory<Out, In> delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Delegates straight to the wrapped factory, which supplies the event logger itself.
   */
  @Override
  public SurveyAnalyticsMiddleware<Out, In> create(Consumer<In> actor) {
    return delegateFactory.get(actor);
  }

  /**
   * Wraps one new adapter in an InstanceFactory, so every get() on the returned provider yields
   * that same adapter.
   */
  public static <Out, In> Provider<SurveyAnalyticsMiddleware.Factory<Out, In>> create(
      SurveyAnalyticsMiddleware_Factory<Out, In> delegateFactory) {
    return InstanceFactory.create(new SurveyAnalyticsMiddleware_Factory_Impl<Out, In>(delegateFactory));
  }
}
