/*
 * Provides a Cicerone<FlowRouter> by passing an EwaRouter from its provider to
 * SettingsBottomTabModule.provideCicerone. Nothing is cached here, so each get() calls the module
 * method again. DaggerSettingsBottomTabComponent wraps this factory in DoubleCheck to keep one
 * Cicerone per component.
 */
package com.alnetor.ewaapp.testpackage.tabs.settings.di;

import com.alnetor.navigation.EwaRouter;
import com.alnetor.navigation.FlowRouter;
import com.github.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SettingsBottomTabModule_ProvideCiceroneFactory implements Factory<Cicerone<FlowRouter>> {
  private final Provider<EwaRouter> routerProvider;

  public SettingsBottomTabModule_ProvideCiceroneFactory(Provider<EwaRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public Cicerone<FlowRouter> get() {
    return provideCicerone(routerProvider.get());
  }

  public static SettingsBottomTabModule_ProvideCiceroneFactory create(
      Provider<EwaRouter> routerProvider) {
    return new SettingsBottomTabModule_ProvideCiceroneFactory(routerProvider);
  }

  public static Cicerone<FlowRouter> provideCicerone(EwaRouter router) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SettingsBottomTabModule.provideCicerone(router));
  }
}
