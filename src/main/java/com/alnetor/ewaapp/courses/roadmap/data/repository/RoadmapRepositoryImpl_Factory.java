/*
 * Constructs a RoadmapRepositoryImpl for Dagger from a RoadmapApi and a RoadmapDao, each taken
 * from its own provider. The constructor only stores the providers. Nothing is resolved until get
 * runs, which fetches the API first, then the DAO, and passes both to newInstance.
 */
package com.alnetor.ewaapp.courses.roadmap.data.repository;

import com.alnetor.ewaapp.courses.roadmap.data.database.dao.RoadmapDao;
import com.alnetor.ewaapp.courses.roadmap.data.network.api.RoadmapApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoadmapRepositoryImpl_Factory implements Factory<RoadmapRepositoryImpl> {
  private final Provider<RoadmapApi> roadmapApiProvider;

  private final Provider<RoadmapDao> roadmapDaoProvider;

  public RoadmapRepositoryImpl_Factory(Provider<RoadmapApi> roadmapApiProvider,
      Provider<RoadmapDao> roadmapDaoProvider) {
    this.roadmapApiProvider = roadmapApiProvider;
    this.roadmapDaoProvider = roadmapDaoProvider;
  }

  @Override
  public RoadmapRepositoryImpl get() {
    return newInstance(roadmapApiProvider.get(), roadmapDaoProvider.get());
  }

  public static RoadmapRepositoryImpl_Factory create(Provider<RoadmapApi> roadmapApiProvider,
      Provider<RoadmapDao> roadmapDaoProvider) {
    return new RoadmapRepositoryImpl_Factory(roadmapApiProvider, roadmapDaoProvider);
  }

  /**
   * The argument order must match the RoadmapRepositoryImpl constructor, API first and DAO second.
   */
  public static RoadmapRepositoryImpl newInstance(RoadmapApi roadmapApi, RoadmapDao roadmapDao) {
    return new RoadmapRepositoryImpl(roadmapApi, roadmapDao);
  }
}
