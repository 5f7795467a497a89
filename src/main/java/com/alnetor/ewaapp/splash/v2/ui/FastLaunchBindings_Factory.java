/*
 * Builds FastLaunchBindings from an EventsLogger, a RemoteConfigUseCase and a
 * FastSplashCoordinator, each taken from its own provider. On its own, each get() builds a new
 * object. DaggerFastLaunchComponent wraps this factory in DoubleCheck, so there the object is
 * built at most once per component.
 */
package com.alnetor.ewaapp.splash.v2.ui;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.splash.v2.FastSplashCoordinator;
import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FastLaunchBindings_Factory implements Factory<FastLaunchBindings> {
  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<FastSplashCoordinator> coordinatorProvider;

  public FastLaunchBindings_Factory(Provider<EventsLogger> eventsLoggerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<FastSplashCoordinator> coordinatorProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public FastLaunchBindings get() {
    // All three providers are called at this point, so a null check that fails in any of them
    // aborts the whole construction.
    return newInstance(eventsLoggerProvider.get(), remoteConfigUseCaseProvider.get(), coordinatorProvider.get());
  }

  /**
   * Only stores the providers, so no dependency is resolved until get() is called.
   */
  public static FastLaunchBindings_Factory create(Provider<EventsLogger> eventsLoggerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<FastSplashCoordinator> coordinatorProvider) {
    return new FastLaunchBindings_Factory(eventsLoggerProvider, remoteConfigUseCaseProvider, coordinatorProvider);
  }

  public static FastLaunchBindings newInstance(EventsLogger eventsLogger,
      RemoteConfigUseCase remoteConfigUseCase, FastSplashCoordinator coordinator) {
    return new FastLaunchBindings(eventsLogger, remoteConfigUseCase, coordinator);
  }
}
