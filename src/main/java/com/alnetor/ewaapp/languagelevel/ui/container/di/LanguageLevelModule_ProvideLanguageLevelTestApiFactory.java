/*
 * Supplies a LanguageLevelTestApi to Dagger by taking a Retrofit from the given provider and
 * passing it to LanguageLevelModule.provideLanguageLevelTestApi. get() fetches a Retrofit again on
 * every call and keeps nothing of its own.
 */
package com.alnetor.ewaapp.languagelevel.ui.container.di;

import com.alnetor.ewaapp.languagelevel.data.network.api.LanguageLevelTestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LanguageLevelModule_ProvideLanguageLevelTestApiFactory implements Factory<LanguageLevelTestApi> {
  private final Provider<Retrofit> retrofitProvider;

  public LanguageLevelModule_ProvideLanguageLevelTestApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LanguageLevelTestApi get() {
    return provideLanguageLevelTestApi(retrofitProvider.get());
  }

  public static LanguageLevelModule_ProvideLanguageLevelTestApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new LanguageLevelModule_ProvideLanguageLevelTestApiFactory(retrofitProvider);
  }

  public static LanguageLevelTestApi provideLanguageLevelTestApi(Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null, so a null API never reaches
    // the place it is injected.
    return Preconditions.checkNotNullFromProvides(LanguageLevelModule.provideLanguageLevelTestApi(retrofit));
  }
}
