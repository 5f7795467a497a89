/*
 * Adapts LanguageLevelTestMiddleware_Factory to the middleware's nested Factory interface, so code
 * that depends on that interface can get middlewares without seeing the provider-based class.
 */
package com.alnetor.ewaapp.languagelevel.analytics;

import dagger.internal.InstanceFactory;

import io.reactivex.functions.Consumer;

import javax.inject.Provider;

public final class LanguageLevelTestMiddleware_Factory_Impl<Out extends Object, In extends Object> implements LanguageLevelTestMiddleware.Factory<Out, In> {
  private final LanguageLevelTestMiddleware_Factory<Out, In> delegateFactory;

  LanguageLevelTestMiddleware_Factory_Impl(LanguageLevelTestMiddleware_Factory<Out, In> delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LanguageLevelTestMiddleware<Out, In> create(Consumer<In> output) {
    // Forwards to the delegate's get, which reads a new EventsLogger from its provider on every
    // call.
    return delegateFactory.get(output);
  }

  public static <Out extends Object, In extends Object> Provider<LanguageLevelTestMiddleware.Factory<Out, In>> create(
      LanguageLevelTestMiddleware_Factory<Out, In> delegateFactory) {
    // InstanceFactory holds this single Impl object, so every get on the returned Provider gives
    // back the same factory. It does not build a new one per request.
    return InstanceFactory.create(new LanguageLevelTestMiddleware_Factory_Impl<Out, In>(delegateFactory));
  }
}
