/*
 * Supplies a SessionFeature built by MetricModule.provideSessionFeature from a Context resolved on
 * each get(). The static method can be used directly when a Context is already at hand.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import com.alnetor.ewaapp.session.SessionFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetricModule_ProvideSessionFeatureFactory implements Factory<SessionFeature> {
  private final Provider<Context> contextProvider;

  public MetricModule_ProvideSessionFeatureFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionFeature get() {
    return provideSessionFeature(contextProvider.get());
  }

  public static MetricModule_ProvideSessionFeatureFactory create(Provider<Context> contextProvider) {
    return new MetricModule_ProvideSessionFeatureFactory(contextProvider);
  }

  public static SessionFeature provideSessionFeature(Context context) {
    // A null SessionFeature from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(MetricModule.provideSessionFeature(context));
  }
}
