/*
 * Supplies a PropertiesApi for injection: get pulls a Retrofit from the injected provider and
 * passes it to the static provide, which calls CommonApiModule.provide.
 */
package com.alnetor.di;

import com.alnetor.data.properties.PropertiesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommonApiModule_ProvideFactory implements Factory<PropertiesApi> {
  private final Provider<Retrofit> retrofitProvider;

  public CommonApiModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PropertiesApi get() {
    return provide(retrofitProvider.get());
  }

  public static CommonApiModule_ProvideFactory create(Provider<Retrofit> retrofitProvider) {
    return new CommonApiModule_ProvideFactory(retrofitProvider);
  }

  public static PropertiesApi provide(Retrofit retrofit) {
    // Throws NullPointerException if CommonApiModule.provide returns null, so no caller of get or
    // provide receives null.
    return Preconditions.checkNotNullFromProvides(CommonApiModule.provide(retrofit));
  }
}
