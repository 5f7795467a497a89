/*
 * Supplies SystemLanguageProviderImpl objects to Dagger: each get builds a new one, while create
 * returns one shared factory.
 */
package com.alnetor.ewaapp.utils.l10n;

import dagger.internal.Factory;

public final class SystemLanguageProviderImpl_Factory implements Factory<SystemLanguageProviderImpl> {
  @Override
  public SystemLanguageProviderImpl get() {
    return newInstance();
  }

  public static SystemLanguageProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SystemLanguageProviderImpl newInstance() {
    return new SystemLanguageProviderImpl();
  }

  /**
   * Lazy holder: the JVM runs this initializer once, on first access from create.
   */
  private static final class InstanceHolder {
    private static final SystemLanguageProviderImpl_Factory INSTANCE = new SystemLanguageProviderImpl_Factory();
  }
}
