/*
 * Dagger factory that builds a DuelsGameRepositoryImpl around an ApiService, reading the service
 * from its provider and making a new repository on each get.
 */
package com.alnetor.ewaapp.games.duelsgame.data;

import com.alnetor.ewaapp.data.network.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DuelsGameRepositoryImpl_Factory implements Factory<DuelsGameRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public DuelsGameRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DuelsGameRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static DuelsGameRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider) {
    return new DuelsGameRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Direct construction path; the duels component wraps this factory in DoubleCheck, which is
   * where single-instance behaviour comes from.
   */
  public static DuelsGameRepositoryImpl newInstance(ApiService apiService) {
    return new DuelsGameRepositoryImpl(apiService);
  }
}
