/*
 * Creates InAppUpdateImpl objects from four dependencies: the update type, an events logger, an
 * Android Context and an AppCoordinator. Each dependency arrives as a Provider, and get() resolves
 * all four anew on every call, in the order type, logger, context, coordinator, before passing
 * them to newInstance. Nothing is cached, so whether the same collaborators are reused depends on
 * the providers handed to create or the constructor. newInstance lets a caller build the object
 * directly from values it already holds.
 */
package com.alnetor.ewaapp.utils.inappupdates;

import android.content.Context;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.testpackage.appfragment.AppCoordinator;
import com.alnetor.remoteconfig.InAppUpdateType;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppUpdateImpl_Factory implements Factory<InAppUpdateImpl> {
  private final Provider<InAppUpdateType> inAppUpdateTypeProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppCoordinator> appCoordinatorProvider;

  public InAppUpdateImpl_Factory(Provider<InAppUpdateType> inAppUpdateTypeProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<Context> contextProvider,
      Provider<AppCoordinator> appCoordinatorProvider) {
    this.inAppUpdateTypeProvider = inAppUpdateTypeProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.contextProvider = contextProvider;
    this.appCoordinatorProvider = appCoordinatorProvider;
  }

  @Override
  public InAppUpdateImpl get() {
    // A null from any provider is passed straight to the constructor, because no null check
    // happens here.
    return newInstance(inAppUpdateTypeProvider.get(), eventsLoggerProvider.get(), contextProvider.get(), appCoordinatorProvider.get());
  }

  public static InAppUpdateImpl_Factory create(
      Provider<InAppUpdateType> inAppUpdateTypeProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<Context> contextProvider,
      Provider<AppCoordinator> appCoordinatorProvider) {
    return new InAppUpdateImpl_Factory(inAppUpdateTypeProvider, eventsLoggerProvider, contextProvider, appCoordinatorProvider);
  }

  public static InAppUpdateImpl newInstance(InAppUpdateType inAppUpdateType,
      EventsLogger eventsLogger, Context context, AppCoordinator appCoordinator) {
    return new InAppUpdateImpl(inAppUpdateType, eventsLogger, context, appCoordinator);
  }
}
