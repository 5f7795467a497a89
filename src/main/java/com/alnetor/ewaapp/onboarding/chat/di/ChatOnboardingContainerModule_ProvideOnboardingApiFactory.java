/*
 * Supplies the OnboardingApi through ChatOnboardingContainerModule.provideOnboardingApi, given the
 * Retrofit instance from its provider.
 */
package com.alnetor.ewaapp.onboarding.chat.di;

import com.alnetor.ewaapp.onboarding.common.data.network.api.OnboardingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChatOnboardingContainerModule_ProvideOnboardingApiFactory implements Factory<OnboardingApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ChatOnboardingContainerModule_ProvideOnboardingApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Resolves Retrofit and calls the module on every get. Any caching happens in the scope around
   * this factory, not here.
   */
  @Override
  public OnboardingApi get() {
    return provideOnboardingApi(retrofitProvider.get());
  }

  public static ChatOnboardingContainerModule_ProvideOnboardingApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ChatOnboardingContainerModule_ProvideOnboardingApiFactory(retrofitProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static OnboardingApi provideOnboardingApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ChatOnboardingContainerModule.provideOnboardingApi(retrofit));
  }
}
