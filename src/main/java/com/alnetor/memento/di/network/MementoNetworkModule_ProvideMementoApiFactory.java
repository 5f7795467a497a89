/*
 * Turns the Retrofit instance from its provider into a MementoApi by calling
 * MementoNetworkModule.provideMementoApi on each get(). In DaggerNetworkMementoComponent this
 * factory sits behind DoubleCheck and reads a cached Retrofit, so the API is built once per
 * component.
 */
package com.alnetor.memento.di.network;

import com.alnetor.memento.data.network.MementoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MementoNetworkModule_ProvideMementoApiFactory implements Factory<MementoApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MementoNetworkModule_ProvideMementoApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MementoApi get() {
    // Retrofit is resolved only at this point, so building this factory does not build the HTTP
    // stack.
    return provideMementoApi(retrofitProvider.get());
  }

  public static MementoNetworkModule_ProvideMementoApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MementoNetworkModule_ProvideMementoApiFactory(retrofitProvider);
  }

  public static MementoApi provideMementoApi(Retrofit retrofit) {
    // A null API from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(MementoNetworkModule.provideMementoApi(retrofit));
  }
}
