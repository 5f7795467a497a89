/*
 * Supplies RoadmapTransformer objects through Dagger's Factory interface, sharing a single factory
 * instance held lazily in a nested holder class, while each get call builds a new transformer.
 */
package com.alnetor.ewaapp.courses.roadmap.ui.transformer;

import dagger.internal.Factory;

public final class RoadmapTransformer_Factory implements Factory<RoadmapTransformer> {
  @Override
  public RoadmapTransformer get() {
    return newInstance();
  }

  public static RoadmapTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoadmapTransformer newInstance() {
    return new RoadmapTransformer();
  }

  private static final class InstanceHolder {
    private static final RoadmapTransformer_Factory INSTANCE = new RoadmapTransformer_Factory();
  }
}
