/*
 * Turns a Retrofit instance into the ApiService binding through NetModule.provideApiService. get()
 * resolves Retrofit and delegates, and the result is returned only if it is non-null.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.data.network.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideApiService$app_ewaReleaseFactory implements Factory<ApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideApiService$app_ewaReleaseFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // Retrofit is fetched from its provider on every call and the module method runs each time, so
    // this class adds no caching of the ApiService.
    return provideApiService$app_ewaRelease(retrofitProvider.get());
  }

  public static NetModule_ProvideApiService$app_ewaReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideApiService$app_ewaReleaseFactory(retrofitProvider);
  }

  public static ApiService provideApiService$app_ewaRelease(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.provideApiService$app_ewaRelease(retrofit));
  }
}
