/*
 * Builds the games tab's Cicerone from an EwaRouter through GamesBottomTabModule.provideCicerone.
 * Each get() asks the router provider again and builds anew. The games component wraps this
 * factory in a cache to keep one Cicerone per component.
 */
package com.alnetor.ewaapp.testpackage.tabs.games.di;

import com.alnetor.navigation.EwaRouter;
import com.alnetor.navigation.FlowRouter;
import com.github.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GamesBottomTabModule_ProvideCiceroneFactory implements Factory<Cicerone<FlowRouter>> {
  private final Provider<EwaRouter> routerProvider;

  public GamesBottomTabModule_ProvideCiceroneFactory(Provider<EwaRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public Cicerone<FlowRouter> get() {
    return provideCicerone(routerProvider.get());
  }

  public static GamesBottomTabModule_ProvideCiceroneFactory create(
      Provider<EwaRouter> routerProvider) {
    return new GamesBottomTabModule_ProvideCiceroneFactory(routerProvider);
  }

  public static Cicerone<FlowRouter> provideCicerone(EwaRouter router) {
    // A null Cicerone from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(GamesBottomTabModule.provideCicerone(router));
  }
}
