/*
 * Builds a PushAnalyticsFeature from a Context and a Gson instance via
 * MetricModule.providePushAnalyticsFeature. Both providers are kept from construction and resolved
 * on each get(), the Context first. The static method can also be called directly with values
 * already at hand, and it throws NullPointerException if the module returns null.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import com.alnetor.ewaapp.notifications.analytics.PushAnalyticsFeature;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetricModule_ProvidePushAnalyticsFeatureFactory implements Factory<PushAnalyticsFeature> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public MetricModule_ProvidePushAnalyticsFeatureFactory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PushAnalyticsFeature get() {
    // No instance is stored here, so every get() returns the result of a new module call.
    return providePushAnalyticsFeature(contextProvider.get(), gsonProvider.get());
  }

  public static MetricModule_ProvidePushAnalyticsFeatureFactory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new MetricModule_ProvidePushAnalyticsFeatureFactory(contextProvider, gsonProvider);
  }

  public static PushAnalyticsFeature providePushAnalyticsFeature(Context context, Gson gson) {
    return Preconditions.checkNotNullFromProvides(MetricModule.providePushAnalyticsFeature(context, gson));
  }
}
