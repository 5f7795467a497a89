/*
 * Supplies a SubSessionFeature from MetricModule.provideSubSessionFeature, resolving the Context
 * provider on each get() and passing the value straight through.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import com.alnetor.ewaapp.session.subsession.SubSessionFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetricModule_ProvideSubSessionFeatureFactory implements Factory<SubSessionFeature> {
  private final Provider<Context> contextProvider;

  public MetricModule_ProvideSubSessionFeatureFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SubSessionFeature get() {
    return provideSubSessionFeature(contextProvider.get());
  }

  public static MetricModule_ProvideSubSessionFeatureFactory create(
      Provider<Context> contextProvider) {
    return new MetricModule_ProvideSubSessionFeatureFactory(contextProvider);
  }

  public static SubSessionFeature provideSubSessionFeature(Context context) {
    // The result is returned unchanged when it is non-null. A null from the module raises
    // NullPointerException, so injection sites never receive null.
    return Preconditions.checkNotNullFromProvides(MetricModule.provideSubSessionFeature(context));
  }
}
