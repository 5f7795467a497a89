/*
 * Produces a SurveyCooldownRepositoryImpl from a Context provider, building a new repository on
 * each get() call.
 */
package com.alnetor.survey.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyCooldownRepositoryImpl_Factory implements Factory<SurveyCooldownRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public SurveyCooldownRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Reads the Context provider on each call. The component wraps this factory in DoubleCheck to
   * keep a single repository.
   */
  @Override
  public SurveyCooldownRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SurveyCooldownRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new SurveyCooldownRepositoryImpl_Factory(contextProvider);
  }

  /**
   * Direct construction path for callers that already have a Context.
   */
  public static SurveyCooldownRepositoryImpl newInstance(Context context) {
    return new SurveyCooldownRepositoryImpl(context);
  }
}
