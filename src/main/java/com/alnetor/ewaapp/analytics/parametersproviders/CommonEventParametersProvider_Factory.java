/*
 * Creates a new CommonEventParametersProvider from a Context on every get(). The factory holds no
 * instance, so one shared provider needs scoping elsewhere. newInstance builds one from a Context
 * the caller already has.
 */
package com.alnetor.ewaapp.analytics.parametersproviders;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonEventParametersProvider_Factory implements Factory<CommonEventParametersProvider> {
  private final Provider<Context> contextProvider;

  public CommonEventParametersProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CommonEventParametersProvider get() {
    return newInstance(contextProvider.get());
  }

  public static CommonEventParametersProvider_Factory create(Provider<Context> contextProvider) {
    return new CommonEventParametersProvider_Factory(contextProvider);
  }

  public static CommonEventParametersProvider newInstance(Context context) {
    return new CommonEventParametersProvider(context);
  }
}
