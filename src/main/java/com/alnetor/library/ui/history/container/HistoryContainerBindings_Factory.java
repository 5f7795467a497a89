/*
 * Creates HistoryContainerBindings, which needs no inputs, so one shared factory instance is
 * enough.
 */
package com.alnetor.library.ui.history.container;

import dagger.internal.Factory;

public final class HistoryContainerBindings_Factory implements Factory<HistoryContainerBindings> {
  @Override
  public HistoryContainerBindings get() {
    return newInstance();
  }

  public static HistoryContainerBindings_Factory create() {
    // The holder class is loaded on first use, giving a single lazily created factory without
    // locking.
    return InstanceHolder.INSTANCE;
  }

  public static HistoryContainerBindings newInstance() {
    return new HistoryContainerBindings();
  }

  private static final class InstanceHolder {
    private static final HistoryContainerBindings_Factory INSTANCE = new HistoryContainerBindings_Factory();
  }
}
