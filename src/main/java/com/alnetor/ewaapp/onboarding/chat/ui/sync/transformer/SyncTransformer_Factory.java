/*
 * Supplies SyncTransformer instances, which need no inputs: create returns one shared factory, and
 * every get builds a new transformer.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.sync.transformer;

import dagger.internal.Factory;

public final class SyncTransformer_Factory implements Factory<SyncTransformer> {
  @Override
  public SyncTransformer get() {
    return newInstance();
  }

  public static SyncTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SyncTransformer newInstance() {
    return new SyncTransformer();
  }

  /**
   * The holder class is initialised on the first create call, and JVM class initialisation makes
   * that single instance thread-safe.
   */
  private static final class InstanceHolder {
    private static final SyncTransformer_Factory INSTANCE = new SyncTransformer_Factory();
  }
}
