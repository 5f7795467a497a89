/*
 * Wraps the static WorkManagerModule.provideWorkManagerFactory() as a Dagger Factory. It shares
 * one stateless instance through a lazily loaded holder class and rejects a null result with a
 * NullPointerException.
 */
package com.alnetor.workmanager.di;

import androidx.work.DelegatingWorkerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkManagerModule_ProvideWorkManagerFactoryFactory implements Factory<DelegatingWorkerFactory> {
  @Override
  public DelegatingWorkerFactory get() {
    return provideWorkManagerFactory();
  }

  public static WorkManagerModule_ProvideWorkManagerFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call runs the module method again; DaggerWormManagerComponent gets one shared instance
   * only through its DoubleCheck wrapper.
   */
  public static DelegatingWorkerFactory provideWorkManagerFactory() {
    return Preconditions.checkNotNullFromProvides(WorkManagerModule.provideWorkManagerFactory());
  }

  private static final class InstanceHolder {
    private static final WorkManagerModule_ProvideWorkManagerFactoryFactory INSTANCE = new WorkManagerModule_ProvideWorkManagerFactoryFactory();
  }
}
