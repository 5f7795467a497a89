/*
 * Supplies a FieldsHelper from NetModule with no inputs, through one shared factory instance.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.fields.FieldsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProviderFieldsHelper$app_ewaReleaseFactory implements Factory<FieldsHelper> {
  @Override
  public FieldsHelper get() {
    return providerFieldsHelper$app_ewaRelease();
  }

  public static NetModule_ProviderFieldsHelper$app_ewaReleaseFactory create() {
    // Always returns the same instance. InstanceHolder's class initializer creates it on first
    // use, and the JVM runs that initializer once and in a thread-safe way.
    return InstanceHolder.INSTANCE;
  }

  public static FieldsHelper providerFieldsHelper$app_ewaRelease() {
    // A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetModule.providerFieldsHelper$app_ewaRelease());
  }

  private static final class InstanceHolder {
    private static final NetModule_ProviderFieldsHelper$app_ewaReleaseFactory INSTANCE = new NetModule_ProviderFieldsHelper$app_ewaReleaseFactory();
  }
}
