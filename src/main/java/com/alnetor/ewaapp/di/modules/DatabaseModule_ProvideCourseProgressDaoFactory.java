/*
 * Obtains a CourseProgressDao on each get() call by asking the database provider for an
 * EwaDatabase and passing it to DatabaseModule. The DAO is therefore tied to whatever database
 * instance that provider returns at that moment.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.courses.common.data.database.dao.CourseProgressDao;
import com.alnetor.ewaapp.data.database.room.EwaDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCourseProgressDaoFactory implements Factory<CourseProgressDao> {
  private final Provider<EwaDatabase> databaseProvider;

  public DatabaseModule_ProvideCourseProgressDaoFactory(Provider<EwaDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CourseProgressDao get() {
    return provideCourseProgressDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideCourseProgressDaoFactory create(
      Provider<EwaDatabase> databaseProvider) {
    return new DatabaseModule_ProvideCourseProgressDaoFactory(databaseProvider);
  }

  public static CourseProgressDao provideCourseProgressDao(EwaDatabase database) {
    // The module method is reached through DatabaseModule.INSTANCE rather than statically. A null
    // result is rejected here with a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCourseProgressDao(database));
  }
}
