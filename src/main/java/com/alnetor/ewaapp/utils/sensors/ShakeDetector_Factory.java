/*
 * Builds a ShakeDetector from a Context that is fetched through the provider only when get runs,
 * so each get yields a new detector.
 */
package com.alnetor.ewaapp.utils.sensors;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShakeDetector_Factory implements Factory<ShakeDetector> {
  private final Provider<Context> contextProvider;

  public ShakeDetector_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShakeDetector get() {
    return newInstance(contextProvider.get());
  }

  public static ShakeDetector_Factory create(Provider<Context> contextProvider) {
    return new ShakeDetector_Factory(contextProvider);
  }

  /**
   * Static path for callers that already hold a Context, skipping the provider.
   */
  public static ShakeDetector newInstance(Context context) {
    return new ShakeDetector(context);
  }
}
