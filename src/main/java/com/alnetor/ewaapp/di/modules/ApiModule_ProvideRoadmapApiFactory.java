/*
 * Produces a RoadmapApi for Dagger by feeding the Retrofit from retrofitProvider into
 * ApiModule.provideRoadmapApi. A null return is turned into a NullPointerException.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.courses.roadmap.data.network.api.RoadmapApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("nullness")
public final class ApiModule_ProvideRoadmapApiFactory implements Factory<RoadmapApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideRoadmapApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RoadmapApi get() {
    return provideRoadmapApi(retrofitProvider.get());
  }

  /**
   * The provider is only stored here and is not called until get runs, so creating the factory
   * does not touch Retrofit.
   */
  public static ApiModule_ProvideRoadmapApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideRoadmapApiFactory(retrofitProvider);
  }

  public static RoadmapApi provideRoadmapApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.provideRoadmapApi(retrofit));
  }
}
