/*
 * Supplies PageFactory, which needs no dependencies. One shared factory object serves every
 * create() call, while get() still builds a new PageFactory each time.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages;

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
   * Holder idiom: the JVM sets INSTANCE lazily and thread-safely on the first call to create().
   */
  private static final class InstanceHolder {
    private static final PageFactory_Factory INSTANCE = new PageFactory_Factory();
  }
}
