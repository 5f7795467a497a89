/*
 * Creates LeaveEmailRepositoryImpl objects from an ApiService resolved through the held provider.
 * Each get constructs a new repository, while newInstance allows construction from an already
 * resolved service.
 */
package com.alnetor.ewaapp.leaveemail.data;

import com.alnetor.ewaapp.data.network.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LeaveEmailRepositoryImpl_Factory implements Factory<LeaveEmailRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public LeaveEmailRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LeaveEmailRepositoryImpl get() {
    // The ApiService is fetched at call time rather than at construction, so the factory can be
    // created before the service is available.
    return newInstance(apiServiceProvider.get());
  }

  public static LeaveEmailRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider) {
    return new LeaveEmailRepositoryImpl_Factory(apiServiceProvider);
  }

  public static LeaveEmailRepositoryImpl newInstance(ApiService apiService) {
    return new LeaveEmailRepositoryImpl(apiService);
  }
}
