/*
 * Supplies the String bound as the app version by resolving a Context and passing it to
 * InterceptorModule's provider method on every get(). The value is recomputed on each call, not
 * stored.
 */
package com.alnetor.ewaapp.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InterceptorModule_ProvideAppVersion$app_ewaReleaseFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public InterceptorModule_ProvideAppVersion$app_ewaReleaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideAppVersion$app_ewaRelease(contextProvider.get());
  }

  public static InterceptorModule_ProvideAppVersion$app_ewaReleaseFactory create(
      Provider<Context> contextProvider) {
    return new InterceptorModule_ProvideAppVersion$app_ewaReleaseFactory(contextProvider);
  }

  public static String provideAppVersion$app_ewaRelease(Context context) {
    // A null String from the module method is turned into a NullPointerException here instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(InterceptorModule.provideAppVersion$app_ewaRelease(context));
  }
}
