/*
 * Yields the InstallDateStorageHelper by passing the Application from its provider to
 * AnalyticsModule.provideInstallDateStorageHelper on every get(). The component caches the result
 * through DoubleCheck. As a result, the events logger and callers of
 * provideInstallDateStorageHelper() share one helper.
 */
package com.alnetor.ewaapp.analytics.di;

import android.app.Application;

import com.alnetor.ewaapp.analytics.InstallDateStorageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideInstallDateStorageHelperFactory implements Factory<InstallDateStorageHelper> {
  private final Provider<Application> applicationProvider;

  public AnalyticsModule_ProvideInstallDateStorageHelperFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InstallDateStorageHelper get() {
    return provideInstallDateStorageHelper(applicationProvider.get());
  }

  public static AnalyticsModule_ProvideInstallDateStorageHelperFactory create(
      Provider<Application> applicationProvider) {
    return new AnalyticsModule_ProvideInstallDateStorageHelperFactory(applicationProvider);
  }

  public static InstallDateStorageHelper provideInstallDateStorageHelper(Application application) {
    // A null from the module's method raises an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.provideInstallDateStorageHelper(application));
  }
}
