/*
 * Dagger factory for PageFactory, which takes no dependencies; each get() builds a new
 * PageFactory.
 */
package com.alnetor.ewaapp.onboarding.v2.pages;

import dagger.internal.Factory;

public final class PageFactory_Factory implements Factory<PageFactory> {
  @Override
  public PageFactory get() {
    return newInstance();
  }

  public static PageFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PageFactory newInstance() {
    return new PageFactory();
  }

  /**
   * Holder initialization runs on first create(), giving one shared factory without locking.
   */
  private static final class InstanceHolder {
    private static final PageFactory_Factory INSTANCE = new PageFactory_Factory();
  }
}
