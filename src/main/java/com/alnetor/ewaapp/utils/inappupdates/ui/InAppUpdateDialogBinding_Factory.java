/*
 * Produces InAppUpdateDialogBinding objects from an InAppUpdate, an EventsLogger and an
 * InAppUpdateType, each obtained through a Provider. get() resolves all three on every call and
 * forwards them to newInstance, so every call yields a separate binding. create wraps the
 * providers, and newInstance builds from values already at hand.
 */
package com.alnetor.ewaapp.utils.inappupdates.ui;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.utils.inappupdates.InAppUpdate;
import com.alnetor.remoteconfig.InAppUpdateType;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppUpdateDialogBinding_Factory implements Factory<InAppUpdateDialogBinding> {
  private final Provider<InAppUpdate> inAppUpdateProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<InAppUpdateType> inAppUpdateTypeProvider;

  public InAppUpdateDialogBinding_Factory(Provider<InAppUpdate> inAppUpdateProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<InAppUpdateType> inAppUpdateTypeProvider) {
    this.inAppUpdateProvider = inAppUpdateProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.inAppUpdateTypeProvider = inAppUpdateTypeProvider;
  }

  @Override
  public InAppUpdateDialogBinding get() {
    // Each get queries all three providers again, so values that change between calls, such as the
    // update type, are read per binding rather than fixed when the factory is created.
    return newInstance(inAppUpdateProvider.get(), eventsLoggerProvider.get(), inAppUpdateTypeProvider.get());
  }

  public static InAppUpdateDialogBinding_Factory create(
      Provider<InAppUpdate> inAppUpdateProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<InAppUpdateType> inAppUpdateTypeProvider) {
    return new InAppUpdateDialogBinding_Factory(inAppUpdateProvider, eventsLoggerProvider, inAppUpdateTypeProvider);
  }

  public static InAppUpdateDialogBinding newInstance(InAppUpdate inAppUpdate,
      EventsLogger eventsLogger, InAppUpdateType inAppUpdateType) {
    return new InAppUpdateDialogBinding(inAppUpdate, eventsLogger, inAppUpdateType);
  }
}
