/*
 * Dagger factory that creates an EvaluateExperimentPostAction from an EventsLogger, reading the
 * logger from its provider on each get and constructing a new action each time.
 */
package com.alnetor.ewaapp.experiments.domain.evaluate;

import com.alnetor.ewaapp.analytics.EventsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvaluateExperimentPostAction_Factory implements Factory<EvaluateExperimentPostAction> {
  private final Provider<EventsLogger> eventsLoggerProvider;

  public EvaluateExperimentPostAction_Factory(Provider<EventsLogger> eventsLoggerProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public EvaluateExperimentPostAction get() {
    return newInstance(eventsLoggerProvider.get());
  }

  public static EvaluateExperimentPostAction_Factory create(
      Provider<EventsLogger> eventsLoggerProvider) {
    return new EvaluateExperimentPostAction_Factory(eventsLoggerProvider);
  }

  /**
   * Builds the action directly from a given logger; get passes its provider's value through here.
   */
  public static EvaluateExperimentPostAction newInstance(EventsLogger eventsLogger) {
    return new EvaluateExperimentPostAction(eventsLogger);
  }
}
