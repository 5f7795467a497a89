/*
 * Adapts LibraryAnalyticsMiddleware_Factory to the LibraryAnalyticsMiddleware.Factory interface,
 * so callers supply only the output Consumer and the delegate adds the injected dependencies. The
 * static create wraps a single adapter in an InstanceFactory, and that provider returns the same
 * adapter object every time.
 */
package com.alnetor.library.analytics;

import dagger.internal.InstanceFactory;

import io.reactivex.functions.Consumer;

import javax.inject.Provider;

public final class LibraryAnalyticsMiddleware_Factory_Impl<Out, In extends Object> implements
    LibraryAnalyticsMiddleware.Factory<Out, In> {
  private final LibraryAnalyticsMiddleware_Factory<Out, In> delegateFactory;

  LibraryAnalyticsMiddleware_Factory_Impl(
      LibraryAnalyticsMiddleware_Factory<Out, In> delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LibraryAnalyticsMiddleware<Out, In> create(Consumer<In> output) {
    // Every call goes to the delegate, so each call returns a separate middleware even though the
    // adapter is shared.
    return delegateFactory.get(output);
  }

  public static <Out, In extends Object> Provider<LibraryAnalyticsMiddleware.Factory<Out, In>> create(
      LibraryAnalyticsMiddleware_Factory<Out, In> delegateFactory) {
    return InstanceFactory.create(new LibraryAnalyticsMiddleware_Factory_Impl<>(delegateFactory));
  }
}
