/*
 * Supplies the RoadmapDao by passing the EwaDatabase from databaseProvider to
 * DatabaseModule.INSTANCE.provideRoadmapDao. A null DAO raises a NullPointerException instead of
 * being injected.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.courses.roadmap.data.database.dao.RoadmapDao;
import com.alnetor.ewaapp.data.database.room.EwaDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class DatabaseModule_ProvideRoadmapDaoFactory implements Factory<RoadmapDao> {
  private final Provider<EwaDatabase> databaseProvider;

  public DatabaseModule_ProvideRoadmapDaoFactory(Provider<EwaDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RoadmapDao get() {
    return provideRoadmapDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideRoadmapDaoFactory create(
      Provider<EwaDatabase> databaseProvider) {
    return new DatabaseModule_ProvideRoadmapDaoFactory(databaseProvider);
  }

  /**
   * Callers holding an EwaDatabase can get the DAO without a Provider. It applies the same null
   * check as get.
   */
  public static RoadmapDao provideRoadmapDao(EwaDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideRoadmapDao(database));
  }
}
