/*
 * Dagger factory for SaleActivityPresenter, which takes no dependencies, so one shared factory
 * serves every request and each get() builds a new presenter.
 */
package com.alnetor.ewaapp.sales.presentation.container;

import dagger.internal.Factory;

public final class SaleActivityPresenter_Factory implements Factory<SaleActivityPresenter> {
  @Override
  public SaleActivityPresenter get() {
    return newInstance();
  }

  public static SaleActivityPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SaleActivityPresenter newInstance() {
    return new SaleActivityPresenter();
  }

  /**
   * The holder class creates the single factory lazily, the first time create() reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final SaleActivityPresenter_Factory INSTANCE = new SaleActivityPresenter_Factory();
  }
}
