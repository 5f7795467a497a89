/*
 * Supplies Migration_1_2 objects for injection: one shared factory, created lazily through the
 * nested holder class, builds a new migration on every get call.
 */
package com.alnetor.library.data.database.migrations;

import dagger.internal.Factory;

public final class Migration_1_2_Factory implements Factory<Migration_1_2> {
  @Override
  public Migration_1_2 get() {
    return newInstance();
  }

  public static Migration_1_2_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Migration_1_2 newInstance() {
    return new Migration_1_2();
  }

  private static final class InstanceHolder {
    private static final Migration_1_2_Factory INSTANCE = new Migration_1_2_Factory();
  }
}
