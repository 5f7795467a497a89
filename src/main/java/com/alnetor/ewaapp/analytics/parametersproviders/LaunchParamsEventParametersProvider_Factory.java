/*
 * Makes a LaunchParamsEventParametersProvider around an AppLaunchAnalyticsHelper. get() resolves
 * the helper from its provider and constructs a new parameters provider each time, with nothing
 * cached in the factory. create wraps a provider, and newInstance skips it when the helper is
 * already at hand.
 */
package com.alnetor.ewaapp.analytics.parametersproviders;

import com.alnetor.ewaapp.AppLaunchAnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchParamsEventParametersProvider_Factory implements Factory<LaunchParamsEventParametersProvider> {
  private final Provider<AppLaunchAnalyticsHelper> appLaunchAnalyticsHelperProvider;

  public LaunchParamsEventParametersProvider_Factory(
      Provider<AppLaunchAnalyticsHelper> appLaunchAnalyticsHelperProvider) {
    this.appLaunchAnalyticsHelperProvider = appLaunchAnalyticsHelperProvider;
  }

  @Override
  public LaunchParamsEventParametersProvider get() {
    // Two get() calls give two parameters providers, though both may wrap the same helper if the
    // helper's provider is scoped.
    return newInstance(appLaunchAnalyticsHelperProvider.get());
  }

  public static LaunchParamsEventParametersProvider_Factory create(
      Provider<AppLaunchAnalyticsHelper> appLaunchAnalyticsHelperProvider) {
    return new LaunchParamsEventParametersProvider_Factory(appLaunchAnalyticsHelperProvider);
  }

  public static LaunchParamsEventParametersProvider newInstance(
      AppLaunchAnalyticsHelper appLaunchAnalyticsHelper) {
    return new LaunchParamsEventParametersProvider(appLaunchAnalyticsHelper);
  }
}
