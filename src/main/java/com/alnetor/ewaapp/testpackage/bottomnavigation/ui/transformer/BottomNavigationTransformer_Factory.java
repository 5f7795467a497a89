/*
 * Dagger factory for BottomNavigationTransformer, which has no dependencies. All callers share one
 * factory, but each get builds a new transformer.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation.ui.transformer;

import dagger.internal.Factory;

public final class BottomNavigationTransformer_Factory implements Factory<BottomNavigationTransformer> {
  @Override
  public BottomNavigationTransformer get() {
    return newInstance();
  }

  public static BottomNavigationTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BottomNavigationTransformer newInstance() {
    return new BottomNavigationTransformer();
  }

  /**
   * This holder class loads on the first create call, so the single factory is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final BottomNavigationTransformer_Factory INSTANCE = new BottomNavigationTransformer_Factory();
  }
}
