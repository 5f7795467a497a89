/*
 * Supplies an ApiClient made from a Retrofit instance and a PreferencesManager. Both are taken
 * from providers on each get call and passed to NetModule.providerApiClient$app_ewaRelease, and
 * create wires the two providers into a new factory.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProviderApiClient$app_ewaReleaseFactory implements Factory<ApiClient> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Only providers are held, not values, so the Retrofit instance is resolved later, when get
   * runs.
   */
  public NetModule_ProviderApiClient$app_ewaReleaseFactory(Provider<Retrofit> retrofitProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public ApiClient get() {
    // Retrofit is fetched before the preferences manager, so if building Retrofit throws, the
    // preferences provider is never asked.
    return providerApiClient$app_ewaRelease(retrofitProvider.get(), preferencesManagerProvider.get());
  }

  public static NetModule_ProviderApiClient$app_ewaReleaseFactory create(
      Provider<Retrofit> retrofitProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new NetModule_ProviderApiClient$app_ewaReleaseFactory(retrofitProvider, preferencesManagerProvider);
  }

  public static ApiClient providerApiClient$app_ewaRelease(Retrofit retrofit,
      PreferencesManager preferencesManager) {
    // A null ApiClient is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetModule.providerApiClient$app_ewaRelease(retrofit, preferencesManager));
  }
}
