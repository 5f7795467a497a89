/*
 * Builds GamesCoordinator objects from a time capsule, a FlowRouter and a DeeplinkManager. get()
 * draws one value from each provider and hands them to newInstance, which calls the constructor
 * directly. The static newInstance also lets a component build a coordinator from values it
 * already has. Nothing is cached here, so every get() makes a new coordinator.
 */
package com.alnetor.ewaapp.testpackage.tabs.games;

import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.navigation.FlowRouter;
import com.badoo.mvicore.android.AndroidTimeCapsule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GamesCoordinator_Factory implements Factory<GamesCoordinator> {
  private final Provider<AndroidTimeCapsule> timeCapsuleProvider;

  private final Provider<FlowRouter> flowRouterProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  public GamesCoordinator_Factory(Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<FlowRouter> flowRouterProvider, Provider<DeeplinkManager> deeplinkManagerProvider) {
    this.timeCapsuleProvider = timeCapsuleProvider;
    this.flowRouterProvider = flowRouterProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
  }

  @Override
  public GamesCoordinator get() {
    // Arguments follow the constructor order: time capsule, router, deeplink manager; a null from
    // any provider is passed on unchecked.
    return newInstance(timeCapsuleProvider.get(), flowRouterProvider.get(), deeplinkManagerProvider.get());
  }

  public static GamesCoordinator_Factory create(Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<FlowRouter> flowRouterProvider, Provider<DeeplinkManager> deeplinkManagerProvider) {
    return new GamesCoordinator_Factory(timeCapsuleProvider, flowRouterProvider, deeplinkManagerProvider);
  }

  public static GamesCoordinator newInstance(AndroidTimeCapsule timeCapsule, FlowRouter flowRouter,
      DeeplinkManager deeplinkManager) {
    return new GamesCoordinator(timeCapsule, flowRouter, deeplinkManager);
  }
}
