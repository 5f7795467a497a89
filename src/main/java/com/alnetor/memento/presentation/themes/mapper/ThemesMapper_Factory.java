/*
 * Dagger factory for the constructor-injected ThemesMapper: every get() builds a new mapper, while
 * create() shares one factory.
 */
package com.alnetor.memento.presentation.themes.mapper;

import dagger.internal.Factory;

public final class ThemesMapper_Factory implements Factory<ThemesMapper> {
  @Override
  public ThemesMapper get() {
    return newInstance();
  }

  public static ThemesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThemesMapper newInstance() {
    return new ThemesMapper();
  }

  /**
   * Java class loading builds INSTANCE lazily and once, on the first create().
   */
  private static final class InstanceHolder {
    private static final ThemesMapper_Factory INSTANCE = new ThemesMapper_Factory();
  }
}
