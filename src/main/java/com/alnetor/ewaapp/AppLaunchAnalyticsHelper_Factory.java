/*
 * Makes AppLaunchAnalyticsHelper instances for the dependency graph. On every call, get pulls a
 * Context from the provider and builds a new helper, with no caching here.
 */
package com.alnetor.ewaapp;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLaunchAnalyticsHelper_Factory implements Factory<AppLaunchAnalyticsHelper> {
  private final Provider<Context> contextProvider;

  public AppLaunchAnalyticsHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppLaunchAnalyticsHelper get() {
    return newInstance(contextProvider.get());
  }

  public static AppLaunchAnalyticsHelper_Factory create(Provider<Context> contextProvider) {
    return new AppLaunchAnalyticsHelper_Factory(contextProvider);
  }

  /**
   * Builds from a Context already in hand, with no provider involved.
   */
  public static AppLaunchAnalyticsHelper newInstance(Context context) {
    return new AppLaunchAnalyticsHelper(context);
  }
}
