/*
 * Supplies a Gson built by NetModule from a TypeAdapterFactory. get takes the adapter factory from
 * its provider and passes it to the module method.
 */
package com.alnetor.ewaapp.di.modules;

import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvidesGson$app_ewaReleaseFactory implements Factory<Gson> {
  private final Provider<TypeAdapterFactory> typeAdapterFactoryProvider;

  public NetModule_ProvidesGson$app_ewaReleaseFactory(
      Provider<TypeAdapterFactory> typeAdapterFactoryProvider) {
    // Only the provider is kept, so the TypeAdapterFactory itself is not resolved until get runs.
    this.typeAdapterFactoryProvider = typeAdapterFactoryProvider;
  }

  @Override
  public Gson get() {
    return providesGson$app_ewaRelease(typeAdapterFactoryProvider.get());
  }

  public static NetModule_ProvidesGson$app_ewaReleaseFactory create(
      Provider<TypeAdapterFactory> typeAdapterFactoryProvider) {
    return new NetModule_ProvidesGson$app_ewaReleaseFactory(typeAdapterFactoryProvider);
  }

  public static Gson providesGson$app_ewaRelease(TypeAdapterFactory typeAdapterFactory) {
    // A null Gson from the module method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetModule.providesGson$app_ewaRelease(typeAdapterFactory));
  }
}
