/*
 * Extracts the NavigatorHolder from the Cicerone supplied by ciceroneProvider, through
 * GamesBottomTabModule.provideNavigatorHolder. Which Cicerone that is, and therefore which router
 * the holder is paired with, is decided by the provider passed to create.
 */
package com.alnetor.ewaapp.testpackage.tabs.games.di;

import com.alnetor.navigation.FlowRouter;
import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GamesBottomTabModule_ProvideNavigatorHolderFactory implements Factory<NavigatorHolder> {
  private final Provider<Cicerone<FlowRouter>> ciceroneProvider;

  public GamesBottomTabModule_ProvideNavigatorHolderFactory(
      Provider<Cicerone<FlowRouter>> ciceroneProvider) {
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public NavigatorHolder get() {
    return provideNavigatorHolder(ciceroneProvider.get());
  }

  public static GamesBottomTabModule_ProvideNavigatorHolderFactory create(
      Provider<Cicerone<FlowRouter>> ciceroneProvider) {
    return new GamesBottomTabModule_ProvideNavigatorHolderFactory(ciceroneProvider);
  }

  public static NavigatorHolder provideNavigatorHolder(Cicerone<FlowRouter> cicerone) {
    // Throws a NullPointerException if the module hands back no holder, instead of returning null.
    return Preconditions.checkNotNullFromProvides(GamesBottomTabModule.provideNavigatorHolder(cicerone));
  }
}
