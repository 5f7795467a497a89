/*
 * Obtains the FlowRouter of a Cicerone<FlowRouter> through SettingsBottomTabModule.provideRouter.
 * The component wraps it in DoubleCheck over the same cached Cicerone used for the navigator
 * holder, giving one router per component.
 */
package com.alnetor.ewaapp.testpackage.tabs.settings.di;

import com.alnetor.navigation.FlowRouter;
import com.github.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SettingsBottomTabModule_ProvideRouterFactory implements Factory<FlowRouter> {
  private final Provider<Cicerone<FlowRouter>> ciceroneProvider;

  public SettingsBottomTabModule_ProvideRouterFactory(Provider<Cicerone<FlowRouter>> ciceroneProvider) {
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FlowRouter get() {
    return provideRouter(ciceroneProvider.get());
  }

  public static SettingsBottomTabModule_ProvideRouterFactory create(
      Provider<Cicerone<FlowRouter>> ciceroneProvider) {
    return new SettingsBottomTabModule_ProvideRouterFactory(ciceroneProvider);
  }

  public static FlowRouter provideRouter(Cicerone<FlowRouter> cicerone) {
    // A null result from the module method raises a NullPointerException here instead of reaching
    // the fragment.
    return Preconditions.checkNotNullFromProvides(SettingsBottomTabModule.provideRouter(cicerone));
  }
}
