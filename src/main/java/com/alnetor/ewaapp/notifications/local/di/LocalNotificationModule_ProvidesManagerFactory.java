/*
 * Provides the LocalAlarmManager. It takes an Android Context, the combined local-notification
 * interactor and the events logger, and passes them to LocalNotificationModule's providesManager.
 * get() resolves all three on every call and returns the module's result after a non-null check.
 */
package com.alnetor.ewaapp.notifications.local.di;

import android.content.Context;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.notifications.local.LocalAlarmManager;
import com.alnetor.ewaapp.notifications.local.domain.LocalNotificationInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalNotificationModule_ProvidesManagerFactory implements Factory<LocalAlarmManager> {
  /**
   * Provided, not held directly, so this factory keeps no Context reference of its own beyond the
   * provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LocalNotificationInteractor> interactorProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public LocalNotificationModule_ProvidesManagerFactory(Provider<Context> contextProvider,
      Provider<LocalNotificationInteractor> interactorProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public LocalAlarmManager get() {
    // The context is resolved first, then the interactor, then the logger; an exception from one
    // stops the rest.
    return providesManager(contextProvider.get(), interactorProvider.get(), eventsLoggerProvider.get());
  }

  public static LocalNotificationModule_ProvidesManagerFactory create(
      Provider<Context> contextProvider, Provider<LocalNotificationInteractor> interactorProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new LocalNotificationModule_ProvidesManagerFactory(contextProvider, interactorProvider, eventsLoggerProvider);
  }

  /**
   * Builds the manager from values that are already resolved, without going through the providers.
   */
  public static LocalAlarmManager providesManager(Context context,
      LocalNotificationInteractor interactor, EventsLogger eventsLogger) {
    // A null manager from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(LocalNotificationModule.INSTANCE.providesManager(context, interactor, eventsLogger));
  }
}
