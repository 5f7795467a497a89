/*
 * Supplies the AdjustMapper for the analytics graph by calling the module's provides method. Each
 * get() takes a fresh Application from the injected provider. Any caching happens outside this
 * factory, where the component wraps it in DoubleCheck.
 */
package com.alnetor.ewaapp.analytics.di;

import android.app.Application;

import com.alnetor.ewaapp.analytics.AdjustMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAdjustMapperFactory implements Factory<AdjustMapper> {
  private final Provider<Application> applicationProvider;

  public AnalyticsModule_ProvideAdjustMapperFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdjustMapper get() {
    return provideAdjustMapper(applicationProvider.get());
  }

  public static AnalyticsModule_ProvideAdjustMapperFactory create(
      Provider<Application> applicationProvider) {
    return new AnalyticsModule_ProvideAdjustMapperFactory(applicationProvider);
  }

  public static AdjustMapper provideAdjustMapper(Application application) {
    // A null from AnalyticsModule.provideAdjustMapper fails here with an exception instead of
    // reaching the events logger.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.provideAdjustMapper(application));
  }
}
