/*
 * Supplies a Gson TypeAdapterFactory from NetModule with no inputs, through a single shared
 * factory object.
 */
package com.alnetor.ewaapp.di.modules;

import com.google.gson.TypeAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvidesTypeAdapterFactory$app_ewaReleaseFactory implements Factory<TypeAdapterFactory> {
  @Override
  public TypeAdapterFactory get() {
    return providesTypeAdapterFactory$app_ewaRelease();
  }

  public static NetModule_ProvidesTypeAdapterFactory$app_ewaReleaseFactory create() {
    // InstanceHolder puts off creating the shared instance until it is first accessed. JVM class
    // initialization makes that creation happen only once, even when calls run at the same time.
    return InstanceHolder.INSTANCE;
  }

  public static TypeAdapterFactory providesTypeAdapterFactory$app_ewaRelease() {
    // A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetModule.providesTypeAdapterFactory$app_ewaRelease());
  }

  private static final class InstanceHolder {
    private static final NetModule_ProvidesTypeAdapterFactory$app_ewaReleaseFactory INSTANCE = new NetModule_ProvidesTypeAdapterFactory$app_ewaReleaseFactory();
  }
}
