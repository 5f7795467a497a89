/*
 * Builds the EventsLogger from four providers. get() pulls the Application, the install-date
 * storage helper, the Adjust mapper and the Smartlook service, in that order, and passes them to
 * AnalyticsModule.provideEventsLogger. The static create and provideEventsLogger let a component
 * either build the factory or call the module directly with ready values. The factory keeps no
 * instance of its own; the component's DoubleCheck wrapper makes the logger one per component.
 */
package com.alnetor.ewaapp.analytics.di;

import android.app.Application;

import com.alnetor.ewaapp.analytics.AdjustMapper;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper;
import com.alnetor.ewaapp.analytics.smartlook.SmartlookAvailabilityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideEventsLoggerFactory implements Factory<EventsLogger> {
  private final Provider<Application> applicationProvider;

  private final Provider<InstallDateStorageHelper> installDateStorageHelperProvider;

  private final Provider<AdjustMapper> adjustMapperProvider;

  private final Provider<SmartlookAvailabilityService> smartlookAvailabilityServiceProvider;

  /**
   * Only the providers are stored, so each dependency is resolved when get() runs, not when the
   * factory is made.
   */
  public AnalyticsModule_ProvideEventsLoggerFactory(Provider<Application> applicationProvider,
      Provider<InstallDateStorageHelper> installDateStorageHelperProvider,
      Provider<AdjustMapper> adjustMapperProvider,
      Provider<SmartlookAvailabilityService> smartlookAvailabilityServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.installDateStorageHelperProvider = installDateStorageHelperProvider;
    this.adjustMapperProvider = adjustMapperProvider;
    this.smartlookAvailabilityServiceProvider = smartlookAvailabilityServiceProvider;
  }

  @Override
  public EventsLogger get() {
    // Each call asks every provider again; whether the same helper, mapper or service comes back
    // depends on how the component wrapped those providers. In this component all of them are
    // DoubleCheck, so they are shared.
    return provideEventsLogger(applicationProvider.get(), installDateStorageHelperProvider.get(), adjustMapperProvider.get(), smartlookAvailabilityServiceProvider.get());
  }

  public static AnalyticsModule_ProvideEventsLoggerFactory create(
      Provider<Application> applicationProvider,
      Provider<InstallDateStorageHelper> installDateStorageHelperProvider,
      Provider<AdjustMapper> adjustMapperProvider,
      Provider<SmartlookAvailabilityService> smartlookAvailabilityServiceProvider) {
    return new AnalyticsModule_ProvideEventsLoggerFactory(applicationProvider, installDateStorageHelperProvider, adjustMapperProvider, smartlookAvailabilityServiceProvider);
  }

  public static EventsLogger provideEventsLogger(Application application,
      InstallDateStorageHelper installDateStorageHelper, AdjustMapper adjustMapper,
      SmartlookAvailabilityService smartlookAvailabilityService) {
    // A null logger from the module throws here rather than being handed to callers.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.provideEventsLogger(application, installDateStorageHelper, adjustMapper, smartlookAvailabilityService));
  }
}
