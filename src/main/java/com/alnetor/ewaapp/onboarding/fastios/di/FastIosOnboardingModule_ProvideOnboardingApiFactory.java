/*
 * Dagger factory that turns a Retrofit instance into an OnboardingApi through
 * FastIosOnboardingModule.provideOnboardingApi; OnboardingRepositoryImpl takes this type in its
 * constructor.
 */
package com.alnetor.ewaapp.onboarding.fastios.di;

import com.alnetor.ewaapp.onboarding.common.data.network.api.OnboardingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FastIosOnboardingModule_ProvideOnboardingApiFactory implements Factory<OnboardingApi> {
  private final Provider<Retrofit> retrofitProvider;

  public FastIosOnboardingModule_ProvideOnboardingApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call asks for the Retrofit instance and builds the API again.
   */
  @Override
  public OnboardingApi get() {
    return provideOnboardingApi(retrofitProvider.get());
  }

  public static FastIosOnboardingModule_ProvideOnboardingApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new FastIosOnboardingModule_ProvideOnboardingApiFactory(retrofitProvider);
  }

  /**
   * A null from the module is rejected with a NullPointerException.
   */
  public static OnboardingApi provideOnboardingApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(FastIosOnboardingModule.provideOnboardingApi(retrofit));
  }
}
