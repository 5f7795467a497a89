/*
 * Supplies the LessonWordsDao from an EwaDatabase through the static
 * DatabaseModule.provideLessonWordsDao. get fetches the database from its provider on each call,
 * and the returned DAO is checked for null.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.courses.classic.data.database.dao.LessonWordsDao;
import com.alnetor.ewaapp.data.database.room.EwaDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Besides nullness, this class also silences deprecation warnings.
 */
@SuppressWarnings({"nullness","deprecation"})
public final class DatabaseModule_ProvideLessonWordsDaoFactory implements Factory<LessonWordsDao> {
  private final Provider<EwaDatabase> databaseProvider;

  public DatabaseModule_ProvideLessonWordsDaoFactory(Provider<EwaDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LessonWordsDao get() {
    return provideLessonWordsDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideLessonWordsDaoFactory create(
      Provider<EwaDatabase> databaseProvider) {
    return new DatabaseModule_ProvideLessonWordsDaoFactory(databaseProvider);
  }

  public static LessonWordsDao provideLessonWordsDao(EwaDatabase database) {
    // Called statically, not through DatabaseModule.INSTANCE as the courses and roadmap DAO
    // factories do.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideLessonWordsDao(database));
  }
}
