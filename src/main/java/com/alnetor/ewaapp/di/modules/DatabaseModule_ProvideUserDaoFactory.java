/*
 * Produces a UserDao by resolving an EwaDatabase from its provider on each get() and passing it to
 * DatabaseModule.provideUserDao.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.data.database.room.EwaDatabase;
import com.alnetor.ewaapp.data.database.room.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final Provider<EwaDatabase> databaseProvider;

  public DatabaseModule_ProvideUserDaoFactory(Provider<EwaDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserDao get() {
    return provideUserDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideUserDaoFactory create(
      Provider<EwaDatabase> databaseProvider) {
    return new DatabaseModule_ProvideUserDaoFactory(databaseProvider);
  }

  public static UserDao provideUserDao(EwaDatabase database) {
    // Unlike the notification and course-progress DAOs, this module method is called statically
    // rather than through INSTANCE. A null return still fails with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideUserDao(database));
  }
}
