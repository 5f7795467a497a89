/*
 * Supplies ExperimentConditionsFactory, which takes no dependencies. create() hands out one shared
 * factory, while get() builds a new object on each call.
 */
package com.alnetor.ewaapp.experiments.data.conditions;

import dagger.internal.Factory;

public final class ExperimentConditionsFactory_Factory implements Factory<ExperimentConditionsFactory> {
  @Override
  public ExperimentConditionsFactory get() {
    return newInstance();
  }

  public static ExperimentConditionsFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExperimentConditionsFactory newInstance() {
    return new ExperimentConditionsFactory();
  }

  /**
   * JVM class initialisation makes INSTANCE lazy and thread-safe without any locking.
   */
  private static final class InstanceHolder {
    private static final ExperimentConditionsFactory_Factory INSTANCE = new ExperimentConditionsFactory_Factory();
  }
}
