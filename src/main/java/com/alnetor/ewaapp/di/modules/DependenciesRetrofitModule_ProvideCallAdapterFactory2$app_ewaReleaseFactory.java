/*
 * Supplies a Retrofit CallAdapter.Factory that needs no dependencies, by calling
 * DependenciesRetrofitModule.provideCallAdapterFactory2$app_ewaRelease. One shared factory
 * instance comes from create, and each result is null-checked.
 */
package com.alnetor.ewaapp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

@SuppressWarnings("nullness")
public final class DependenciesRetrofitModule_ProvideCallAdapterFactory2$app_ewaReleaseFactory implements Factory<CallAdapter.Factory> {
  @Override
  public CallAdapter.Factory get() {
    // The factory object is shared, but the adapter factory is not cached: every get runs the
    // module method again.
    return provideCallAdapterFactory2$app_ewaRelease();
  }

  public static DependenciesRetrofitModule_ProvideCallAdapterFactory2$app_ewaReleaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static CallAdapter.Factory provideCallAdapterFactory2$app_ewaRelease() {
    return Preconditions.checkNotNullFromProvides(DependenciesRetrofitModule.provideCallAdapterFactory2$app_ewaRelease());
  }

  /**
   * Initialised on the first create call by class loading, which gives one lazily built instance
   * without synchronisation.
   */
  private static final class InstanceHolder {
    private static final DependenciesRetrofitModule_ProvideCallAdapterFactory2$app_ewaReleaseFactory INSTANCE = new DependenciesRetrofitModule_ProvideCallAdapterFactory2$app_ewaReleaseFactory();
  }
}
