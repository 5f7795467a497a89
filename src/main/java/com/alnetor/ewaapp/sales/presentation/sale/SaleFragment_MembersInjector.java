/*
 * Injects SaleFragment's eventsLogger and presenter fields by pulling one value from each Dagger
 * provider and assigning it directly, which requires both fields to be visible to this package.
 */
package com.alnetor.ewaapp.sales.presentation.sale;

import com.alnetor.ewaapp.analytics.EventsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleFragment_MembersInjector implements MembersInjector<SaleFragment> {
  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<SalePresenter> presenterProvider;

  public SaleFragment_MembersInjector(Provider<EventsLogger> eventsLoggerProvider,
      Provider<SalePresenter> presenterProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SaleFragment> create(Provider<EventsLogger> eventsLoggerProvider,
      Provider<SalePresenter> presenterProvider) {
    return new SaleFragment_MembersInjector(eventsLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SaleFragment instance) {
    // Each call resolves both providers again, so reinjecting the same fragment may replace its
    // presenter, depending on the provider's scope.
    injectEventsLogger(instance, eventsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectEventsLogger(SaleFragment instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }

  public static void injectPresenter(SaleFragment instance, SalePresenter presenter) {
    instance.presenter = presenter;
  }
}
