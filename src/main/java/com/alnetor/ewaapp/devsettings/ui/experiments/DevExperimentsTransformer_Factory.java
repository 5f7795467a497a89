/*
 * Creates DevExperimentsTransformer objects through a no-argument constructor.
 */
package com.alnetor.ewaapp.devsettings.ui.experiments;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DevExperimentsTransformer_Factory implements Factory<DevExperimentsTransformer> {
  @Override
  public DevExperimentsTransformer get() {
    return newInstance();
  }

  public static DevExperimentsTransformer_Factory create() {
    // This factory has no fields, so the lazily created holder instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static DevExperimentsTransformer newInstance() {
    return new DevExperimentsTransformer();
  }

  private static final class InstanceHolder {
    private static final DevExperimentsTransformer_Factory INSTANCE = new DevExperimentsTransformer_Factory();
  }
}
