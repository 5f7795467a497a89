/*
 * Adapts BottomNavigationMiddleware_Factory to the BottomNavigationMiddleware.Factory interface.
 * Callers pass only the output Consumer, and the delegate fills in the injected dependencies.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation.analytics;

import dagger.internal.InstanceFactory;

import io.reactivex.functions.Consumer;

import javax.inject.Provider;

public final class BottomNavigationMiddleware_Factory_Impl<Out, In> implements BottomNavigationMiddleware.Factory<Out, In> {
  private final BottomNavigationMiddleware_Factory<Out, In> delegateFactory;

  BottomNavigationMiddleware_Factory_Impl(BottomNavigationMiddleware_Factory<Out, In> delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BottomNavigationMiddleware<Out, In> create(Consumer<In> output) {
    return delegateFactory.get(output);
  }

  public static <Out, In> Provider<BottomNavigationMiddleware.Factory<Out, In>> create(BottomNavigationMiddleware_Factory<Out, In> delegateFactory) {
    // Wraps the adapter in an InstanceFactory, so every get() on the returned provider yields this
    // same adapter object.
    return InstanceFactory.create(new BottomNavigationMiddleware_Factory_Impl<Out, In>(delegateFactory));
  }
}
