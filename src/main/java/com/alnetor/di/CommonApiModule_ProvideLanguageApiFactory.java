/*
 * Supplies a LanguageApi for injection: get pulls a Retrofit from the provider on every call and
 * passes it to provideLanguageApi, which delegates to CommonApiModule. No instance is cached here,
 * so any caching is up to whoever wraps this factory.
 */
package com.alnetor.di;

import com.alnetor.data.language.LanguageApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommonApiModule_ProvideLanguageApiFactory implements Factory<LanguageApi> {
  private final Provider<Retrofit> retrofitProvider;

  public CommonApiModule_ProvideLanguageApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LanguageApi get() {
    return provideLanguageApi(retrofitProvider.get());
  }

  public static CommonApiModule_ProvideLanguageApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new CommonApiModule_ProvideLanguageApiFactory(retrofitProvider);
  }

  public static LanguageApi provideLanguageApi(Retrofit retrofit) {
    // A null result from the module method raises an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(CommonApiModule.provideLanguageApi(retrofit));
  }
}
