/*
 * Obtains the NavigatorHolder of a Cicerone<FlowRouter> through
 * SettingsBottomTabModule.provideNavigatorHolder. The component feeds it the same cached Cicerone
 * as SettingsBottomTabModule_ProvideRouterFactory, so the holder and the router belong to one
 * Cicerone.
 */
package com.alnetor.ewaapp.testpackage.tabs.settings.di;

import com.alnetor.navigation.FlowRouter;
import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SettingsBottomTabModule_ProvideNavigatorHolderFactory implements Factory<NavigatorHolder> {
  private final Provider<Cicerone<FlowRouter>> ciceroneProvider;

  public SettingsBottomTabModule_ProvideNavigatorHolderFactory(
      Provider<Cicerone<FlowRouter>> ciceroneProvider) {
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public NavigatorHolder get() {
    // Reads the Cicerone on every call; no caching happens at this level.
    return provideNavigatorHolder(ciceroneProvider.get());
  }

  public static SettingsBottomTabModule_ProvideNavigatorHolderFactory create(
      Provider<Cicerone<FlowRouter>> ciceroneProvider) {
    return new SettingsBottomTabModule_ProvideNavigatorHolderFactory(ciceroneProvider);
  }

  public static NavigatorHolder provideNavigatorHolder(Cicerone<FlowRouter> cicerone) {
    // Rejects a null holder from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SettingsBottomTabModule.provideNavigatorHolder(cicerone));
  }
}
