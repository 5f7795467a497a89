/*
 * Builds LocalNotificationsWorker.Factory around a LocalAlarmManager, which is looked up through
 * the stored provider only when get runs; each get therefore returns a new worker factory.
 */
package com.alnetor.ewaapp.utils.workmanager.workers;

import com.alnetor.ewaapp.notifications.local.LocalAlarmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalNotificationsWorker_Factory_Factory implements Factory<LocalNotificationsWorker.Factory> {
  private final Provider<LocalAlarmManager> alarmManagerProvider;

  public LocalNotificationsWorker_Factory_Factory(
      Provider<LocalAlarmManager> alarmManagerProvider) {
    this.alarmManagerProvider = alarmManagerProvider;
  }

  @Override
  public LocalNotificationsWorker.Factory get() {
    return newInstance(alarmManagerProvider.get());
  }

  /**
   * Equivalent to calling the public constructor; it just wraps it.
   */
  public static LocalNotificationsWorker_Factory_Factory create(
      Provider<LocalAlarmManager> alarmManagerProvider) {
    return new LocalNotificationsWorker_Factory_Factory(alarmManagerProvider);
  }

  /**
   * Direct path for callers already holding a LocalAlarmManager.
   */
  public static LocalNotificationsWorker.Factory newInstance(LocalAlarmManager alarmManager) {
    return new LocalNotificationsWorker.Factory(alarmManager);
  }
}
