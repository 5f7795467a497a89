/*
 * Builds the tab's Cicerone on request: get() asks routerProvider for an EwaRouter and hands it to
 * WordsBottomTabModule.provideCicerone, failing if the module returns null.
 */
package com.alnetor.ewaapp.testpackage.tabs.words.di;

import com.alnetor.navigation.EwaRouter;
import com.alnetor.navigation.FlowRouter;
import com.github.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WordsBottomTabModule_ProvideCiceroneFactory implements Factory<Cicerone<FlowRouter>> {
  /**
   * Read on each get(); this class keeps no Cicerone, so each call builds a new one.
   */
  private final Provider<EwaRouter> routerProvider;

  public WordsBottomTabModule_ProvideCiceroneFactory(Provider<EwaRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public Cicerone<FlowRouter> get() {
    return provideCicerone(routerProvider.get());
  }

  public static WordsBottomTabModule_ProvideCiceroneFactory create(
      Provider<EwaRouter> routerProvider) {
    return new WordsBottomTabModule_ProvideCiceroneFactory(routerProvider);
  }

  public static Cicerone<FlowRouter> provideCicerone(EwaRouter router) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(WordsBottomTabModule.provideCicerone(router));
  }
}
