/*
 * Dagger factory for LoadingTransformer, which takes no dependencies. create returns one shared
 * factory held in a lazily loaded holder class, while get and newInstance build a new transformer
 * on each call.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.loading.transformer;

import dagger.internal.Factory;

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
