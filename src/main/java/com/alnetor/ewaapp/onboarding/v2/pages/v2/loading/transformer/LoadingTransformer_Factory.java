/*
 * Supplies LoadingTransformer instances, which take no arguments. create returns one shared
 * factory kept in a holder class that is initialised on first use, while get and newInstance build
 * a new transformer on each call.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.loading.transformer;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class LoadingTransformer_Factory implements Factory<LoadingTransformer> {
  @Override
  public LoadingTransformer get() {
    return newInstance();
  }

  public static LoadingTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoadingTransformer newInstance() {
    return new LoadingTransformer();
  }

  private static final class InstanceHolder {
    private static final LoadingTransformer_Factory INSTANCE = new LoadingTransformer_Factory();
  }
}
