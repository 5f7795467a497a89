/*
 * Supplies SendEmailWorker.Factory objects for Dagger, each built from the ApiService the provider
 * returns at get() time. create wraps the provider, and newInstance builds directly from an
 * ApiService.
 */
package com.alnetor.ewaapp.leaveemail.worker.workers;

import com.alnetor.ewaapp.data.network.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendEmailWorker_Factory_Factory implements Factory<SendEmailWorker.Factory> {
  private final Provider<ApiService> apiServiceProvider;

  public SendEmailWorker_Factory_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SendEmailWorker.Factory get() {
    // Constructs a new SendEmailWorker.Factory on every call rather than caching one.
    return newInstance(apiServiceProvider.get());
  }

  public static SendEmailWorker_Factory_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SendEmailWorker_Factory_Factory(apiServiceProvider);
  }

  public static SendEmailWorker.Factory newInstance(ApiService apiService) {
    return new SendEmailWorker.Factory(apiService);
  }
}
