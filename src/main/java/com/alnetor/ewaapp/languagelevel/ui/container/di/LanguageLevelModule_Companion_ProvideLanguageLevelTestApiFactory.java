/*
 * Turns a Retrofit provider into a LanguageLevelTestApi by passing the resolved Retrofit to
 * LanguageLevelModule.Companion.provideLanguageLevelTestApi. Nothing is cached: each get resolves
 * Retrofit again and calls the module again.
 */
package com.alnetor.ewaapp.languagelevel.ui.container.di;

import com.alnetor.ewaapp.languagelevel.data.network.api.LanguageLevelTestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LanguageLevelModule_Companion_ProvideLanguageLevelTestApiFactory implements Factory<LanguageLevelTestApi> {
  private final Provider<Retrofit> retrofitProvider;

  public LanguageLevelModule_Companion_ProvideLanguageLevelTestApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LanguageLevelTestApi get() {
    return provideLanguageLevelTestApi(retrofitProvider.get());
  }

  public static LanguageLevelModule_Companion_ProvideLanguageLevelTestApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new LanguageLevelModule_Companion_ProvideLanguageLevelTestApiFactory(retrofitProvider);
  }

  public static LanguageLevelTestApi provideLanguageLevelTestApi(Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(LanguageLevelModule.Companion.provideLanguageLevelTestApi(retrofit));
  }
}
