/*
 * Produces a NotificationDao from the EwaDatabase returned by its provider. get() resolves the
 * database first and then asks DatabaseModule for the DAO, through the same static helper that
 * other callers can use directly.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.data.database.room.EwaDatabase;
import com.alnetor.ewaapp.data.database.room.dao.NotificationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideNotificationDaoFactory implements Factory<NotificationDao> {
  private final Provider<EwaDatabase> databaseProvider;

  public DatabaseModule_ProvideNotificationDaoFactory(Provider<EwaDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NotificationDao get() {
    return provideNotificationDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideNotificationDaoFactory create(
      Provider<EwaDatabase> databaseProvider) {
    return new DatabaseModule_ProvideNotificationDaoFactory(databaseProvider);
  }

  public static NotificationDao provideNotificationDao(EwaDatabase database) {
    // Like the course-progress DAO, this goes through DatabaseModule.INSTANCE.
    // checkNotNullFromProvides turns a null DAO into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideNotificationDao(database));
  }
}
