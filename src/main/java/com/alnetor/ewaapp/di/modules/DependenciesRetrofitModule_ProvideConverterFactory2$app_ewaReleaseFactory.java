/*
 * Supplies a Retrofit Converter.Factory by calling
 * DependenciesRetrofitModule.provideConverterFactory2$app_ewaRelease, which takes no arguments.
 * create returns one shared holder instance, and a null result is rejected.
 */
package com.alnetor.ewaapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

@SuppressWarnings("nullness")
public final class DependenciesRetrofitModule_ProvideConverterFactory2$app_ewaReleaseFactory implements Factory<Converter.Factory> {
  @Override
  public Converter.Factory get() {
    // Each call produces whatever the module method returns at that moment. No converter is stored
    // on this object.
    return provideConverterFactory2$app_ewaRelease();
  }

  public static DependenciesRetrofitModule_ProvideConverterFactory2$app_ewaReleaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static Converter.Factory provideConverterFactory2$app_ewaRelease() {
    return Preconditions.checkNotNullFromProvides(DependenciesRetrofitModule.provideConverterFactory2$app_ewaRelease());
  }

  /**
   * Lazily created on the first create call, since the JVM initialises this nested class only when
   * INSTANCE is first read.
   */
  private static final class InstanceHolder {
    private static final DependenciesRetrofitModule_ProvideConverterFactory2$app_ewaReleaseFactory INSTANCE = new DependenciesRetrofitModule_ProvideConverterFactory2$app_ewaReleaseFactory();
  }
}
