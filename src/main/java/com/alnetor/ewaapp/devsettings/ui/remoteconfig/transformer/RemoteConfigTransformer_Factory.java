/*
 * Creates RemoteConfigTransformer instances through a no-argument constructor. create always
 * returns one shared factory, held in a holder class that loads lazily, while get builds a new
 * transformer on every call.
 */
package com.alnetor.ewaapp.devsettings.ui.remoteconfig.transformer;

import dagger.internal.Factory;

public final class RemoteConfigTransformer_Factory implements Factory<RemoteConfigTransformer> {
  @Override
  public RemoteConfigTransformer get() {
    return newInstance();
  }

  public static RemoteConfigTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfigTransformer newInstance() {
    return new RemoteConfigTransformer();
  }

  private static final class InstanceHolder {
    private static final RemoteConfigTransformer_Factory INSTANCE = new RemoteConfigTransformer_Factory();
  }
}
