/*
 * Builds SceneIdsGenerator objects, which need no dependencies.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain;

import dagger.internal.Factory;

public final class SceneIdsGenerator_Factory implements Factory<SceneIdsGenerator> {
  @Override
  public SceneIdsGenerator get() {
    return newInstance();
  }

  /**
   * Returns the one shared factory held by InstanceHolder, which is created on first access. The
   * factory is stateless, but each get still makes a new generator.
   */
  public static SceneIdsGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SceneIdsGenerator newInstance() {
    return new SceneIdsGenerator();
  }

  private static final class InstanceHolder {
    private static final SceneIdsGenerator_Factory INSTANCE = new SceneIdsGenerator_Factory();
  }
}
