/*
 * Supplies the CoursesDao by asking DatabaseModule, through its INSTANCE field, to extract it from
 * an EwaDatabase. The database comes from databaseProvider on each get, and a null DAO is
 * rejected.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.courses.classic.data.database.dao.CoursesDao;
import com.alnetor.ewaapp.data.database.room.EwaDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class DatabaseModule_ProvideCoursesDaoFactory implements Factory<CoursesDao> {
  private final Provider<EwaDatabase> databaseProvider;

  public DatabaseModule_ProvideCoursesDaoFactory(Provider<EwaDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CoursesDao get() {
    return provideCoursesDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideCoursesDaoFactory create(
      Provider<EwaDatabase> databaseProvider) {
    return new DatabaseModule_ProvideCoursesDaoFactory(databaseProvider);
  }

  public static CoursesDao provideCoursesDao(EwaDatabase database) {
    // This module method is reached through DatabaseModule.INSTANCE rather than statically, unlike
    // the lesson-words DAO call. It is null-checked the same way.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCoursesDao(database));
  }
}
