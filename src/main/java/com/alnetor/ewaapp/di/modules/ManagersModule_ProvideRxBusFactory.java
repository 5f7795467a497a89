/*
 * Supplies the RxBus from the argument-free ManagersModule.provideRxBus, and create() always
 * returns the single stateless factory kept in InstanceHolder.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagersModule_ProvideRxBusFactory implements Factory<RxBus> {
  @Override
  public RxBus get() {
    return provideRxBus();
  }

  public static ManagersModule_ProvideRxBusFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RxBus provideRxBus() {
    // The factory instance is shared, but the module method is called again on each get(). Whether
    // that yields the same bus depends on the module.
    return Preconditions.checkNotNullFromProvides(ManagersModule.provideRxBus());
  }

  private static final class InstanceHolder {
    private static final ManagersModule_ProvideRxBusFactory INSTANCE = new ManagersModule_ProvideRxBusFactory();
  }
}
