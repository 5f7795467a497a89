/*
 * Builds ShowRateRepository from an Android Context and a RemoteConfigUseCase. create only stores
 * the two providers, so nothing is resolved until get(). get() then takes one value from each
 * provider and hands them to newInstance, which runs the repository's constructor.
 */
package com.alnetor.ewaapp.rate;

import android.content.Context;

import com.alnetor.remoteconfig.RemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowRateRepository_Factory implements Factory<ShowRateRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  public ShowRateRepository_Factory(Provider<Context> contextProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
  }

  @Override
  public ShowRateRepository get() {
    return newInstance(contextProvider.get(), remoteConfigUseCaseProvider.get());
  }

  public static ShowRateRepository_Factory create(Provider<Context> contextProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    return new ShowRateRepository_Factory(contextProvider, remoteConfigUseCaseProvider);
  }

  /**
   * Static, so a caller holding both values can build the repository without providers.
   */
  public static ShowRateRepository newInstance(Context context,
      RemoteConfigUseCase remoteConfigUseCase) {
    return new ShowRateRepository(context, remoteConfigUseCase);
  }
}
