/*
 * Yields the SmartlookAvailabilityService from the Application via
 * AnalyticsModule.provideSmartlookAvailabilityService, fetching the Application anew on each
 * get(). The component keeps one instance through DoubleCheck, shared by the events logger and by
 * provideSmartlookAvailabilityService().
 */
package com.alnetor.ewaapp.analytics.di;

import android.app.Application;

import com.alnetor.ewaapp.analytics.smartlook.SmartlookAvailabilityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideSmartlookAvailabilityServiceFactory implements Factory<SmartlookAvailabilityService> {
  private final Provider<Application> applicationProvider;

  public AnalyticsModule_ProvideSmartlookAvailabilityServiceFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SmartlookAvailabilityService get() {
    return provideSmartlookAvailabilityService(applicationProvider.get());
  }

  public static AnalyticsModule_ProvideSmartlookAvailabilityServiceFactory create(
      Provider<Application> applicationProvider) {
    return new AnalyticsModule_ProvideSmartlookAvailabilityServiceFactory(applicationProvider);
  }

  /**
   * Static entry point, so a caller that already holds the Application can skip the provider; a
   * null service throws here rather than spreading.
   */
  public static SmartlookAvailabilityService provideSmartlookAvailabilityService(
      Application application) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.provideSmartlookAvailabilityService(application));
  }
}
