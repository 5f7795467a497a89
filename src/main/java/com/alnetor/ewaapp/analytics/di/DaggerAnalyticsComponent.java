/*
 * Wires the analytics graph from a single outside input, a ContextProvider, which supplies the
 * Application. initialize builds the providers in dependency order: the Application adapter first,
 * then the install-date helper, the Adjust mapper and the Smartlook service, and last the events
 * logger that takes all of them. Every provider except the Application one is wrapped in
 * DoubleCheck, so each object is made on first request and then reused for the life of this
 * component. The three public provide methods only read those cached providers.
 */
package com.alnetor.ewaapp.analytics.di;

import android.app.Application;

import com.alnetor.ewa_core.di.providers.ContextProvider;
import com.alnetor.ewaapp.analytics.AdjustMapper;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper;
import com.alnetor.ewaapp.analytics.smartlook.SmartlookAvailabilityService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAnalyticsComponent implements AnalyticsComponent {
  private final DaggerAnalyticsComponent analyticsComponent = this;

  private Provider<Application> provideApplicationProvider;

  private Provider<InstallDateStorageHelper> provideInstallDateStorageHelperProvider;

  private Provider<AdjustMapper> provideAdjustMapperProvider;

  private Provider<SmartlookAvailabilityService> provideSmartlookAvailabilityServiceProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  // Private, so instances come only from factory().create, which first rejects a null
  // ContextProvider.
  private DaggerAnalyticsComponent(ContextProvider contextProviderParam) {
    initialize(contextProviderParam);
  }

  public static AnalyticsComponent.Factory factory() {
    return new Factory();
  }

  private void initialize(final ContextProvider contextProviderParam) {
    this.provideApplicationProvider = new ProvideApplicationProvider(contextProviderParam);
    this.provideInstallDateStorageHelperProvider = DoubleCheck.provider(AnalyticsModule_ProvideInstallDateStorageHelperFactory.create(provideApplicationProvider));
    this.provideAdjustMapperProvider = DoubleCheck.provider(AnalyticsModule_ProvideAdjustMapperFactory.create(provideApplicationProvider));
    this.provideSmartlookAvailabilityServiceProvider = DoubleCheck.provider(AnalyticsModule_ProvideSmartlookAvailabilityServiceFactory.create(provideApplicationProvider));
    // The logger's factory receives the cached providers rather than new ones. The helper and
    // service it uses are therefore the same objects that provideInstallDateStorageHelper() and
    // provideSmartlookAvailabilityService() return.
    this.provideEventsLoggerProvider = DoubleCheck.provider(AnalyticsModule_ProvideEventsLoggerFactory.create(provideApplicationProvider, provideInstallDateStorageHelperProvider, provideAdjustMapperProvider, provideSmartlookAvailabilityServiceProvider));
  }

  @Override
  public EventsLogger provideEventsLogger() {
    return provideEventsLoggerProvider.get();
  }

  @Override
  public InstallDateStorageHelper provideInstallDateStorageHelper() {
    return provideInstallDateStorageHelperProvider.get();
  }

  @Override
  public SmartlookAvailabilityService provideSmartlookAvailabilityService() {
    return provideSmartlookAvailabilityServiceProvider.get();
  }

  private static final class Factory implements AnalyticsComponent.Factory {
    @Override
    public AnalyticsProvider create(ContextProvider contextProvider) {
      Preconditions.checkNotNull(contextProvider);
      return new DaggerAnalyticsComponent(contextProvider);
    }
  }

  private static final class ProvideApplicationProvider implements Provider<Application> {
    private final ContextProvider contextProvider;

    ProvideApplicationProvider(ContextProvider contextProvider) {
      this.contextProvider = contextProvider;
    }

    @Override
    public Application get() {
      // The Application is not cached: each get() asks the ContextProvider again, and a null
      // result throws.
      return Preconditions.checkNotNullFromComponent(contextProvider.provideApplication());
    }
  }
}
