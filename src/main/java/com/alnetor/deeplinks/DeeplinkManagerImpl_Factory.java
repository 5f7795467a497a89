/*
 * Creates DeeplinkManagerImpl objects from a Context provider and a SchemeParser provider. get
 * reads both providers on every call and passes them to newInstance, which calls the constructor.
 * Nothing is cached here, so sharing a manager depends on a wrapper such as the DoubleCheck in
 * DaggerDeeplinksComponent.
 */
package com.alnetor.deeplinks;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeeplinkManagerImpl_Factory implements Factory<DeeplinkManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SchemeParser> schemeParserProvider;

  public DeeplinkManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<SchemeParser> schemeParserProvider) {
    this.contextProvider = contextProvider;
    this.schemeParserProvider = schemeParserProvider;
  }

  @Override
  public DeeplinkManagerImpl get() {
    return newInstance(contextProvider.get(), schemeParserProvider.get());
  }

  public static DeeplinkManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<SchemeParser> schemeParserProvider) {
    return new DeeplinkManagerImpl_Factory(contextProvider, schemeParserProvider);
  }

  public static DeeplinkManagerImpl newInstance(Context context, SchemeParser schemeParser) {
    return new DeeplinkManagerImpl(context, schemeParser);
  }
}
